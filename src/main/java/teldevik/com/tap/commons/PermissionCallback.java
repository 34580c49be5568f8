/*
 * Receives a runtime-permission result forwarded by the activity.
 */
package teldevik.com.tap.commons;

public interface PermissionCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
