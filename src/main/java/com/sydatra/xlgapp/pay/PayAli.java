/*
 * Alipay order response: orderString is passed to PayTask.payV2, and indentId is read from the
 * JSON key "91IndentId".
 */
package com.sydatra.xlgapp.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayAli implements Serializable {
    public String orderString;
    @SerializedName("91IndentId")
    public String indentId;
}
