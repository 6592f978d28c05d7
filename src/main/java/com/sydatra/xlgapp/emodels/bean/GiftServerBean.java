/*
 * Wraps a list of GiftDataBean that has no setter and stays null unless filled.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 礼物列表。
 */
public class GiftServerBean {
    private List<GiftDataBean> dataBeanList;

    public List<GiftDataBean> getDataBeanList() {
        return dataBeanList;
    }
}
