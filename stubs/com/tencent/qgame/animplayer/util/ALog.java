// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.util.ALog (the player's log hook).
// No logger is installed here, so log stays null.
package com.tencent.qgame.animplayer.util;

public final class ALog {

    public static Object log;

    private ALog() {
    }
}
