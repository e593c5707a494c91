/*
 * Callback for request success, failure and subscription registration.
 */
package com.seldevex.shiyuan.http;

import rx.Subscription;

public interface RequestImpl {
    void loadSuccess(Object result);

    void loadFailed();

    void addSubscription(Subscription subscription);
}
