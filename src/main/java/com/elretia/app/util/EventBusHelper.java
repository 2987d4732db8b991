package com.elretia.app.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, for classes that are not a BaseActivity. It is the same default bus
 * BaseActivity uses, so events posted on one are received through the other.
 */
public class EventBusHelper {

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
