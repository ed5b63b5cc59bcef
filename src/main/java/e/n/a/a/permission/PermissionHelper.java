/*
 * Returns a fixed array of permission names to request; the callback argument is never read.
 */
package e.n.a.a.permission;

import android.Manifest;

/**
 * 权限帮助类
 * <p>
 * 要申请哪些权限，请在此添加
 */
public final class PermissionHelper {

    /**
     * 获取权限
     *
     * @return 应用权限
     */
    public static String[] getPermissions(PermissionCallback callback) {
        // A new array is built on each call.
        return new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
