/*
 * Reports whether the active network is available, using the ConnectivityManager of the
 * application context; isConnected runs the same check.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // 得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }

        // 去进行判断网络是否连接
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        // No active network gives false, as does a missing manager above.
        return networkinfo != null && networkinfo.isAvailable();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
