/*
 * Holds a banner's image and its url as two read-only strings.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 首页轮播图。
 */
public class BannerBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
