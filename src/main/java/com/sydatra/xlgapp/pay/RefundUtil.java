/*
 * Singleton with no other members, built with double-checked locking. volatile on singleton lets
 * other threads see the fully built instance after the second null check.
 */
package com.sydatra.xlgapp.pay;

public class RefundUtil {
    private static volatile RefundUtil singleton;
    public static RefundUtil getInstance(){
        if (singleton == null) {
            synchronized (RefundUtil.class) {
                if (singleton == null) {
                    singleton = new RefundUtil();
                }
            }
        }
        return singleton;
    }
    private RefundUtil(){

    }


}
