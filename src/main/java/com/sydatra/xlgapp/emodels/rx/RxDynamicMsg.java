/*
 * Event payload holding a single list index; an index never set reads as 0.
 */
package com.sydatra.xlgapp.emodels.rx;

/**
 * 动态列表需刷新，index 为列表序号。
 */
public class RxDynamicMsg {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
