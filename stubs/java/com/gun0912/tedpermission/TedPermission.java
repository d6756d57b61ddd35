/*
 * Stand-in for the permission library's with(context)...check() API, which is not served here
 * (only a later, different API is). check() reports granted when the app holds every permission
 * asked for; otherwise it asks for the missing ones, where the context is an Activity, and reports
 * them denied.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private PermissionListener permissionListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setPermissionListener(PermissionListener permissionListener) {
            this.permissionListener = permissionListener;
            return this;
        }

        public void check() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                permissionListener.onPermissionGranted();
                return;
            }
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), 0);
            }
            // Denial is reported at once, right after the request, without waiting for the user's
            // answer; the library calls the listener only after the user responds.
            permissionListener.onPermissionDenied(denied);
        }
    }
}
