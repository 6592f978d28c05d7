/*
 * Holds the details of one packet: sender text, amount, counts, the viewer's own share, state
 * codes, and a list of per-receiver details. The class and its nested type are both Serializable,
 * so the whole object and its list can be passed as one. No field has a setter.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 红包详情与领取记录。
 */
public class RedPaperInfo implements Serializable {
    private String id;
    private String nick;
    private String userheads;
    private String content;
    private String price;
    /**
     * Amounts are strings, while num and receiveNum are ints, so amounts must be parsed before
     * they can be summed or compared with the counts.
     */
    private int num;
    private int receiveNum;
    private String receivePrice;
    private String otherNick;
    private int isGet;
    private int redState;
    private List<RedPacketsDetailBean> redPacketsDetails;

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public String getReceivePrice() {
        return receivePrice;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public int getIsGet() {
        return isGet;
    }

    public int getRedState() {
        return redState;
    }

    public List<RedPacketsDetailBean> getRedPacketsDetails() {
        return redPacketsDetails;
    }

    /**
     * One receiver's user id, name, picture and amount text.
     */
    public static class RedPacketsDetailBean implements Serializable {
        private String userId;
        private String price;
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

        public String getPrice() {
            return price;
        }
    }
}
