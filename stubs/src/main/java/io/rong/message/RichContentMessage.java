/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String url;
    private String extra;

    public RichContentMessage() {
    }

    public RichContentMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        title = json.optString("title", null);
        content = json.optString("content", null);
        imgUrl = json.optString("imageUri", null);
        url = json.optString("url", null);
        extra = json.optString("extra", null);
    }

    public static RichContentMessage obtain(String title, String content, String imageUrl) {
        return obtain(title, content, imageUrl, null);
    }

    public static RichContentMessage obtain(String title, String content, String imageUrl, String url) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imageUrl;
        message.url = url;
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        return encodeJson("title", title, "content", content, "imageUri", imgUrl, "url", url, "extra", extra);
    }
}
