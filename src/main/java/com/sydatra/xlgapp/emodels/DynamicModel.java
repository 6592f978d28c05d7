/*
 * Builds a post request in two layers. The outer object holds token, sign, appVersion, an int
 * mobile and a nested TrendsBean; the TrendsBean carries the post's content, location, group and
 * up to four images. Callers fill a TrendsBean and attach it with setTrends, and the whole tree is
 * read through field reflection. The outer object has no userId, so the poster's id goes inside
 * the nested bean.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 发布动态请求体：trends 为动态内容。
 */
public class DynamicModel {
    private String token;
    private String sign;
    private TrendsBean trends;
    private String appVersion;
    /**
     * mobile is an int, so if never set it stays 0 rather than null.
     */
    private int mobile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public TrendsBean getTrends() {
        return trends;
    }

    public void setTrends(TrendsBean trends) {
        this.trends = trends;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    /**
     * Static nested class, so it can be created and filled without an outer DynamicModel, then
     * attached.
     */
    public static class TrendsBean {
        private String userId;
        private String content;
        private String city;
        private String province;
        private String site;
        /**
         * latitude and longitude are kept as strings; nothing here parses them or checks their
         * range.
         */
        private String latitude;
        private String longitude;
        private String groupId;
        private String trendsType;
        /**
         * Each image slot n, from 1 to 4, has three fields: the address imageN, plus imageNBucket
         * and imageNKey for where it is stored. Unused slots stay null.
         */
        private String image1;
        private String image1Bucket;
        private String image1Key;
        private String image2;
        private String image2Bucket;
        private String image2Key;
        private String image3;
        private String image3Bucket;
        private String image3Key;
        private String image4;
        private String image4Bucket;
        private String image4Key;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setTrendsType(String trendsType) {
            this.trendsType = trendsType;
        }

        /**
         * Only slot 1 has getters, so only the first image's triple can be read back after it is
         * set; slots 2 to 4 are set-only.
         */
        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage1Bucket() {
            return image1Bucket;
        }

        public void setImage1Bucket(String image1Bucket) {
            this.image1Bucket = image1Bucket;
        }

        public String getImage1Key() {
            return image1Key;
        }

        public void setImage1Key(String image1Key) {
            this.image1Key = image1Key;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public void setImage2Bucket(String image2Bucket) {
            this.image2Bucket = image2Bucket;
        }

        public void setImage2Key(String image2Key) {
            this.image2Key = image2Key;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public void setImage3Bucket(String image3Bucket) {
            this.image3Bucket = image3Bucket;
        }

        public void setImage3Key(String image3Key) {
            this.image3Key = image3Key;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }

        public void setImage4Bucket(String image4Bucket) {
            this.image4Bucket = image4Bucket;
        }

        public void setImage4Key(String image4Key) {
            this.image4Key = image4Key;
        }
    }
}
