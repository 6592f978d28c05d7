/*
 * Serializable holder that carries an extra string, a colour string and an ActivityBean together
 * in one object. Java serialization writes the ActivityBean field too, so writing succeeds only if
 * that bean is null or itself serializable.
 */
package com.sydatra.xlgapp.emodels.rx;

import com.sydatra.xlgapp.emodels.bean.ActivityBean;

import java.io.Serializable;

public class ActivitySendMsg implements Serializable {

    private String extra;

    private String activityColor;

    public String getActivityColor() {
        return activityColor;
    }

    public void setActivityColor(String activityColor) {
        this.activityColor = activityColor;
    }

    private ActivityBean activityBean;

    public ActivityBean getActivityBean() {
        return activityBean;
    }

    public void setActivityBean(ActivityBean activityBean) {
        this.activityBean = activityBean;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
