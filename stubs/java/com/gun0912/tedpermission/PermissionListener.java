/*
 * Stand-in for the permission library's listener, in the form that MenuItemHelper calls (see
 * TedPermission).
 */
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
