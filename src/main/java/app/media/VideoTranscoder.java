/*
 * Transcodes one video file to another path with the short-video transcoder library. It first
 * reads the source's pixel size, then scales it down so neither side exceeds 1000 while keeping
 * the aspect ratio, and encodes at a fixed preset bitrate. The transcoder is created once in the
 * constructor, so transcode and cancel act on the same instance.
 */
package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

public class VideoTranscoder  {

    // 转码参数
    private final PLShortVideoTranscoder mTranscoder;  // 七牛转码器
    private final String mPath;  // 原视频路径

    /**
     * 初始化转码器
     *
     * @param context    上下文
     * @param srcPath    原视频路径
     * @param dstPath    转码后存储路径
     */
    public VideoTranscoder(Context context, String srcPath, String dstPath) {
        mPath = srcPath;
        mTranscoder = new PLShortVideoTranscoder(context, mPath, dstPath);
    }


    private int bitrateAt(int index) {

        // Throws ArrayIndexOutOfBoundsException for an index outside 0 to 8.
        return bitrates[index];
    }

    // 预设码率列表（单位：bps）
    public final int[] bitrates = {
            500_000,                      // 500 Kbps
            800_000,                      // 800 Kbps
            1_000_000,                    // 1 Mbps
            1_200_000,                    // 1.2 Mbps
            1_600_000,                    // 1.6 Mbps
            2_000_000,                    // 2 Mbps
            2_500_000,                    // 2.5 Mbps
            4_000_000,                    // 4 Mbps
            8_000_000                     // 8 Mbps
    };

    /**
     * 手动取消转码
     */
    public void cancel(){
        mTranscoder.cancelTranscode();
    }

    /**
     * 开始转码
     *
     * @param saveListener 转码回调
     */
    public void transcode(PLVideoSaveListener saveListener) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String height;
        String width;
        try {
            retriever.setDataSource(mPath);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } finally {
            try {
                // Runs in finally even when setDataSource throws; a failure while releasing is
                // swallowed, so it cannot replace the original exception.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // The source must have a video track: missing width or height metadata comes back null,
        // and Integer.parseInt then throws NumberFormatException.
        int w = Integer.parseInt(width);
        int h = Integer.parseInt(height );
        if (w > 1000 || h > 1000) {

            // The longer side becomes 1000 and the other is divided by the same factor, truncated.
            // Example: 1920x1080 gives factor 1.92, so h = 562 and w = 1000; 1080x1920 gives
            // 562x1000. Sizes up to 1000 on both sides are kept.
            if (w >= h) {
                h = (int) (h / ( w * 1.0f / 1000));
                w = 1000;
            } else {
                w = (int) (w / (h * 1.0f / 1000));
                h = 1000;
            }
        }
        // bitrateAt(7) is 4,000,000 bps whatever the output size.
        mTranscoder.transcode(w, h, bitrateAt(7),
                false, saveListener);
    }

}
