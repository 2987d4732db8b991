package com.elretia.app.util;

import android.os.Build;

/**
 * The device's brand and model, as the build reports them.
 */
public class DeviceName {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
