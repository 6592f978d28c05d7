/*
 * Holds one post as received: author id, nick, sex and age, content, site and time, up to four
 * images, and counters. Only commentNum, action, browseCount and laudCount have setters, so those
 * can change on a held instance while the rest stays as received.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;

/**
 * 动态。
 */
public class DynamicDataBean implements Serializable {
    private String id;
    private String userId;
    private String nick;
    private int sex;
    private int age;
    private String content;
    private String site;
    private String createTime;
    /**
     * The four images are separate fields rather than a list, so a post holds at most four. Code
     * collecting them must check each one for null or empty.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private int commentNum;
    private int action;
    private int browseCount;
    private int laudCount;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public String getSite() {
        return site;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * Setters replace the value without checks. For example, commentNum 3 set to 3 + 1 stores 4,
     * and nothing prevents a negative result.
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }
}
