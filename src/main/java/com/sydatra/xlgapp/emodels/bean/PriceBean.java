/*
 * Holds a set of prices and settings as read-only values: most are ints and three are strings.
 * With no setters or initializers, any field missing from the source reads as 0 or null, so a
 * missing price cannot be told apart from a zero price.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 价格与比例配置。
 */
public class PriceBean {
    private int dia;
    private int activityPrice;
    private int bullyingScreen;
    private int globalScale;
    private int minGroupDate;
    private int registerMoney;
    /**
     * Each VIP duration has its own field, such as monthVip and yearVip. No relation between them
     * is computed here.
     */
    private int day2Vip;
    private int monthVip;
    private int quarterVip;
    private int halfYearVip;
    private int yearVip;
    private int svip;
    private int womenDrawRmb;
    private int vipWomenDrawRmb;
    /**
     * The diamondTo fields are kept apart from the plain VIP prices above, so the two sets can
     * differ.
     */
    private int diamondToDay2Vip;
    private int diamondToMonthVip;
    private int diamondToQuarterVip;
    private int groupDate;
    /**
     * Costs come in pairs, a plain value and a Vip value, stored as separate fields.
     */
    private int lookWechatDia;
    private int lookWechatVipDia;
    private int userVideoDia;
    private int userVideoVipDia;
    /**
     * minDraw, position and money are strings, unlike the ints above, so they must be parsed
     * before any arithmetic.
     */
    private String minDraw;
    private String position;
    private String money;

    public int getDia() {
        return dia;
    }

    public int getActivityPrice() {
        return activityPrice;
    }

    public int getBullyingScreen() {
        return bullyingScreen;
    }

    public int getGlobalScale() {
        return globalScale;
    }

    public int getMinGroupDate() {
        return minGroupDate;
    }

    public int getRegisterMoney() {
        return registerMoney;
    }

    public int getDay2Vip() {
        return day2Vip;
    }

    public int getMonthVip() {
        return monthVip;
    }

    public int getQuarterVip() {
        return quarterVip;
    }

    public int getHalfYearVip() {
        return halfYearVip;
    }

    public int getYearVip() {
        return yearVip;
    }

    public int getSvip() {
        return svip;
    }

    public int getWomenDrawRmb() {
        return womenDrawRmb;
    }

    public int getVipWomenDrawRmb() {
        return vipWomenDrawRmb;
    }

    public int getDiamondToDay2Vip() {
        return diamondToDay2Vip;
    }

    public int getDiamondToMonthVip() {
        return diamondToMonthVip;
    }

    public int getDiamondToQuarterVip() {
        return diamondToQuarterVip;
    }

    public int getGroupDate() {
        return groupDate;
    }

    public int getLookWechatDia() {
        return lookWechatDia;
    }

    public int getLookWechatVipDia() {
        return lookWechatVipDia;
    }

    public int getUserVideoDia() {
        return userVideoDia;
    }

    public int getUserVideoVipDia() {
        return userVideoVipDia;
    }

    public String getMinDraw() {
        return minDraw;
    }

    public String getPosition() {
        return position;
    }

    public String getMoney() {
        return money;
    }
}
