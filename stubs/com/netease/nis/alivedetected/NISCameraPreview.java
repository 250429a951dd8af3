// Stand-in for the liveness-detection SDK's com.netease.nis.alivedetected.NISCameraPreview (the
// camera preview surface of a liveness check). No camera is opened on this machine: it is a plain
// SurfaceView.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class NISCameraPreview extends SurfaceView {

    public NISCameraPreview(Context context) {
        super(context);
    }

    public NISCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
