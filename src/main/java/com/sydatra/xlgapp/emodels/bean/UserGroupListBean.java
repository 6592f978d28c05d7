/*
 * Holds a read-only list of groups, each with an id, names, heads, content, a member count and a
 * join flag. No setter or constructor assigns any field, so values arrive only through reflection,
 * such as a JSON parser.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 用户加入的群。
 */
public class UserGroupListBean {
    private List<GroupListBean> groupList;

    /**
     * Returns null rather than an empty list when the list was never filled, so callers must check
     * before iterating.
     */
    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public static class GroupListBean {
        private String id;
        private String minGroupName;
        private String groupClass;
        private String groupHeads;
        private String content;
        private int userNum;
        private int isJoin;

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

        public int getUserNum() {
            return userNum;
        }

        public int getIsJoin() {
            return isJoin;
        }
    }
}
