/*
 * Plain holder for one grid entry; pic_type defaults to 1, which AddImageAdapter's album mode
 * shows without a status label.
 */
package com.sydatra.xlgapp.myimageselecte.bean;

/**
 * 图片格子里的一张图：cover 是本地路径或网络地址，isAdd 表示“添加”格子
 * pic_type 是相册图片的审核状态（0 审核中，1 已通过，2 未通过）
 */
public class PublicImage {

    public String cover;
    public boolean isAdd = false;
    private int pic_type = 1;

    public String getUrl() {
        return cover;
    }

    public int getPic_type() {
        return pic_type;
    }

    public void setPic_type(int pic_type) {
        this.pic_type = pic_type;
    }
}
