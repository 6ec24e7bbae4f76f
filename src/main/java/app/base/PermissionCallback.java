package app.base;

/** Runs once the permission that BaseActivity.requestStoragePermission asked for is granted. */
public interface PermissionCallback {
    void onGranted();
}
