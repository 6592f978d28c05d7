/*
 * Describes one video file on the device: its path, display name, thumbnail path, duration and
 * size. Every field has a getter and a setter, so a caller can build the object one field at a
 * time.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 本机视频文件（从媒体库读出）。
 */
public class MeadiaBean {
    private String path;
    private String displayName;
    private String thumbPath;
    /**
     * 时长（毫秒）
     */
    private int duration;
    /**
     * 大小（KB）
     */
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * An int of milliseconds holds at most 2,147,483,647 ms, about 24.8 days. For example, a
     * 90-second clip is stored as 90000.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The value is in KB, so a caller starting from bytes divides by 1024 before calling the
     * setter. For example, 2,048,000 bytes is stored as 2000.
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
