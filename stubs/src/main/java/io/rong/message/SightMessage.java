/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SightMessage extends MessageContent {
    private Uri localPath;
    private int duration;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        localPath = uri(json, "localPath");
        duration = json.optInt("duration");
    }

    public static SightMessage obtain(Uri localPath, int duration) {
        SightMessage message = new SightMessage();
        message.localPath = localPath;
        message.duration = duration;
        return message;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        return encodeJson("localPath", localPath == null ? null : localPath.toString(), "duration", duration);
    }
}
