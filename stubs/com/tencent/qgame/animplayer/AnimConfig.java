// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.AnimConfig (the configuration of a
// playing animation). The stand-in AnimView never renders a frame, so it holds nothing.
package com.tencent.qgame.animplayer;

public class AnimConfig {
}
