/*
 * Wraps any response payload of type T with an int status, a msg string and a long timestamps
 * value, each with a getter and setter. One class therefore serves every response shape.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 接口返回的外层：status 200 成功，402 token 失效；data 为业务数据。
 */
public class BaseEntity1<T> {
    private int status;
    private String msg;
    /**
     * data stays null until set, so callers must check it before use, whatever the status says.
     */
    private T data;
    private long timestamps;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public long getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }
}
