// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.util.ScaleType.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    CENTER_CROP
}
