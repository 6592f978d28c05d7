/*
 * Defines a custom Rong IM message carrying a sender id, a file address, an activity or group id
 * and a numeric type, serialised as UTF-8 JSON. encode() produces the bytes, and both the
 * byte-array constructor and the Parcel path decode them. A parcelled message therefore passes
 * through the same JSON form as one sent over the wire.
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
 * 阅后即焚消息：content 是图片、语音或视频的地址，type 1 图片 2 语音 3 视频。
 * 看过后由聊天页把消息的 extra 标成 "isRead"。须在启动时 RongIM.registerMessageType 登记。
 */
@MessageTag(value = "app:DestroyAfterLookMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DestroyAfterLookMessage extends MessageContent {
    private String userId;   // 发送者 id
    private String content;  // 文件地址
    private String activeId; // 活动 id（群里为群 id）
    /**
     * Decodes to 0 when the JSON has no type key.
     */
    private int type;

    public DestroyAfterLookMessage() {
    }

    public static DestroyAfterLookMessage obtain(String userId, String content, String activeId, int type) {
        DestroyAfterLookMessage message = new DestroyAfterLookMessage();
        message.userId = userId;
        message.content = content;
        message.activeId = activeId;
        message.type = type;
        return message;
    }

    /**
     * 从 encode() 的结果还原
     */
    public DestroyAfterLookMessage(byte[] data) {
        super(data);
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString with a null fallback leaves missing keys as null instead of an empty
            // string; optInt below gives 0 for a missing type.
            userId = json.optString("userId", null);
            content = json.optString("content", null);
            activeId = json.optString("activeId", null);
            type = json.optInt("type");
            // The sender's user info is set only when the JSON carries a user key.
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
            }
        } catch (JSONException e) {
            // Malformed bytes make the constructor throw rather than yield a half-filled message.
            throw new IllegalArgumentException(e);
        }
    }

    protected DestroyAfterLookMessage(Parcel in) {
        // Reads the byte array written by writeToParcel and decodes it through the JSON
        // constructor above.
        this(in.createByteArray());
    }

    public static final Parcelable.Creator<DestroyAfterLookMessage> CREATOR = new Parcelable.Creator<DestroyAfterLookMessage>() {
        @Override
        public DestroyAfterLookMessage createFromParcel(Parcel source) {
            return new DestroyAfterLookMessage(source);
        }

        @Override
        public DestroyAfterLookMessage[] newArray(int size) {
            return new DestroyAfterLookMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        return encodeJson("userId", userId, "content", content, "activeId", activeId, "type", type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the encoded bytes keeps the Parcel form the same as the encoded message form, so
        // both go through one decoder.
        dest.writeByteArray(encode());
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getActiveId() {
        return activeId;
    }

    public int getType() {
        return type;
    }
}
