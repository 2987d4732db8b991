// Stand-in for MPAndroidChart's utils.Utils (only the SDK level is used).
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
