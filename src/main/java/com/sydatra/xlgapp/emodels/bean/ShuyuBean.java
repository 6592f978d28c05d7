/*
 * Wraps a list of records under one records field. Each record carries only a content string.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 快捷短语列表。
 */
public class ShuyuBean {
    private List<RecordBean> records;

    public List<RecordBean> getRecords() {
        return records;
    }

    public static class RecordBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
