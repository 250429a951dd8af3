package app.svga

import com.opensource.svgaplayer.proto.AudioEntity

/**
 * Copies an AudioEntity's timing fields and turns missing ones into 0; both pending frames start
 * null.
 */
class SvgaAudioData(audioItem: AudioEntity) {

  val startFrame = audioItem.startFrame ?: 0

  val endFrame = audioItem.endFrame ?: 0

  val audioKey = audioItem.audioKey


  val startTime = audioItem.startTime ?: 0

  val totalTime = audioItem.totalTime ?: 0

  var pendingStartFrame = null as Int?

  var pendingEndFrame = null as Int?
}
