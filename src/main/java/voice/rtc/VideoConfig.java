/*
 * Builds two fixed video encoder configurations once, when the class loads. Both use 15 fps and
 * fixed portrait orientation. One is always 640x480, and the other is sized from the screen width.
 */
package voice.rtc;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import app.display.DisplayInfo;

public class VideoConfig {

    public static final VideoEncoderConfiguration.VideoDimensions adaptiveDimensions ;

        public static final VideoEncoderConfiguration defaultConfig = new VideoEncoderConfiguration(
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);

        public static final VideoEncoderConfiguration adaptiveConfig;

    static {
        // Screens up to 720 px wide get 960x540, and wider ones get 1280x720; for example, a width
        // of 720 gives 960x540, and 1080 gives 1280x720. The width is read only once, at class
        // load.
        adaptiveDimensions = DisplayInfo.getScreenWidth() <= 720 ? VideoEncoderConfiguration.VD_960x540 : VideoEncoderConfiguration.VD_1280x720;
        // Unlike defaultConfig, this one also enables mirror mode.
        adaptiveConfig = new VideoEncoderConfiguration(
                adaptiveDimensions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT,
                VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED);
    }
}
