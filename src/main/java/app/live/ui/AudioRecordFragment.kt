/*
 * Runs a recording dialog that cannot be cancelled. When its binding is created, it starts
 * VoiceRecorder writing to a new timestamped .aac file in the external cache audio folder, then
 * reads the amplitude every 100 ms to swap the volume icon. Callers drive the rest: updateStatus
 * switches between the recording look and the release-to-cancel look, stopRecording throws the
 * take away, and finishRecording returns it as a TimedFile. recordFile and startTime are set when
 * recording starts and are read by both ending methods.
 */
package app.live.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.R
import app.config.VoiceRecorder
import app.databinding.TwoImageTextBinding
import app.dialog.ClickableBindingDialogFragment
import io.reactivex.rxjava3.functions.Function
import com.evleto.live.model.TimedFile
import java.io.File
import java.util.concurrent.TimeUnit
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class AudioRecordFragment : ClickableBindingDialogFragment<TwoImageTextBinding>() {
    /**
     * The incoming integer is ignored; every start value maps to the same Observable.interval(0, 100 ms) call.
     */
    object IntervalProvider : Function<Int, ObservableSource<Long>> {

        override fun apply(integer: Int): ObservableSource<Long> {
            return Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
        }

    }

    /**
     * Set when recording starts; finishRecording measures the length of the take from this value.
     */
    private var startTime = 0L
    private var recordFile: File? = null
    private lateinit var outputDir: File

    private fun resetViews() {
        binding.titleText.text = getString(R.string.long_press_record_audio)
        binding.rightImage.visibility = View.GONE
        binding.leftImage.setImageResource(R.drawable.ic_record_default)
    }

    private fun setVolumeIcon(index: Int) {
        if (!hasBinding()) return
        // Looks up a drawable named vol followed by the level; getIdentifier returns 0 when no
        // such drawable exists.
        val resId = resources.getIdentifier("vol$index", "drawable", "com.js.ls")
        binding.rightImage.setImageResource(resId)
    }

    /**
     * Cancel path: the file is deleted and nothing is handed back to the caller.
     */
    fun stopRecording() {
        VoiceRecorder.release()
        if (recordFile?.exists() == true) {
            recordFile?.delete()
        }
        onDismissDialog()
    }

    fun updateStatus(status: Int) {
        if (!hasBinding()) return
        // Status 1 shows the recording look with the volume icon, and 2 shows the cancel hint
        // without it; any other value changes nothing.
        when (status) {
            1 -> {
                binding.titleText.text = getString(R.string.release_to_send_audio)
                binding.leftImage.setImageResource(R.drawable.ic_record_recording)
                binding.rightImage.visibility = View.VISIBLE
            }
            2 -> {
                binding.titleText.text = getString(R.string.swipe_up_release_to_cancel_audio)
                binding.leftImage.setImageResource(R.drawable.ic_record_cancel)
                binding.rightImage.visibility = View.GONE
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.CustomDialog)
    }

    override fun onBindingCreated(binding: TwoImageTextBinding, savedInstanceState: Bundle?) {
        // No subscribeOn is applied, so this block runs on the calling thread during
        // onBindingCreated. The 1 it emits only triggers IntervalProvider.
        Observable.fromCallable {
            val file = File(outputDir, "${System.currentTimeMillis()}.aac")
            recordFile = file
            VoiceRecorder.start(file)
            startTime = System.currentTimeMillis()
            1
        }.flatMap(IntervalProvider).lifeOnMain(viewLifecycleOwner).subscribe {
            val level = VoiceRecorder.getAmplitudeLevel(6)
            setVolumeIcon(level)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        parentLayoutId = R.layout.two_image_text
        // Makes sure the audio folder exists before any recording file is created inside it.
        val dir = File(requireContext().externalCacheDir, "audio")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        outputDir = dir
    }

    fun finishRecording(): TimedFile? {
        VoiceRecorder.release()
        val duration = System.currentTimeMillis() - startTime

        // Takes under 500 ms are dropped: the file is deleted, the long-press hint shows for 800
        // ms before the dialog closes, and the method returns null.
        if (duration < 500) {
            if (recordFile?.exists() == true) {
                recordFile?.delete()
            }
            resetViews()
            Observable.timer(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).lifeOnMain(this).subscribe {
                onDismissDialog()
            }
            return null
        }

        onDismissDialog()
        // The duration is given in whole seconds, at least one. For example, 700 ms is raised to
        // 1000 and gives 1000 / 1000 = 1, while 2600 ms gives 2.
        return TimedFile(duration.coerceAtLeast(1000L) / 1000, recordFile)
    }
}
