/*
 * Checks and requests Android runtime permissions through static helpers; requestPermissions
 * passes its outcome to the given activity's onRequestPermissionsResult with the same request
 * code.
 */
package com.elretia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code that pairs a storage-permission request with its result callback.
     */
    public static final int REQ_STORAGE_PERMISSION = 1;

    public static boolean checkPermission(Context context, String permission) {
        boolean res = false;
        // Before API 23 permissions are granted at install time, so the check reports true there
        // without asking the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            res = true;
        } else { //sdk>=23
            // From API 23 the grant state is read live, so a permission the user revoked in
            // settings reads as not granted.
            if (ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                res = true;
            }
        }

        return res;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int permissionCode) {
        ActivityCompat.requestPermissions(activity, permissions, permissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == REQ_STORAGE_PERMISSION && (grantResults[0]==PackageManager.PERMISSION_GRANTED
                && grantResults[1]==PackageManager.PERMISSION_GRANTED && grantResults[2]==PackageManager.PERMISSION_GRANTED
                && grantResults[3]== PackageManager.PERMISSION_GRANTED)){

        }
    }

}
