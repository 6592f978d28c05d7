package com.sydatra.xlgapp.wxapi;

/**
 * 微信支付结果（EventBus 事件，PayActivity 接收）：tyep 为 "2" 表示支付成功，"1" 表示失败或取消
 */
public class WXEvent {
    public String tyep;

    public WXEvent(String tyep) {
        this.tyep = tyep;
    }
}
