/*
 * Carries a coordinate pair and an address. When the object is sent, it also carries the user id,
 * token and sign. Those three have setters but no getters, so they can be set for sending but not
 * read back through this class.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 定位结果，也作为位置上报的请求体。
 */
public class LocationInfo {
    private String userId;
    private String token;
    private String sign;
    /**
     * Coordinates are stored as strings, so any number formatting or precision is decided by
     * whoever calls the setters.
     */
    private String latitude;
    private String longitude;
    private String address;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
