/*
 * Holds gift fields read-only: id, name, image, price and state, plus nick, createTime, giftName
 * and giftImage. It also has a check flag that does have a setter.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 礼物；也用作收到 / 送出的礼物记录。
 */
public class GiftDataBean {
    private String id;
    private String name;
    private String image;
    private int price;
    private int state;
    private String nick;
    private String createTime;
    /**
     * giftName and giftImage sit beside name and image as separate fields. Nothing here copies one
     * pair into the other, so a reader must take whichever pair the source filled.
     */
    private String giftName;
    private String giftImage;
    /**
     * check starts false and changes only through setCheck.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    public String getNick() {
        return nick;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
