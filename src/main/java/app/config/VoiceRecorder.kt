/*
 * Records microphone audio to an AAC ADTS file through one shared MediaRecorder. start releases
 * any previous recorder before configuring a new one, and getAmplitudeLevel maps the recorder's
 * peak amplitude to a small level number.
 */
package app.config

import android.media.MediaRecorder
import java.io.File
import java.io.IOException

object VoiceRecorder {

    private var mediaRecorder: MediaRecorder? = null

    fun start(outputFile: File) {
        try {
            release()
            val recorder = MediaRecorder()
            mediaRecorder = recorder
            recorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(outputFile.path)
                // If prepare or start throws, the catch below releases the recorder and mediaRecorder becomes null.
                prepare()
                start()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            release()
        } catch (e: IOException) {
            e.printStackTrace()
            release()
        }
    }

    fun release() {
        mediaRecorder?.reset()
        mediaRecorder?.release()
        mediaRecorder = null

    }

    /**
     * Divides the peak sampled since the last call by 1500, adds 1 and caps the result at levels.
     * A peak of 4500 gives 4, 0 gives 1, and 30000 with levels 7 gives 7. With no recorder, the !!
     * throws and 1 is returned.
     */
    fun getAmplitudeLevel(levels: Int): Int {
        return try {
            (mediaRecorder!!.maxAmplitude / 1500 + 1).coerceAtMost(levels)
        } catch (e: Exception) {
            1
        }
    }

}
