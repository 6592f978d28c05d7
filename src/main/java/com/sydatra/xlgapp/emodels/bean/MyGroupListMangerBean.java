/*
 * Holds a list of groups under myC. Each group has names, a picture, text, a creation time and
 * integer counts and codes. isInvisible is the only field with a setter, so it is the one value a
 * caller can change after the list is filled.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 我创建的群。
 */
public class MyGroupListMangerBean {
    /**
     * There is no initializer, so the list is null rather than empty when it was not filled.
     */
    private List<MyCBean> myC;

    public List<MyCBean> getMyC() {
        return myC;
    }

    public static class MyCBean {
        private String id;
        private String minGroupName;
        private String groupClass;
        private String groupHeads;
        private String content;
        private String createTime;
        /**
         * countNum and userNum are independent ints. Nothing in this class derives one from the
         * other.
         */
        private int countNum;
        private int userNum;
        private int diaJoin;
        private int photoJoin;
        private int groupState;
        private int isInvisible;

        public String getId() {
            return id;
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

        public String getCreateTime() {
            return createTime;
        }

        public int getCountNum() {
            return countNum;
        }

        public int getUserNum() {
            return userNum;
        }

        public int getDiaJoin() {
            return diaJoin;
        }

        public int getPhotoJoin() {
            return photoJoin;
        }

        public int getGroupState() {
            return groupState;
        }

        public int getIsInvisible() {
            return isInvisible;
        }

        public void setIsInvisible(int isInvisible) {
            this.isInvisible = isInvisible;
        }
    }
}
