/*
 * Thin helpers around the app process: reading the app name from resources, handing an APK file to
 * the system installer, and relaunching the app's launch activity before ending the current
 * process. restartApplication passes the application-wide context from AppHolder into relaunchApp.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.evleto.live.AppHolder;

import java.io.File;

import app.res.StringRes;

public class AppUtils {

    public static String getAppName() {
        return AppHolder.getInstance().getString(StringRes.app_name);
    }

    /**
     * 安装应用
     *
     * @param file apk 文件
     */
    public static void installApk(Context context, File file) {
        // Each failed check returns silently. Only an existing regular file whose path ends in
        // .apk goes on to the installer.
        if (file == null) return;
        if (!file.exists()) return;
        if (!file.isFile()) return;
        if (!file.toString().endsWith(".apk")) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri;
        // From Android N, a plain file URI handed to another app throws. So the file goes through
        // FileProvider, whose authority must match a provider the app declares, and the installer
        // gets a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            uri = FileProvider.getUriForFile(
                    context,
                    "com.js.ls.fileprovider",
                    file
            );
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {

            uri = Uri.fromFile(file);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        context.startActivity(intent);
    }

    public static void restartApplication() {
        relaunchApp(AppHolder.getInstance());
    }

    /**
     * 重新启动应用
     */
    public static void relaunchApp(Context context) {
        // This is null when the fixed package has no launcher activity; then nothing is started
        // and the process keeps running.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.js.ls");
        if (null == intent) {
            return;
        }
        // CLEAR_TASK together with NEW_TASK drops the old back stack, so the launch activity
        // starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        // Ends the current process right after the start request, so the launched activity runs in
        // a new one.
        System.exit(0);
    }
}
