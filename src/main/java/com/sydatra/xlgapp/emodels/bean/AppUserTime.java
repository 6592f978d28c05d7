/*
 * Exposes two int counters, dateTime and freeDateTime. Neither has a setter, and both read 0 when
 * never filled.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 剩余约会 / 免费约会次数。
 */
public class AppUserTime {
    private int dateTime;
    private int freeDateTime;

    public int getDateTime() {
        return dateTime;
    }

    public int getFreeDateTime() {
        return freeDateTime;
    }
}
