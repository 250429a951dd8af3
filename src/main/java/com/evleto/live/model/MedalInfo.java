/*
 * One medal's id, type, level, name, content, experience and lit flag. getMedalIcon builds an
 * image address from the id, the level and that flag.
 */
package com.evleto.live.model;

public class MedalInfo {
    //    allExp: 总经验
    //    medalBright: 勋章是否点亮：1：是，0：否
    //    medalExp: 勋章当前积累经验
    private int allExp;
    private int medalBright;
    private String medalContent;
    private int medalExp;
    private int medalId;
    private int medalLevel;
    private String medalName;
    private int medalType;

    public int getAllExp() {
        return allExp;
    }

    public int getMedalBright() {
        return medalBright;
    }

    public String getMedalContent() {
        return medalContent;
    }

    public int getMedalExp() {
        return medalExp;
    }

    /**
     * Only medalBright == 1 picks the bright image. For example, medalId 3, medalLevel 2 and
     * medalBright 0 end the address in "3_2_gray.png".
     */
    public String getMedalIcon() {
        String suffix = medalBright == 1 ? "_bright.png" : "_gray.png";
        return "https://media.streamapp.example/pic/Medal/" + medalId + "_" + medalLevel + suffix;
    }

    public int getMedalId() {
        return medalId;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public String getMedalName() {
        return medalName;
    }

    public int getMedalType() {
        return medalType;
    }
}
