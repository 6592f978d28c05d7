/*
 * Event payload pairing a list index with a BaseBeanNew; RxXJGMsg has the same shape but is a
 * distinct class, so a subscriber filtering by type receives only one.
 */
package com.sydatra.xlgapp.emodels.rx;

import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;

/**
 * GSQ 详情页改动了一条动态（点赞、评论数等），index 为其列表序号。
 */
public class RxGSQMsg {
    private int index;
    private BaseBeanNew baseBeanNew;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public BaseBeanNew getBaseBeanNew() {
        return baseBeanNew;
    }

    public void setBaseBeanNew(BaseBeanNew baseBeanNew) {
        this.baseBeanNew = baseBeanNew;
    }
}
