/*
 * Holds the views of a media viewer for a subclass binding: a photo view, a picture view, a seek
 * bar, title and time texts, and a video view. There is no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PhotoView;
import com.evleto.live.component.view.PictureView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {

    public final PhotoView photoView;

    public final PictureView pictureView;

    /**
     * Seek bar for moving through the video's position.
     */
    public final SeekBar seekBar;

    public final TextView titleText;

    public final TextView timeText;

    public final TXCloudVideoView videoView;

    /**
     * The views are stored in parameter order; i goes to ViewDataBinding as its count of observed
     * local fields.
     */
    protected VideoPlayerBinding2(Object obj, View view, int i, PhotoView photoView, PictureView pictureView, SeekBar seekBar, TextView textView, TextView textView2, TXCloudVideoView tXCloudVideoView) {
        super(obj, view, i);
        this.photoView = photoView;
        this.pictureView = pictureView;
        this.seekBar = seekBar;
        this.titleText = textView;
        this.timeText = textView2;
        this.videoView = tXCloudVideoView;
    }
}
