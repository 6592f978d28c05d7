package com.sydatra.xlgapp.emodels;

/**
 * 可经 Global.sendRXMsg 包进 RxMsg 发到 RxBus 的消息（标记接口）。
 */
public interface IMsg {
}
