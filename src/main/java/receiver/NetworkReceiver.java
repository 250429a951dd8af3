package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.NetworkUtils;
import app.device.ToastUtils;
import app.res.StringRes;

/**
 * App-wide connectivity receiver (registered by AppHolder for CONNECTIVITY_CHANGE). Losing the
 * network shows the "network unavailable" toast; when it comes back nothing is needed here, since
 * the socket reconnects by itself and the live room restarts its playback through its own receiver.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showResToast(StringRes.network_unavailable);
        }
    }
}
