/*
 * Builds a mutable ArrayList from varargs, and a null array gives an empty list instead of
 * failing.
 */
package com.sydatra.xlgapp.utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 列表工具
 */
public class Lists {

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        ArrayList<E> list = new ArrayList<>();
        if (elements != null) {
            Collections.addAll(list, elements);
        }
        return list;
    }
}
