/*
 * Holds two groups of enrollments: activityInfoVO wraps a list of activity enrollments, and
 * dateInfoVO wraps a list of date enrollments. Each wrapper adds a level of nesting, as in
 * getDateInfoVO().getMyEnroll(), so a caller must check both the wrapper and its list for null. In
 * each entry type, only the state field has a setter, so state is the one value callers can change
 * in place.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 我的约会 / 活动报名信息。
 */
public class MyDateInfoBean {
    private ActivityInfoVOBean activityInfoVO;
    private DateInfoVOBean dateInfoVO;

    public ActivityInfoVOBean getActivityInfoVO() {
        return activityInfoVO;
    }

    public DateInfoVOBean getDateInfoVO() {
        return dateInfoVO;
    }

    public static class ActivityInfoVOBean {
        private List<MyActivityEnrollBean> myActivityEnroll;

        public List<MyActivityEnrollBean> getMyActivityEnroll() {
            return myActivityEnroll;
        }

        /**
         * One enrollment in an activity: who enrolled, a short profile, when it was made, and
         * integer codes. enrollState is the only field that can change.
         */
        public static class MyActivityEnrollBean {
            private String id;
            private String activityId;
            private String enrollUserId;
            private String nick;
            private String userheads;
            private int sex;
            private int age;
            private int vipLv;
            private int vipState;
            private String createTime;
            /**
             * The getter getDateOrAvtivity uses this exact spelling, so renaming the field means
             * renaming the getter and every caller as well.
             */
            private int dateOrAvtivity;
            private int enrollState;

            public String getId() {
                return id;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getEnrollUserId() {
                return enrollUserId;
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

            public int getVipLv() {
                return vipLv;
            }

            public int getVipState() {
                return vipState;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDateOrAvtivity() {
                return dateOrAvtivity;
            }

            public int getEnrollState() {
                return enrollState;
            }

            public void setEnrollState(int enrollState) {
                this.enrollState = enrollState;
            }
        }
    }

    public static class DateInfoVOBean {
        private List<MyEnrollBeanX> myEnroll;

        public List<MyEnrollBeanX> getMyEnroll() {
            return myEnroll;
        }

        /**
         * One date enrollment with a user id, a short profile, a time and a state code. Its shape
         * differs from MyActivityEnrollBean: it has userId where that type has enrollUserId, and
         * it has no vipLv.
         */
        public static class MyEnrollBeanX {
            private String id;
            private String userId;
            private String nick;
            private String userheads;
            private int sex;
            private int age;
            private int vipState;
            private int state;
            private String createTime;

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

            public int getVipState() {
                return vipState;
            }

            public int getState() {
                return state;
            }

            /**
             * setState is the only mutator in this type, so a caller can update one entry's state
             * without rebuilding the list.
             */
            public void setState(int state) {
                this.state = state;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
