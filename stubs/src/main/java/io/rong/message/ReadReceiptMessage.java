/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** 已读回执：不存储、不计数。 */
@MessageTag(value = "RC:ReadNtf", flag = MessageTag.NONE)
public class ReadReceiptMessage extends MessageContent {
    private long lastMessageSendTime;
    private String messageUId;
    private ReadReceiptType type = ReadReceiptType.SEND;

    public enum ReadReceiptType {
        SEND(1);

        private final int value;

        ReadReceiptType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ReadReceiptType setValue(int code) {
            for (ReadReceiptType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return SEND;
        }
    }

    public ReadReceiptMessage() {
    }

    public ReadReceiptMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        lastMessageSendTime = json.optLong("lastMessageSendTime");
        messageUId = json.optString("messageUId", null);
        type = ReadReceiptType.setValue(json.optInt("type"));
    }

    public static ReadReceiptMessage obtain(long lastMessageSendTime) {
        ReadReceiptMessage message = new ReadReceiptMessage();
        message.lastMessageSendTime = lastMessageSendTime;
        return message;
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public ReadReceiptType getType() {
        return type;
    }

    public void setType(ReadReceiptType type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        return encodeJson("lastMessageSendTime", lastMessageSendTime, "messageUId", messageUId, "type", type.getValue());
    }
}
