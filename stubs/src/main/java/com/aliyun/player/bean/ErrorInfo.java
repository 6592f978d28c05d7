// Stand-in for the Aliyun ApsaraVideo player SDK (AliPlayer): not served (vendor repository, native
// decoder), and a video service: it keeps the player state but decodes nothing.
package com.aliyun.player.bean;

public class ErrorInfo {
    private int code;
    private String msg;

    public ErrorInfo() {
    }

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
