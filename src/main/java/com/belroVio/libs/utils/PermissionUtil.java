/*
 * Walks a permission-request result and logs each permission that was not granted as an error,
 * with the request code; it changes nothing else.
 */
package com.belroVio.libs.utils;

import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 权限申请结果: 记下被拒绝的权限
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        // Bounded by both array lengths, so arrays of different sizes cannot index out of range.
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "requestCode " + requestCode + " 权限被拒绝: " + permissions[i]);
            }
        }
    }
}
