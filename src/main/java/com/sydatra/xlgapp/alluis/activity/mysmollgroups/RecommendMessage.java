/*
 * A custom instant-message payload that names a group being recommended and travels as JSON bytes.
 * encode writes the five fields, the byte[] constructor parses them back, and parceling passes the
 * same encoded bytes, so the key names tie all three paths together. The tag value lets receivers
 * map incoming bytes to this class, and its flags ask the SDK to store the message and count it as
 * unread.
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
 * 群推荐消息：groupName、groupIcon、groupId 为被推荐的群，type 2 表示群推荐，extra 为发送者信息
 * （格式同 RadPaperMessage）。点击由 RecommendMessageProvider 打开群资料。须在启动时 RongIM.registerMessageType 登记。
 */
@MessageTag(value = "app:RecommendMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RecommendMessage extends MessageContent {
    private String groupName;
    private String groupIcon;
    private String groupId;
    private int type;
    private String extra;

    public RecommendMessage() {
    }

    public static RecommendMessage obtain(String groupName, String groupIcon, String groupId, int type, String extra) {
        RecommendMessage message = new RecommendMessage();
        message.groupName = groupName;
        message.groupIcon = groupIcon;
        message.groupId = groupId;
        message.type = type;
        message.extra = extra;
        return message;
    }

    /**
     * 从 encode() 的结果还原
     */
    public RecommendMessage(byte[] data) {
        super(data);
        try {
            // Invalid JSON surfaces as an IllegalArgumentException wrapping the parse error.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Absent keys leave the strings null and type 0.
            groupName = json.optString("groupName", null);
            groupIcon = json.optString("groupIcon", null);
            groupId = json.optString("groupId", null);
            type = json.optInt("type");
            extra = json.optString("extra", null);
            // Restores sender user info only when a user object is in the payload.
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected RecommendMessage(Parcel in) {
        // Gets its bytes from writeToParcel, so only fields written by encode survive parceling.
        this(in.createByteArray());
    }

    public static final Parcelable.Creator<RecommendMessage> CREATOR = new Parcelable.Creator<RecommendMessage>() {
        @Override
        public RecommendMessage createFromParcel(Parcel source) {
            return new RecommendMessage(source);
        }

        @Override
        public RecommendMessage[] newArray(int size) {
            return new RecommendMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // Keys must stay in step with the byte[] constructor; a mismatch silently decodes as null.
        return encodeJson("groupName", groupName, "groupIcon", groupIcon, "groupId", groupId, "type", type, "extra", extra);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }
}
