/*
 * Generic wrapper holding one value of type T, set through the constructor or setT and read back
 * with getT.
 */
package com.sydatra.xlgapp.emodels.rx;

public class RxMsg<T> {

    private T t;

    public RxMsg(T t) {
        this.t = t;
    }

    public RxMsg( ) {
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
