/*
 * Builds image URLs from a numeric id for head frames, number backgrounds and entry backgrounds.
 * getShortBg and getShortEnterBg are aliases.
 */
package app.device;

public class ImageUrls {

    public static String baseUrl="https://live-h5.example";

    /**
     * 头像框
     */
    public static String getHeadFrameUrl(int id) {
        // Ids 101 to 199 get a .webp file and all others a .png: 150 gives 150_headbg.webp, and
        // 200 gives 200_headbg.png.
        return id > 100 && id < 200 ?
                "https://oss.example/pic/HeadFrameImg/" + id + "_headbg.webp" :
                "https://oss.example/pic/HeadFrameImg/" + id + "_headbg.png";
    }

    /**
     * 靓号背景
     */
    public static String getNumberBgUrl(int id) {
        return "https://oss.example/pic/ShortIdxImg/" + id + "_numbg.png";
    }

    /**
     * 座驾
     *
     * @return 座驾背景
     */
    public static String getCommingBgUrl(int id) {
        return "https://oss.example/pic/ShortIdxImg/" + id + "_commingbg.png";
    }

    /**
     * Copied from baseUrl when the class loads, so later assignments to baseUrl do not change it.
     */
    public static String appURL = baseUrl;

    public static String getShortBg(int id) {
        return getNumberBgUrl(id);
    }

    public static String getShortEnterBg(int id) {
        return getCommingBgUrl(id);
    }
}
