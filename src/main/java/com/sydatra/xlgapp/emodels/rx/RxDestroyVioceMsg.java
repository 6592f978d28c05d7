/*
 * Event payload of three strings, url, bilek and key, each set on its own; since the setters
 * accept anything, a receiver cannot assume any of them is non-null.
 */
package com.sydatra.xlgapp.emodels.rx;

/**
 * 录好的阅后即焚语音（七牛地址与 bucket、key）。
 */
public class RxDestroyVioceMsg {
    private String url;
    private String bilek;
    private String key;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBilek() {
        return bilek;
    }

    public void setBilek(String bilek) {
        this.bilek = bilek;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
