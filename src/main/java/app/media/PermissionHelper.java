/*
 * Runs runtime-permission requests through the Activity Result API for an Activity or Fragment.
 * The constructor registers two launchers, one for multiple permissions and one for the settings
 * screen. request stores the permissions and explanation message under a request code and launches
 * the first launcher. Results pass through onPermissionResult and dispatchResults, which sort each
 * permission into granted, rationale or denied and hand the lists to the PermissionCallback. The
 * callback reports success, reports denial or shows a dialog. From that dialog a retry relaunches
 * the stored permissions, and a settings visit relaunches them on return, so the flow repeats
 * until the callback reports an outcome.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.R;

public class PermissionHelper {
    /**
     * Kept for shouldShowRationale, which needs it as an Activity or a Fragment.
     */
    private final ActivityResultCaller resultCaller;
    private final Context context;
    private final PermissionCallback callback;
    /**
     * Both launchers are registered in the constructor; the Activity Result API requires
     * registration before the caller reaches STARTED, so this helper must be built early, e.g. as
     * a field or in onCreate.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;
    private final ActivityResultLauncher<Intent> settingsLauncher;
    private final HashMap<Integer, String[]> permissionsPerRequest = new HashMap<>();
    private final HashMap<Integer, String> rationalMessagePerRequest = new HashMap<>();
    /**
     * Code of the most recent request. The launchers' callbacks carry no code, so both result
     * handlers read this field. If a second request starts before the first result arrives, that
     * result is reported under the second code. Holds -1 before any request.
     */
    private int requestCode = -1;

    public PermissionHelper(ActivityResultCaller resultCaller) {
        // The default callback's onGranted and onDenied do nothing, but its inherited
        // processResults still shows toasts and dialogs.
        this(resultCaller, new NoOpPermissionCallback());
    }

    /**
     * Chooses between the vendor permission editor and the standard app-details page, as in
     * ActivityPermissionHelper. It launches through settingsLauncher, so the return lands in
     * onSettingsResult.
     */
    private void openSettings() {
        String packageName = context.getPackageName(); // 获取应用包名

        Intent intent = null;

        // 检查是否为小米设备
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
            // 检查是否有 Activity 处理这个 Intent，找不到则回退到应用详情页面
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                // Falls back when no activity resolves the vendor intent, avoiding an
                // ActivityNotFoundException on launch.
                intent = null;
            }
        }

        // 如果不是小米设备或者回退
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
        }

        settingsLauncher.launch(intent);
    }

    private void onPermissionResult(Map<String, Boolean> result) {
        dispatchResults(requestCode, result);
    }

    private void onSettingsResult(ActivityResult result) {
        // The settings screen's result code is ignored; returning from it always re-asks for the
        // stored permissions, and if all are now granted, the system shows no prompt and the
        // callback reports onGranted.
        retryRequest(requestCode);
    }

    /**
     * Splits the launcher's map into three lists and leaves the decision to the callback. Example:
     * {CAMERA=true, RECORD_AUDIO=false} with no rationale available gives granted=[CAMERA],
     * rationale=[], denied=[RECORD_AUDIO].
     */
    private void dispatchResults(int requestCode, Map<String, Boolean> result) {
        ArrayList<String> grantedResults = new ArrayList<>();
        ArrayList<String> rationaleResults = new ArrayList<>();
        ArrayList<String> deniedResults = new ArrayList<>();

        // An empty result map (cancelled or interrupted request) is reported as denied.
        if (result.isEmpty()) {
            // This path skips processResults, so no toast or dialog appears.
            callback.onDenied(requestCode);
            return;
        }
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            String permission = entry.getKey();
            if (entry.getValue()) {
                grantedResults.add(permission);
            } else if (shouldShowRationale(resultCaller, permission)) {
                rationaleResults.add(permission);
            } else {
                deniedResults.add(permission);
            }
        }

        callback.processResults(requestCode, grantedResults, rationaleResults, deniedResults);
    }

    private void retryRequest(int requestCode) {
        String[] permissions = permissionsPerRequest.get(requestCode);

        if (permissions != null && permissions.length > 0) {
            // Launches every stored permission again, including ones already granted; does nothing
            // for an unknown code or an empty array.
            permissionLauncher.launch(permissions);
        }
    }

    /**
     * Returns false for any caller that is neither an Activity nor a Fragment.
     */
    public static boolean shouldShowRationale(ActivityResultCaller resultCaller, String permission) {
        if (resultCaller instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) resultCaller, permission);
        } else if (resultCaller instanceof Fragment) {
            return ((Fragment) resultCaller).shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    public void requestAudio(String message) {
        requestAudioWithCode(message, REQUEST_CODE_AUDIO);
    }

    public void requestAudioWithCode(String message, int requestCode) {
        request(new String[]{Manifest.permission.RECORD_AUDIO}, requestCode, message);
    }

    public void requestCameraAndAudio(String message) {
        requestCameraAndAudioWithCode(message, REQUEST_CODE_CAMERA_AND_AUDIO);
    }

    public void requestCameraAndAudioWithCode(String message, int requestCode) {
        request(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                requestCode, message);
    }

    public void requestCamera(String message) {
        request(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA, message);
    }

    public void requestLocation(String message) {
        request(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, REQUEST_CODE_LOCATION, message);
    }

    public void requestMedia(String message) {
        request(new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
        }, REQUEST_CODE_MEDIA, message);
    }

    /**
     * requestCode and the stored entries must be set before launching, since the result handlers
     * read them.
     */
    public void request(String[] permissions, int requestCode, String rationalMessage) {
        this.requestCode = requestCode;
        rationalMessagePerRequest.put(requestCode, rationalMessage);
        permissionsPerRequest.put(requestCode, permissions);
        permissionLauncher.launch(permissions);
    }

    public void requestStorage(String message) {
        // Shares REQUEST_CODE_MEDIA with requestMedia, so whichever of the two ran last owns the
        // stored permissions and message for that code.
        request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_MEDIA, message);
    }

    /**
     * 权限回调基类，强制子类实现全部结果回调
     */
    public static abstract class PermissionCallback {
        /**
         * Back-reference set by the PermissionHelper constructor; a callback passed to a second
         * helper is rebound to that one.
         */
        PermissionHelper helper;

        /**
         * Package-private, so subclasses outside app.media inherit this flow and cannot override
         * it. Dialogs are not cancellable: retry or settings restarts the request, and cancel
         * shows a toast and calls onDenied.
         */
        void processResults(int requestCode, ArrayList<String> granted, ArrayList<String> rationale, ArrayList<String> denied) {
            final PermissionHelper helper = this.helper;
            final Context context = helper.context;

            if (rationale.isEmpty() && denied.isEmpty()) {
                onGranted(requestCode);
            } else {
                String message = helper.rationalMessagePerRequest.get(requestCode);
                // A null or empty message skips every dialog and reports the denial at once.
                if (message == null || message.isEmpty()) {
                    Toast.makeText(context, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
                    onDenied(requestCode);
                } else if (!rationale.isEmpty()) {
                    // 需要再次请求
                    new AlertDialog.Builder(context)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.all_permission_retry, (dialog, which) -> helper.retryRequest(requestCode))
                            .setNegativeButton(R.string.all_permission_cancel, (dialog, which) -> {
                                Toast.makeText(context, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
                                onDenied(requestCode);
                            })
                            .show();
                } else {
                    // 永久拒绝，提示去设置
                    new AlertDialog.Builder(context)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.all_permission_go_to_settings_button, (dialog, which) -> helper.openSettings())
                            .setNegativeButton(R.string.all_permission_cancel, (dialog, which) -> {
                                Toast.makeText(context, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
                                onDenied(requestCode);
                            })
                            .show();
                }
            }
        }

        /**
         * 全部权限被授予
         */
        public abstract void onGranted(int requestCode);

        /**
         * 存在被拒绝的权限
         */
        public abstract void onDenied(int requestCode);
    }

    /**
     * 空实现用于默认构造
     */
    static class NoOpPermissionCallback extends PermissionCallback {
        @Override public void onGranted(int requestCode) {}
        @Override public void onDenied(int requestCode) {}
    }

    /**
     * 部分授权回调：支持授权任意一个权限即可继续
     */
    public static abstract class PartialGrantCallback extends PermissionCallback {
        @Override
        void processResults(int requestCode, ArrayList<String> granted, ArrayList<String> rationale, ArrayList<String> denied) {
            final PermissionHelper helper = this.helper;
            final Context context = helper.context;

            // Any single grant is enough. Example with requestLocation: ACCESS_COARSE_LOCATION
            // granted and ACCESS_FINE_LOCATION denied leaves granted non-empty, so onGranted fires
            // with no dialog.
            if ((rationale.isEmpty() && denied.isEmpty()) || !granted.isEmpty()) {
                onGranted(requestCode);
                return;
            }

            String message = helper.rationalMessagePerRequest.get(requestCode);
            if (message == null || message.isEmpty()) {
                Toast.makeText(context, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
                onDenied(requestCode);
                return;
            }

            // Reached only when nothing was granted; as in the base class, the retry dialog wins
            // over the settings dialog when both lists are non-empty.
            if (!rationale.isEmpty()) {
                // 需要再次请求
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.all_permission_retry, (dialog, which) -> helper.retryRequest(requestCode))
                        .setNegativeButton(R.string.all_permission_cancel, (dialog, which) -> {
                            Toast.makeText(context, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
                            onDenied(requestCode);
                        })
                        .show();
            } else {
                // 永久拒绝，提示去设置
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.all_permission_go_to_settings_button, (dialog, which) -> helper.openSettings())
                        .setNegativeButton(R.string.all_permission_cancel, (dialog, which) -> {
                            Toast.makeText(context, R.string.all_permission_denied, Toast.LENGTH_LONG).show();
                            onDenied(requestCode);
                        })
                        .show();
            }
        }
    }

    public PermissionHelper(ActivityResultCaller resultCaller, PermissionCallback callback) {
        // An Activity is itself a Context; a Fragment's context is read once here and reused by
        // every later toast and dialog.
        if (resultCaller instanceof Context) {
            this.context = (Context) resultCaller;
        } else if (resultCaller instanceof Fragment) {
            this.context = ((Fragment) resultCaller).getContext();
        } else {
            throw new IllegalArgumentException("resultCaller must be Activity or Fragment");
        }

        // Binds the callback to this helper so processResults can reach context, the stored
        // messages, retryRequest and openSettings.
        callback.helper = this;

        this.resultCaller = resultCaller;
        this.callback = callback;

        this.permissionLauncher = resultCaller.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
        this.settingsLauncher = resultCaller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onSettingsResult);
    }

    /**
     * The codes are distinct except that requestMedia and requestStorage both use
     * REQUEST_CODE_MEDIA; requestAudioWithCode and requestCameraAndAudioWithCode let callers pass
     * their own code.
     */
    public static final int REQUEST_CODE_AUDIO = 0x202;
    public static final int REQUEST_CODE_CAMERA = 0x200;
    public static final int REQUEST_CODE_MEDIA = 0x201;
    public static final int REQUEST_CODE_CAMERA_AND_AUDIO = 0x203;
    public static final int REQUEST_CODE_LOCATION = 0x204;
}
