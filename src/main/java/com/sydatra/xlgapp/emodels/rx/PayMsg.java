/*
 * Serializable result message for a payment, holding the payment type, what was paid for, an album
 * id, a kind, an indentId and a success flag. The constructor fills type, payType, albumId and
 * isSuccess. kind and indentId stay null until their setters are called.
 */
package com.sydatra.xlgapp.emodels.rx;

import java.io.Serializable;

public class PayMsg implements Serializable {
    /**
     *   WxPay 1
     *   AIPay 2
     *
     */
    private String type;
    /**
     * 1  相册
     *
     */
    private String payType;

    private String kind;

    private String albumId;
    //相册id  1的时候调用
    private boolean isSuccess;
    private String indentId;

    public PayMsg(String type, String payType, String albumId,boolean isSuccess) {
        this.type = type;
        this.payType = payType;
        this.albumId = albumId;
        this.isSuccess = isSuccess;
    }

    public String getIndentId() {
        return indentId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    /**
     * isSuccess has no setter, so it is fixed at construction.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
