/*
 * Event payload carrying one id string, stored exactly as given to setId.
 */
package com.sydatra.xlgapp.emodels.rx;

/**
 * 阅后即焚：要拍照发送，id 为会话目标。
 */
public class RxYuehoujfmsg {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
