// Stand-in for the Qiniu short-video SDK's com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
// (transcoding results; called from a worker thread).
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {

    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
