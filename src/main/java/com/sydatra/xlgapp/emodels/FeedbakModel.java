/*
 * Carries feedback: token and sign, the sender (initiatorId, initiatorName, phone), the text, and
 * up to six image addresses in image1 to image6. Only token, sign and image1 can be read back
 * through getters; every other field is set-only.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 意见反馈请求体。
 */
public class FeedbakModel {
    private String token;
    private String sign;
    private String initiatorId;
    private String initiatorName;
    private String phone;
    private String content;
    /**
     * The image slots are independent fields. Nothing here requires them to be filled in order,
     * and any unset slot stays null.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;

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

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }
}
