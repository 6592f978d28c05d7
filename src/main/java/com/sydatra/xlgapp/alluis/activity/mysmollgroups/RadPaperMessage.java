/*
 * A custom instant-message payload of five fields that travels as JSON bytes. encode writes the
 * fields out, the byte[] constructor reads them back, and the Parcel path reuses the same bytes,
 * so one set of JSON keys governs sending, storing and passing the message between components. The
 * tag value maps incoming bytes back to this class, and its flags ask the SDK to store the message
 * and count it as unread.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 红包消息：userId 发红包的人，content 红包留言，redPaperId 红包 id，type 2 为群红包，
 * extra 为发送者信息（vip|性别|年龄|霸屏|群身份|活动名|活动颜色|活动id|vip等级|礼物对象|礼物|1|认证）。
 * 点击由 RadPaperMessageProvider 交给聊天页抢红包。须在启动时 RongIM.registerMessageType 登记。
 */
@MessageTag(value = "app:RadPaperMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RadPaperMessage extends MessageContent {
    private String userId;
    private String content;
    private String redPaperId;
    private int type;
    private String extra;

    public RadPaperMessage() {
    }

    public static RadPaperMessage obtain(String userId, String content, String redPaperId, int type, String extra) {
        RadPaperMessage message = new RadPaperMessage();
        message.userId = userId;
        message.content = content;
        message.redPaperId = redPaperId;
        message.type = type;
        message.extra = extra;
        return message;
    }

    /**
     * 从 encode() 的结果还原
     */
    public RadPaperMessage(byte[] data) {
        super(data);
        try {
            // Bytes that are not valid JSON end up as an IllegalArgumentException wrapping the
            // parse error.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing string key becomes null and a missing type becomes 0.
            userId = json.optString("userId", null);
            content = json.optString("content", null);
            redPaperId = json.optString("redPaperId", null);
            type = json.optInt("type");
            extra = json.optString("extra", null);
            // Sender user info is restored only when the payload has a user object.
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected RadPaperMessage(Parcel in) {
        // Reads the bytes written by writeToParcel, so a parcel round trip keeps exactly what
        // encode writes.
        this(in.createByteArray());
    }

    public static final Parcelable.Creator<RadPaperMessage> CREATOR = new Parcelable.Creator<RadPaperMessage>() {
        @Override
        public RadPaperMessage createFromParcel(Parcel source) {
            return new RadPaperMessage(source);
        }

        @Override
        public RadPaperMessage[] newArray(int size) {
            return new RadPaperMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // These key names must match those read in the byte[] constructor; if one side is renamed,
        // the other silently gets null.
        return encodeJson("userId", userId, "content", content, "redPaperId", redPaperId, "type", type, "extra", extra);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getRedPaperId() {
        return redPaperId;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }
}
