/*
 * Holds one comment or reply with author details, text, image, time, a link to a parent, links to
 * one of several owning records, and four counters. It is Serializable, so it can be passed whole.
 * action and the three counts have setters, so a screen can update them locally without reloading,
 * for example raising laudCount from 4 to 5.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;

/**
 * 评论 / 回复。
 */
public class PingLunBean implements Serializable {
    private String id;
    private String userId;
    private String nick;
    private String userheads;
    private int sex;
    private int age;
    private String content;
    private String img;
    private String createTime;
    /**
     * parentId and replyNick link a reply to what it answers. Both stay null on entries where the
     * source gives none.
     */
    private String parentId;
    private String replyNick;
    /**
     * cardId, storyId and trendsId are three separate id fields, and this class does not enforce
     * which of them is set.
     */
    private String cardId;
    private String storyId;
    private String trendsId;
    /**
     * action is an int code. Like the counts, it can be changed so that local state follows a
     * change the user makes.
     */
    private int action;
    private int laudCount;
    private int stampCount;
    private int replyNum;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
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

    public String getImg() {
        return img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getParentId() {
        return parentId;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public String getCardId() {
        return cardId;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public int getStampCount() {
        return stampCount;
    }

    public void setStampCount(int stampCount) {
        this.stampCount = stampCount;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
