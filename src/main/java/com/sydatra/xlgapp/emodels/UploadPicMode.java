/*
 * Builds an album upload request: the caller's userId, token and sign, plus a list of AlbumsBean
 * entries. Each entry names one photo by address, bucket and key, with an int type.
 */
package com.sydatra.xlgapp.emodels;

import java.util.List;

/**
 * 上传相册请求体。
 */
public class UploadPicMode {
    private String userId;
    private String token;
    private String sign;
    /**
     * setAlbums stores the given list reference, so changes the caller makes to that list
     * afterwards show up in this request.
     */
    private List<AlbumsBean> albums;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAlbums(List<AlbumsBean> albums) {
        this.albums = albums;
    }

    public static class AlbumsBean {
        private String photoAddr;
        private String photoBucket;
        private String photoKey;
        /**
         * type is a primitive int, so an entry whose setType is never called carries 0 rather than
         * null.
         */
        private int type;

        public void setPhotoAddr(String photoAddr) {
            this.photoAddr = photoAddr;
        }

        public void setPhotoBucket(String photoBucket) {
            this.photoBucket = photoBucket;
        }

        public void setPhotoKey(String photoKey) {
            this.photoKey = photoKey;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
