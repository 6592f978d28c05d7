/*
 * Holds one line of a record list: a description, an amount and a creation time, all kept as
 * strings.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 收入 / 钻石明细的一条。
 */
public class IncomeBean {
    private String content;
    private String money;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
