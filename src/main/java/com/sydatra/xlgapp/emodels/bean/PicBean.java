/*
 * Holds one album picture: its id, a photo string, a type code and a photo state code. No field
 * has a setter.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 相册图片。
 */
public class PicBean {
    private String id;
    private String photo;
    private int type;
    private int photoState;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public int getType() {
        return type;
    }

    public int getPhotoState() {
        return photoState;
    }
}
