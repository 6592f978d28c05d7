/*
 * Exposes global settings read-only: four int flags, two registration background strings and one
 * key string.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 全局配置（登录后从服务器取，存在本地）。
 */
public class GlobalConfigEntity {
    private int isRegisterMoney;
    private int isVipRelation;
    private int isVipTrends;
    private int yingYongBao;
    private String regBgImg;
    private String regBgImgStr;
    /**
     * The field is wXKey with a lower-case w, while the getter is getWXKey. Any code that maps
     * names must match the field's exact spelling.
     */
    private String wXKey;

    public int getIsRegisterMoney() {
        return isRegisterMoney;
    }

    public int getIsVipRelation() {
        return isVipRelation;
    }

    public int getIsVipTrends() {
        return isVipTrends;
    }

    public int getYingYongBao() {
        return yingYongBao;
    }

    public String getRegBgImg() {
        return regBgImg;
    }

    public String getRegBgImgStr() {
        return regBgImgStr;
    }

    public String getWXKey() {
        return wXKey;
    }
}
