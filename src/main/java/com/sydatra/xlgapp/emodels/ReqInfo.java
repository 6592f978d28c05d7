/*
 * Wraps a response as a string status, a message and a payload of type T.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 另一种返回外层（上传视频、微信 / 支付宝下单用）：status 是字符串，"200" 为成功。
 */
public class ReqInfo<T> {
    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True only when status equals the string "200" exactly; a null or missing status, or text
     * such as " 200", gives false.
     */
    public boolean isSuccessful() {
        return "200".equals(status);
    }
}
