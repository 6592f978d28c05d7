/*
 * Event payload carrying only a content string, set without any check.
 */
package com.sydatra.xlgapp.emodels.rx;

/**
 * 管理员要拉黑某个群成员。
 */
public class RxLaheiMsg {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
