/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 消息内容基类。子类用 @MessageTag 标注类型，实现 encode() 和 (byte[]) 构造（解析 encode 的结果，
 * 收到的消息由它还原）；自定义消息按 SDK 惯例再提供 Parcel 构造，并自行覆盖 writeToParcel。
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private boolean destruct;
    private long destructTime;

    protected MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    /** encode() 中携带的用户信息，没有时为 null。 */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null || TextUtils.isEmpty(json.optString("id"))) {
            return null;
        }
        String portrait = json.optString("portrait", null);
        return new UserInfo(json.optString("id"), json.optString("name", null), portrait == null ? null : Uri.parse(portrait));
    }

    /** 内置消息的 (byte[]) 构造：解析 encode() 的结果，取回其中的用户信息。 */
    protected JSONObject decodeJson(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
            return json;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected static Uri uri(JSONObject json, String key) {
        String value = json.optString(key, null);
        return value == null ? null : Uri.parse(value);
    }

    /** 内置消息的 encode()：键值对加上用户信息，编成 UTF-8 JSON。 */
    protected byte[] encodeJson(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.putOpt((String) keyValues[i], keyValues[i + 1]);
            }
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
