package e.n.a.a.permission;

/**
 * 权限回调
 */
public interface PermissionCallback {

    /**
     * 权限请求结果回调
     *
     * @param permission 权限回调结果
     */
    void onPermissionResult(Boolean permission);

    /**
     * 请求的权限
     */
    String[] getRequestedPermissions();
}
