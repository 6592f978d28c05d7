/*
 * Describes one activity as received. It holds the poster's profile fields, the content and media,
 * a price, times and several int state flags. A second set of activity-prefixed user fields and
 * two nested records, Activity2002Bean and Activity2002EnrollBean, sit beside them. Every field is
 * exposed only through a getter, with no setters, so the values come from whatever builds the
 * instance by other means.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 活动（约会）信息。
 */
public class ActivityBean implements Serializable {
    private String id;
    private String userId;
    private String nick;
    /**
     * userheads has a lower-case h while activityUserHeads below uses a capital H. The getters
     * follow each field's own spelling, so any code that maps names must match each one exactly.
     */
    private String userheads;
    private int sex;
    private int age;
    private String province;
    private String city;
    private String content;
    /**
     * label is one string and labelList is a list. Both are stored and returned independently, and
     * nothing here keeps them in step.
     */
    private String label;
    private List<String> labelList;
    private String photo;
    private String video;
    private String voice;
    /**
     * price is a String, so any arithmetic needs a parse by the caller first. For example,
     * Integer.parseInt on an empty price throws NumberFormatException.
     */
    private String price;
    /**
     * createTime, overTime and activityTime are strings with no enforced format. Comparing them as
     * text only orders them correctly if they share one fixed-width layout.
     */
    private String createTime;
    private String overTime;
    private String activityTime;
    /**
     * The int flags from activityType through fabuType default to 0 when not filled. A real 0
     * therefore cannot be told apart from a missing value.
     */
    private int activityType;
    private int timeType;
    private int state;
    private int signState;
    private int isSign;
    private int isAuth;
    private int authRealPhoto;
    private int authVideo;
    private int reputation;
    /**
     * level is a float, unlike the int reputation next to it, so it can carry fractional values
     * such as 4.5.
     */
    private float level;
    private int fabuType;
    private String enrollId;
    private int enrollGradeState;
    private String otherUserheads;
    private String tagContent;
    private String userTag;
    /**
     * The activity-prefixed fields mirror userId, nick, heads, sex, age, the auth fields,
     * reputation, level and labelList, but in separate storage. The two sets can differ, and each
     * getter returns only its own field.
     */
    private String activityUserId;
    private String activityNick;
    private String activityUserHeads;
    private int activitySex;
    private int activityAge;
    private int activityAuthRealPhoto;
    private int activityAuthVideo;
    private int activityReputation;
    private float activityLevel;
    private List<String> activityLabelList;
    /**
     * activity2002 and activity2002Enroll are object references that stay null when not provided.
     * Callers must check them before reading nested values.
     */
    private Activity2002Bean activity2002;
    private Activity2002EnrollBean activity2002Enroll;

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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public String getPhoto() {
        return photo;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getState() {
        return state;
    }

    public int getSignState() {
        return signState;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getAuthRealPhoto() {
        return authRealPhoto;
    }

    public int getAuthVideo() {
        return authVideo;
    }

    public int getReputation() {
        return reputation;
    }

    public float getLevel() {
        return level;
    }

    public int getFabuType() {
        return fabuType;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public int getEnrollGradeState() {
        return enrollGradeState;
    }

    public String getOtherUserheads() {
        return otherUserheads;
    }

    public String getTagContent() {
        return tagContent;
    }

    public String getUserTag() {
        return userTag;
    }

    public String getActivityUserId() {
        return activityUserId;
    }

    public String getActivityNick() {
        return activityNick;
    }

    public String getActivityUserHeads() {
        return activityUserHeads;
    }

    public int getActivitySex() {
        return activitySex;
    }

    public int getActivityAge() {
        return activityAge;
    }

    public int getActivityAuthRealPhoto() {
        return activityAuthRealPhoto;
    }

    public int getActivityAuthVideo() {
        return activityAuthVideo;
    }

    public int getActivityReputation() {
        return activityReputation;
    }

    public float getActivityLevel() {
        return activityLevel;
    }

    public List<String> getActivityLabelList() {
        return activityLabelList;
    }

    public Activity2002Bean getActivity2002() {
        return activity2002;
    }

    public Activity2002EnrollBean getActivity2002Enroll() {
        return activity2002Enroll;
    }

    /**
     * Keeps id, price, activityTime, activityType, timeType and state apart from the outer fields
     * of the same names. It must stay Serializable: the outer class is Serializable and holds it
     * in a non-transient field, so serializing with a non-null value here would otherwise throw
     * NotSerializableException.
     */
    public static class Activity2002Bean implements Serializable {
        private String id;
        private String price;
        private String activityTime;
        private int activityType;
        private int timeType;
        private int state;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public int getTimeType() {
            return timeType;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * Has its own enrollGradeState, separate from the outer class's field of that name, so the two
     * need not agree. It must also stay Serializable for the same reason as Activity2002Bean.
     */
    public static class Activity2002EnrollBean implements Serializable {
        private String id;
        private int state;
        private int activityGradeState;
        private int enrollGradeState;

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public int getActivityGradeState() {
            return activityGradeState;
        }

        public int getEnrollGradeState() {
            return enrollGradeState;
        }
    }
}
