/*
 * Passes events between parts of the app through one shared subject. post wraps a value with its
 * code in a Message. toObservable keeps only the messages whose code matches and whose value is an
 * instance of the requested class, then casts the value. Because the subject is a PublishSubject,
 * a subscriber receives only events posted after it subscribes.
 */
package com.seldevex.shiyuan.http.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An app-wide event bus. Each event carries an int code (see RxCodeConstants); subscribers get
 * the events of one code and type, on the thread that posts them.
 */
public class RxBus {

    /**
     * volatile makes the instance built inside the lock visible to threads that skip the lock on
     * the fast path.
     */
    private static volatile RxBus sDefault;
    /**
     * Serialising the subject lets post be called from several threads without breaking the order
     * of onNext calls.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                // Second check inside the lock, so two racing threads don't each create an
                // instance.
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        // A null payload never matches, since isInstance(null) is false; an event
                        // with the right code but another type is dropped.
                        return message.code == code && eventType.isInstance(message.object);
                    }
                })
                .map(new Func1<Message, T>() {
                    @Override
                    public T call(Message message) {
                        return eventType.cast(message.object);
                    }
                });
    }

    /**
     * Keeps the code with the payload so subscribers can filter on both.
     */
    private static class Message {
        private final int code;
        private final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
