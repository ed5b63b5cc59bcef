/*
 * Listeners are kept in a static list, so registrations are shared across getInstance calls and
 * stay until removeNotify is called for each one.
 */
package com.eltalix.smart.property.model.observer;

import e.n.a.a.view.Refreshable;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils;

/**
 * Singleton that keeps the registered listeners and notifies all of them of an alarm status change.
 */
public class AlarmStatusObservable {
    public static List<Refreshable> mList = new ArrayList<>();
    public static AlarmStatusObservable destinationObservable;

    public static AlarmStatusObservable getInstance() {
        if (destinationObservable == null) {
            destinationObservable = new AlarmStatusObservable();
        }
        return destinationObservable;
    }

    public void addNotify(Refreshable loopDetailRefresh) {
        // A duplicate registration is skipped using the listener's equals, so each listener is
        // refreshed at most once per notificationAll.
        if (!mList.contains(loopDetailRefresh)) {
            mList.add(loopDetailRefresh);
        }
    }

    public void notificationAll() {
        LogUtils.info("notifyLatLong ");
        // refresh must not call removeNotify, or addNotify for a new listener, because changing
        // the ArrayList during this loop throws ConcurrentModificationException.
        for (Refreshable destinationRefreshX : mList) {
            destinationRefreshX.refresh();
        }
    }

    public void removeNotify(Refreshable destinationRefreshX) {
        mList.remove(destinationRefreshX);
    }
}
