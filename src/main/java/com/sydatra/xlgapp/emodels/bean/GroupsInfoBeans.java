/*
 * Combines a group's details from three parts. RongMinGroupBean holds the group's own fields, a
 * list of AdminBean entries holds user id, nick and heads, and MyBean holds one int state. Every
 * field is read through a getter only. The outer class and all three nested classes are
 * Serializable and held in non-transient fields. If any nested class stopped being Serializable,
 * serializing the whole object with that field set would throw NotSerializableException.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群详情：群信息、管理员列表、我在群里的状态。
 */
public class GroupsInfoBeans implements Serializable {
    private RongMinGroupBean rongMinGroup;
    /**
     * adminList and my stay null when not provided, so callers check them before iterating or
     * reading state.
     */
    private List<AdminBean> adminList;
    private MyBean my;

    public RongMinGroupBean getRongMinGroup() {
        return rongMinGroup;
    }

    public List<AdminBean> getAdminList() {
        return adminList;
    }

    public MyBean getMy() {
        return my;
    }

    /**
     * Shares many field names with GroupBean but is a separate class, so a change to one is not
     * reflected in the other. It adds diaNum, isGag and redNum.
     */
    public static class RongMinGroupBean implements Serializable {
        private String id;
        private String minGroupName;
        private String groupClass;
        private String groupHeads;
        private String content;
        private int countNum;
        private int userNum;
        private int diaNum;
        private int diaJoin;
        private int photoJoin;
        private int isJoin;
        private int isGag;
        private int role;
        private int redNum;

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

        public int getCountNum() {
            return countNum;
        }

        public int getUserNum() {
            return userNum;
        }

        public int getDiaNum() {
            return diaNum;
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

        public int getIsGag() {
            return isGag;
        }

        public int getRole() {
            return role;
        }

        public int getRedNum() {
            return redNum;
        }
    }

    /**
     * Matches the first three fields of GroupUserBean but is a separate type, with no role or vip
     * fields.
     */
    public static class AdminBean implements Serializable {
        private String userId;
        private String nick;
        private String userheads;

        public String getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getUserheads() {
            return userheads;
        }
    }

    /**
     * state reads 0 when not filled, which cannot be told apart from a real 0.
     */
    public static class MyBean implements Serializable {
        private int state;

        public int getState() {
            return state;
        }
    }
}
