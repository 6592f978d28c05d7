/*
 * Plain mutable holder for an uploaded file's bucket, key and access URL, set and read through its
 * accessors. The type parameter lets callers attach whatever pre-upload data they used. toString
 * prints all four fields, and the data field through its own toString.
 */
package com.sydatra.xlgapp.net.upload;

/**
 * 上传后的文件信息：七牛 bucket、文件 key、完整访问地址，以及上传前的原始数据（文件路径、字节或所属对象）
 */
public class UploadFileInfo<T> {

    private String bucket;
    private String key;
    private String url;
    private T data;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadFileInfo{" +
                "bucket='" + bucket + '\'' +
                ", key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", data=" + data +
                '}';
    }
}
