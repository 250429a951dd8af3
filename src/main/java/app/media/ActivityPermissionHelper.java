/*
 * Runs the runtime-permission flow for a single Activity. requestPermissions stores the permission
 * array and an explanation message under the request code, then asks the platform.
 * onRequestPermissionsResult must then be given the platform's answer for that code. It reports
 * success, reports denial, or shows a non-cancellable dialog that offers another request or the
 * app's settings page. The two maps, keyed by request code, are the only state kept between a
 * request and its result or a later retryRequest; outcomes reach the host only through
 * ActivityPermissionCallback.
 */
package app.media;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;

import app.R;

public class ActivityPermissionHelper {
    private final Activity activity;
    private final ActivityPermissionCallback callback;
    // 存储授权请求参数，用于重试
    private final HashMap<Integer, String[]> permissionsPerRequest = new HashMap<>();
    /**
     * Read back in onRequestPermissionsResult; a null or empty message turns any denial into an
     * immediate toast and onDenied, with no dialog.
     */
    private final HashMap<Integer, String> rationalMessagePerRequest = new HashMap<>();

    public ActivityPermissionHelper(Activity activity, ActivityPermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 打开应用设置页面，兼容小米定制页面
     */
    private void openSettings(int requestCode) {
        String packageName = activity.getPackageName(); // 获取应用包名

        Intent intent = null;

        // 检查是否为小米设备
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            // On devices whose manufacturer string matches, first tries the vendor's own
            // permission editor, addressed by explicit component and given this package name as an
            // extra.
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
            // 检查是否有 Activity 处理这个 Intent，找不到则回退到应用详情页面
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                // resolveActivity returns null when no installed activity handles the intent;
                // clearing it falls through to the standard app-details page instead of starting
                // an intent that would throw ActivityNotFoundException.
                intent = null;
            }
        }

        // 如果不是小米设备或者回退
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
        }

        // Started for a result with the same request code, so the host can match the return from
        // settings to the stored permissions, for example by calling retryRequest with that code.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 在对话框中触发再次请求
     */
    private void requestFromDialog(String[] permissions, int requestCode, DialogInterface dialog, int which) {
        // Asks again for the whole array from the result, including entries already granted; the
        // outcome returns through onRequestPermissionsResult, not through the callback directly.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 用户取消重新授权时处理
     */
    private void onCancelRationale(int requestCode, DialogInterface dialog, int which) {
        // The dialogs are not cancellable, so one of the two buttons always runs; this one ends
        // the flow with a denial.
        Toast.makeText(activity, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
        callback.onDenied(requestCode);
    }

    /**
     * 在对话框中触发打开设置页
     */
    private void openSettingsFromDialog(int requestCode, DialogInterface dialog, int which) {
        // No callback fires here; this helper does not observe the settings page's return itself.
        openSettings(requestCode);
    }

    /**
     * 用户取消设置页授权时处理
     */
    private void onCancelSettings(int requestCode, DialogInterface dialog, int which) {
        Toast.makeText(activity, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
        callback.onDenied(requestCode);
    }

    /**
     * 重新发起之前的授权请求
     */
    public void retryRequest(int requestCode) {
        String[] permissions = permissionsPerRequest.get(requestCode);

        // Does nothing for a code never passed to requestPermissions, or whose array was empty.
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 处理权限请求结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only non-granted entries are sorted. An empty grantResults array, which the platform
        // delivers when the request is interrupted, is reported as denied.
        if (grantResults.length == 0) {
            callback.onDenied(requestCode);
            return;
        }
        // Each non-granted permission lands in exactly one list: rationale when the platform would
        // still show an explanation, permanent when it would not, which after a denial usually
        // means the user chose not to be asked again.
        ArrayList<String> permRationaleResults = new ArrayList<>();
        ArrayList<String> permPermanentResults = new ArrayList<>();

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // permissions and grantResults are parallel arrays, so index i names the
                // permission whose result is grantResults[i].
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    permRationaleResults.add(permissions[i]);
                } else {
                    permPermanentResults.add(permissions[i]);
                }
            }
        }

        if (permRationaleResults.isEmpty() && permPermanentResults.isEmpty()) {
            // 全部通过
            callback.onGranted(requestCode);
        } else {
            String rationalMessage = rationalMessagePerRequest.get(requestCode);
            if (rationalMessage == null || rationalMessage.isEmpty()) {
                Toast.makeText(activity, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
                callback.onDenied(requestCode);
                return;
            }
            // When both lists are non-empty the retry dialog wins. Example: CAMERA denied with
            // rationale and RECORD_AUDIO denied permanently gives the retry dialog, since asking
            // again can still succeed for CAMERA.
            if (!permRationaleResults.isEmpty()) {
                // 需要再次请求弹窗
                new AlertDialog.Builder(activity)
                        .setMessage(rationalMessage)
                        .setCancelable(false)
                        .setPositiveButton(R.string.all_permission_retry,
                                (dialog, which) -> requestFromDialog(permissions, requestCode, dialog, which))
                        .setNegativeButton(R.string.all_permission_cancel,
                                (dialog, which) -> onCancelRationale(requestCode, dialog, which))
                        .show();
            } else {
                // 永久拒绝，提示去设置
                new AlertDialog.Builder(activity)
                        .setMessage(rationalMessage)
                        .setCancelable(false)
                        .setPositiveButton(R.string.all_permission_go_to_settings_button,
                                (dialog, which) -> openSettingsFromDialog(requestCode, dialog, which))
                        .setNegativeButton(R.string.all_permission_cancel,
                                (dialog, which) -> onCancelSettings(requestCode, dialog, which))
                        .show();
            }
        }
    }

    /**
     * 发起权限请求接口
     */
    public void requestPermissions(String[] permissions, int requestCode, String rationalMessage) {
        // Stored before the platform call so the result handler and retryRequest can find them;
        // reusing a code replaces the earlier entries.
        rationalMessagePerRequest.put(requestCode, rationalMessage);
        permissionsPerRequest.put(requestCode, permissions);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 用于回调通知权限授予或拒绝的接口
     */
    public interface ActivityPermissionCallback {
        /**
         * onGranted fires only when every permission in the result was granted; onDenied also
         * fires for an empty result and when a dialog's cancel button is pressed.
         */
        void onGranted(int requestCode);
        void onDenied(int requestCode);
    }
}
