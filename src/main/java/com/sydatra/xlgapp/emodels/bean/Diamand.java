/*
 * Describes one diamond tier with a read-only id, diamond count and price.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 钻石充值档位（price 单位为分）。
 */
public class Diamand {
    private String id;
    private int diamondNum;
    /**
     * price is an int, so integer division loses the remainder: 650 / 100 gives 6, while 650 /
     * 100.0 gives 6.5.
     */
    private int price;

    public String getId() {
        return id;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public int getPrice() {
        return price;
    }
}
