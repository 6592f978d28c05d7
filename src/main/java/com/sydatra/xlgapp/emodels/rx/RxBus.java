/*
 * Holds one lazily created bus; post pushes an object into a serialized PublishSubject, and
 * toObservable hands out that same subject.
 */
package com.sydatra.xlgapp.emodels.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 进程内事件总线（RxJava 2）。post 的对象会发给当时所有的订阅者；订阅前发出的事件收不到。
 * 订阅者一般 map 成 RxMsg，再按 getT() 的类型过滤。
 */
public class RxBus {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed bus.
     */
    private static volatile RxBus instance;

    /**
     * toSerialized：不同线程同时 post 也是安全的。
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // Rechecked under the lock so that two threads which both saw null create only one
                // bus.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(Object o) {
        bus.onNext(o);
    }

    /**
     * 事件流；订阅者记得在销毁时 dispose。
     */
    public Observable<Object> toObservable() {
        return bus;
    }
}
