/*
 * Holds a single greeting text, exposed through a getter only.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 打招呼话术。
 */
public class HelloDataBean {
    private String content;

    public String getContent() {
        return content;
    }
}
