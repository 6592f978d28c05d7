/*
 * Serializable payment result message with the same fields as PayMsg except kind. The constructor
 * sets type, payType, albumId and isSuccess. indentId stays null until setIndentId is called.
 * isSuccess has no setter, so it keeps its constructor value.
 */
package com.sydatra.xlgapp.emodels.rx;

import java.io.Serializable;

public class PayMsgForAlbum implements Serializable {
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
    private String albumId;
    //相册id  1的时候调用
    private boolean isSuccess;
    private String indentId;

    public PayMsgForAlbum(String type, String payType ,String albumId,boolean isSuccess) {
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
}
