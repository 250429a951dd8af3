// Stand-in for the Agora RTC SDK's io.agora.rtc2.video.VideoEncoderConfiguration (resolution, frame
// rate, bitrate, orientation and mirroring of the published video). The preset dimensions are also
// reachable from VideoDimensions, as the app names them there.
package io.agora.rtc2.video;

/**
 * VideoEncoderConfiguration has no comment here, as its stub code matches the SDK in what it
 * shows.
 */
public class VideoEncoderConfiguration {

    public static class VideoDimensions {
        public static final VideoDimensions VD_1280x720 = new VideoDimensions(1280, 720);

        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Only two of the SDK's frame rates; its enum also has others, such as FRAME_RATE_FPS_30.
     */
    public enum FRAME_RATE {
        FRAME_RATE_FPS_15,
        FRAME_RATE_FPS_24,
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE,
        ORIENTATION_MODE_FIXED_PORTRAIT,
    }

    /**
     * The SDK's enum also has MIRROR_MODE_DISABLED, which this stub lacks.
     */
    public enum MIRROR_MODE_TYPE {
        MIRROR_MODE_AUTO,
        MIRROR_MODE_ENABLED,
    }

    public enum DEGRADATION_PREFERENCE {
        MAINTAIN_QUALITY,
        MAINTAIN_FRAMERATE,
    }

    public static final VideoDimensions VD_640x360 = new VideoDimensions(640, 360);
    public static final VideoDimensions VD_640x480 = new VideoDimensions(640, 480);
    public static final VideoDimensions VD_960x540 = new VideoDimensions(960, 540);
    public static final VideoDimensions VD_1280x720 = VideoDimensions.VD_1280x720;

    /** The engine picks the bitrate for the resolution and frame rate. */
    public static final int STANDARD_BITRATE = 0;

    public VideoDimensions dimensions;
    public FRAME_RATE frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;
    public DEGRADATION_PREFERENCE degradationPrefer = DEGRADATION_PREFERENCE.MAINTAIN_QUALITY;
    public MIRROR_MODE_TYPE mirrorMode = MIRROR_MODE_TYPE.MIRROR_MODE_AUTO;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
            ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
            ORIENTATION_MODE orientationMode, MIRROR_MODE_TYPE mirrorMode) {
        this(dimensions, frameRate, bitrate, orientationMode);
        this.mirrorMode = mirrorMode;
    }
}
