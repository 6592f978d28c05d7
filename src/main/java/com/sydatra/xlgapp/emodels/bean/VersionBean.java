/*
 * Read-only version, update flag and url with no setters; an absent isUpdate stays 0, which is the
 * forced-update value.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 最新版本信息：isUpdate 0 强制更新、1 可选。
 */
public class VersionBean {
    private String version;
    private int isUpdate;
    private String url;

    public String getVersion() {
        return version;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }
}
