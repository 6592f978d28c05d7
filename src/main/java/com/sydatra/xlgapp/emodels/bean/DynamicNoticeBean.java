/*
 * Holds a notice's image, an int noticeType and a noticeUrl, all read-only. noticeType reads 0
 * when not filled.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 动态页的公告（图片 + 链接）。
 */
public class DynamicNoticeBean {
    private String img;
    private int noticeType;
    private String noticeUrl;

    public String getImg() {
        return img;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }
}
