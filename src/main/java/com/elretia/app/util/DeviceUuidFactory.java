package com.elretia.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id for this installation, made on first use and kept in its own preferences file, so
 * every later call returns the same id.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";

    private static final String PREFS_DEVICE_ID = "device_id";

    private UUID uuid;

    public DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            uuid = UUID.fromString(id);
        } else {
            uuid = UUID.randomUUID();
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
