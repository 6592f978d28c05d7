/*
 * Serves as one request body for several group calls. Besides the caller fields it holds the
 * group's id and naming, application details, packet ids and paging. Callers set only what a call
 * needs; every field is a String, so unset ones stay null. Getters exist only for userId, token,
 * sign and groupId.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 群相关接口的请求体。
 */
public class GroupModle {
    private String userId;
    private String token;
    private String sign;
    private String groupId;
    private String applyId;
    private String applyPhoto;
    private String content;
    private String countNum;
    private String groupClass;
    private String groupHeads;
    private String groupName;
    private String groupType;
    /**
     * minGroupId and minGroupName are separate from groupId and groupName; setting one pair leaves
     * the other untouched.
     */
    private String minGroupId;
    private String minGroupName;
    /**
     * packetId and packetsId are two distinct fields with different names, so a caller must set
     * the one the target call reads.
     */
    private String packetId;
    private String packetsId;
    /**
     * page and pageSize are Strings here, unlike the int paging fields of DynamicListModel, so the
     * caller converts numbers to text.
     */
    private String page;
    private String pageSize;
    private String sortType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyPhoto(String applyPhoto) {
        this.applyPhoto = applyPhoto;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public void setGroupClass(String groupClass) {
        this.groupClass = groupClass;
    }

    public void setGroupHeads(String groupHeads) {
        this.groupHeads = groupHeads;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setMinGroupId(String minGroupId) {
        this.minGroupId = minGroupId;
    }

    public void setMinGroupName(String minGroupName) {
        this.minGroupName = minGroupName;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setPacketsId(String packetsId) {
        this.packetsId = packetsId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
