/*
 * Serves as one request body shared by many calls: callers set only the fields a call needs and
 * leave the rest null. Every field is a String except sendTime, a boxed Long, so it too can stay
 * null. Values reach the wire through reflection over the fields, since most of them have no
 * getter.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 通用请求体：各接口以 JSON（@Body）发送，只填用到的字段，未设置的字段为 null，Gson 不输出。
 */
public class BaseModel {
    /**
     * userId, token and sign are the caller fields that most request models in this package also
     * carry.
     */
    private String userId;
    private String token;
    private String sign;
    private String id;
    private String action;
    private String attentionId;
    private String dateId;
    private String enrollId;
    private String giftId;
    private String otherId;
    private String reason;
    private String targetId;
    private String trendsId;
    private String activityId;
    private String activityType;
    private String adminId;
    private String answerContent;
    private String appVersion;
    private String bistroId;
    private String cardId;
    private String city;
    private String comeFrom;
    /**
     * commentId and commontId are two distinct fields with distinct names. Setting one leaves the
     * other null, so a caller must use whichever spelling the target call reads.
     */
    private String commentId;
    private String commontId;
    private String content;
    private String dia;
    private String getType;
    private String gradeId;
    private String groupId;
    private String groupName;
    /**
     * img, imgBucket and imgKey describe one stored image as its address plus its bucket and key.
     * photo, photoBucket and photoKey form the same triple for a photo.
     */
    private String img;
    private String imgBucket;
    private String imgKey;
    private String label;
    private String level;
    private String miBistroId;
    private String mobile;
    private String msg;
    private String msgUid;
    private String noticeClass;
    /**
     * page, pageSize and rows are Strings here, unlike the int paging fields of DynamicListModel,
     * HomeDataModel and MakeFriendsModel, so numbers must be turned into text before they are set.
     */
    private String page;
    private String pageSize;
    private String parentId;
    private String password;
    private String photo;
    private String photoBucket;
    private String photoKey;
    private String province;
    /**
     * queryLv, querySex and queryType take any string; this class enforces no range or allowed
     * value.
     */
    private String queryLv;
    private String querySex;
    private String queryType;
    private String rows;
    /**
     * 融云消息的发送时间（毫秒）
     */
    private Long sendTime;
    private String sortType;
    private String storyId;
    private String superId;
    private String sysNum;
    /**
     * time is a String and is separate from the numeric sendTime; setting one does not fill the
     * other.
     */
    private String time;
    private String type;

    /**
     * Getters exist only for the thirteen fields from userId through trendsId, so only those can
     * be read back to check or reuse a built request.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    /**
     * From here on each setter only stores its value; none has a matching getter.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBistroId(String bistroId) {
        this.bistroId = bistroId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommontId(String commontId) {
        this.commontId = commontId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgBucket(String imgBucket) {
        this.imgBucket = imgBucket;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMiBistroId(String miBistroId) {
        this.miBistroId = miBistroId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public void setNoticeClass(String noticeClass) {
        this.noticeClass = noticeClass;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoBucket(String photoBucket) {
        this.photoBucket = photoBucket;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQueryLv(String queryLv) {
        this.queryLv = queryLv;
    }

    public void setQuerySex(String querySex) {
        this.querySex = querySex;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    /**
     * Takes a boxed Long, so null is accepted and leaves the time unset like any other unset
     * field.
     */
    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
