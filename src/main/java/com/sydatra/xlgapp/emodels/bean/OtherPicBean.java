/*
 * Pairs a list of PicBean entries with one isPay code for the whole object rather than one per
 * picture.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 他人相册：照片（type 3 为付费照片）与是否已解锁（isPay 1）。
 */
public class OtherPicBean {
    private List<PicBean> albums;
    private int isPay;

    public List<PicBean> getAlbums() {
        return albums;
    }

    public int getIsPay() {
        return isPay;
    }
}
