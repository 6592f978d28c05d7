/*
 * Wraps a list of records, each with a content string and a check flag. Only check can change
 * after the data arrives, and it stays false unless the source data sets it. records is null if
 * the source omits it.
 */
package com.sydatra.xlgapp.emodels;

import java.util.List;

/**
 * 评价标签列表。
 */
public class CommentBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String content;
        private boolean check;

        public String getContent() {
            return content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
