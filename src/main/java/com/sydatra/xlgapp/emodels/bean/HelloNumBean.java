/*
 * Holds a free count and a list of purchasable tiers. Each tier has an id, a price kept as text
 * and a times count. No field has a setter, so every value stays as filled in, or at its default
 * of null or 0.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 购买次数的档位列表与会员每日赠送数。
 */
public class HelloNumBean {
    private int free;
    private List<ListBean> list;

    public int getFree() {
        return free;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String price;
        private int times;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public int getTimes() {
            return times;
        }
    }
}
