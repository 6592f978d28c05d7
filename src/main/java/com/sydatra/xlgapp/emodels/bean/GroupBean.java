/*
 * Holds one group entry. It carries ids, the user's nick and heads, group name, class, heads and
 * content, and member counts. It also has createTime, join settings, role, state, invisibility,
 * and the other party's id, nick and head. Only state and isInvisible have setters, so only those
 * two can change on a held instance. Every field is a String, int or long, so the Serializable
 * declaration covers the whole object.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;

/**
 * 群 / 入群申请。
 */
public class GroupBean implements Serializable {
    /**
     * id and groupId are separate fields, and nothing here relates them.
     */
    private String id;
    private String groupId;
    private String userId;
    private String nick;
    private String userheads;
    private String minGroupName;
    private String groupClass;
    private String groupHeads;
    private String content;
    /**
     * countNum and userNum are independent ints, and nothing keeps one at or below the other.
     */
    private int countNum;
    private int userNum;
    /**
     * createTime is a long here, while the other beans hold createTime as a String. Code shared
     * between them must convert one form to the other.
     */
    private long createTime;
    private int diaJoin;
    private int photoJoin;
    private int isJoin;
    private int role;
    private int state;
    private int isInvisible;
    private String otherPartyId;
    private String otherPartyNick;
    private String otherPartyHead;

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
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

    public String getMinGroupName() {
        return minGroupName;
    }

    public String getGroupClass() {
        return groupClass;
    }

    public String getGroupHeads() {
        return groupHeads;
    }

    public String getContent() {
        return content;
    }

    public int getCountNum() {
        return countNum;
    }

    public int getUserNum() {
        return userNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDiaJoin() {
        return diaJoin;
    }

    public int getPhotoJoin() {
        return photoJoin;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public int getRole() {
        return role;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsInvisible() {
        return isInvisible;
    }

    public void setIsInvisible(int isInvisible) {
        this.isInvisible = isInvisible;
    }

    public String getOtherPartyId() {
        return otherPartyId;
    }

    public String getOtherPartyNick() {
        return otherPartyNick;
    }

    public String getOtherPartyHead() {
        return otherPartyHead;
    }
}
