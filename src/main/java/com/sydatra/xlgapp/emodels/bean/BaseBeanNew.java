/*
 * Holds one list entry. It has author fields, title and content, images, video and voice with a
 * media type and length, site, time, tags and counters. Most fields are read-only. tagContent,
 * action, browseCount, commentNum, laudCount and check also have setters, so a held instance can
 * change those while the rest stays as received. Every field is a String, int or boolean, so Java
 * serialization of the whole object works as declared.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;

/**
 * 动态卡片（GSQ / XJG）及用户类型、技能等列表项。
 */
public class BaseBeanNew implements Serializable {
    private String id;
    private String userId;
    private String nick;
    private String headImage;
    private int sex;
    private int age;
    private int isAuth2;
    private String title;
    private String content;
    /**
     * img and xiaoImg are two separate image strings, and nothing here derives one from the other.
     */
    private String img;
    private String xiaoImg;
    private String video;
    private String voice;
    /**
     * multimediaType is a plain int that defaults to 0. Nothing here ties it to which of img,
     * video or voice is filled, so readers must check those strings themselves.
     */
    private int multimediaType;
    private int multimediaTime;
    private String site;
    private String createTime;
    private String tagContent;
    private String typeStr;
    /**
     * coinCount has a getter but no setter, unlike the counters that follow it.
     */
    private int coinCount;
    private int action;
    private int browseCount;
    private int commentNum;
    private int laudCount;
    /**
     * check starts false and changes only through setCheck. It is not linked to any other field.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public int getMultimediaType() {
        return multimediaType;
    }

    public int getMultimediaTime() {
        return multimediaTime;
    }

    public String getSite() {
        return site;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public int getAction() {
        return action;
    }

    /**
     * Counter setters replace the value without bounds checks. For example, laudCount 0 set to 0 -
     * 1 stores -1.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
