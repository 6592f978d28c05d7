/*
 * Serializable holder for a single target id string, which starts as an empty string rather than
 * null.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import java.io.Serializable;

public class SessionRefreshMsg implements Serializable{
    private String targeId = "";

    public String getTargeId() {
        return targeId;
    }

    public void setTargeId(String targeId) {
        this.targeId = targeId;
    }
}
