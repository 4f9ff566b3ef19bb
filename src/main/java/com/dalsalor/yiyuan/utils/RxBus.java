/*
 * Groups Disposables by owner in one shared map, creating an owner's CompositeDisposable on its
 * first subscription so that later ones join it.
 */
package com.dalsalor.yiyuan.utils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Keeps the Rx subscriptions of each owner together. */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because every caller shares one plain HashMap; owners are told apart by their
     * equals and hashCode.
     */
    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable composite = subscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            subscriptions.put(owner, composite);
        }
        composite.add(disposable);
    }
}
