/*
 * Wraps one video string, readable only, with no setter to assign it.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 视频。
 */
public class VideoBean {
    private String video;

    public String getVideo() {
        return video;
    }
}
