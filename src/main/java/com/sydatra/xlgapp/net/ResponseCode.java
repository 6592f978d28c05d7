/*
 * Integer status codes for comparing responses; SUCCESS is 0, not HTTP 200.
 */
package com.sydatra.xlgapp.net;

/**
 * 0 成功
 * 401 未授权
 * 403 禁止
 * 204 没有内容
 *
 */
public class ResponseCode {

    public final static int SUCCESS = 0;
    public final static int UNAUTHORIZED = 401;
    public final static int FORBIDDEN = 403;
    public final static int NOCONTENT = 204;
}
