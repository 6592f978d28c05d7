/*
 * Gson-mapped holder for the payment parameters returned by the server; it has getters only, so
 * its fields are filled by deserialization. Being Serializable, it can travel in an Intent or
 * Bundle.
 */
package com.sydatra.xlgapp.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信下单（indent/add）返回的调起支付参数，PayActivity 用它组装 PayReq
 */
public class PayWx implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key is mapped onto packageX through SerializedName.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String indentId;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getIndentId() {
        return indentId;
    }

    @Override
    public String toString() {
        // Only four identifying fields are printed; sign, noncestr, timestamp and package are left
        // out of the string.
        return "PayWx{appid=" + appid + ", partnerid=" + partnerid + ", prepayid=" + prepayid + ", indentId=" + indentId + "}";
    }
}
