/*
 * Mutable event payload for the bus, made of a name and an int tag; an unset tag reads 0, not 2.
 */
package com.sydatra.xlgapp.emodels.rx;

/**
 * 群聊里 @ 某人：name 为被 @ 的昵称，tag 2 表示覆盖输入框已有内容。
 */
public class RxATMsg {
    private String name;
    private int tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
