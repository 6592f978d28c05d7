/*
 * Serializable holder pairing an int index with the selected DynamicDataBean; index defaults to 0
 * and the bean to null until their setters are called.
 */
package com.sydatra.xlgapp.emodels.rx;

import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;

import java.io.Serializable;

/**
 * 动态
 */
public class EventDynamicAllMsg implements Serializable {

    private int index;
    private DynamicDataBean selectTrend;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DynamicDataBean getSelectTrend() {
        return selectTrend;
    }

    public void setSelectTrend(DynamicDataBean selectTrend) {
        this.selectTrend = selectTrend;
    }
}
