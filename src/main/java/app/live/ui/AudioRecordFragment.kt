package app.live.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.R
import app.config.VoiceRecorder
import app.databinding.TwoImageTextBinding
import app.dialog.ClickableBindingDialogFragment
import bc.e_2
import com.evleto.live.model.TimedFile
import java.io.File
import java.util.concurrent.TimeUnit
import mb.h
import xb.c_2
import yb.h_2
import yb.j_2

class AudioRecordFragment : ClickableBindingDialogFragment<TwoImageTextBinding>() {
    /**
     * The incoming integer is ignored; every start value maps to the same h_2.x(0, 100 ms) call.
     */
    object IntervalProvider : e_2<Int, j_2<Long>> {

        override fun a(integer: Int): j_2<Long> {
            return h_2.x(0L, 100L, TimeUnit.MILLISECONDS)
        }

    }

    private var startTime = 0L
    private var recordFile: File? = null
    private lateinit var outputDir: File

    private fun resetViews() {
        binding.titleText.text = getString(R.string.long_press_record_audio)
        binding.rightImage.visibility = View.GONE
        binding.leftImage.setImageResource(R.drawable.ic_record_default)
    }

    private fun setVolumeIcon(index: Int) {
        // Volume ticks can still arrive after the view is gone, so they are dropped without a
        // binding.
        if (!hasBinding()) return
        // The name is "vol" plus the level, looked up in package "com.js.ls"; getIdentifier
        // returns 0 when no such drawable exists.
        val resId = resources.getIdentifier("vol$index", "drawable", "com.js.ls")
        binding.rightImage.setImageResource(resId)
    }

    /**
     * Cancels the recording: the recorder is released and any partial file is deleted before
     * closing.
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
        h_2.u {
            // onCreate has already set outputDir here, since it runs before the view is created.
            val file = File(outputDir, "${System.currentTimeMillis()}.aac")
            recordFile = file
            VoiceRecorder.start(file)
            // Set after VoiceRecorder.start returns, so the measured duration excludes start-up
            // time.
            startTime = System.currentTimeMillis()
            1
        }.q(IntervalProvider).h(viewLifecycleOwner).b {
            val level = VoiceRecorder.getAmplitudeLevel(6)
            setVolumeIcon(level)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        parentLayoutId = R.layout.two_image_text
        val dir = File(requireContext().externalCacheDir, "audio")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        outputDir = dir
    }

    fun finishRecording(): TimedFile? {
        VoiceRecorder.release()
        val duration = System.currentTimeMillis() - startTime

        // Recordings under 500 ms are discarded. The views reset to the idle prompt and the dialog
        // closes 800 ms later, so the caller receives null.
        if (duration < 500) {
            if (recordFile?.exists() == true) {
                recordFile?.delete()
            }
            resetViews()
            h_2.P(800L, TimeUnit.MILLISECONDS).E(c_2.e()).h(this).b {
                onDismissDialog()
            }
            return null
        }

        onDismissDialog()
        // Whole seconds, at least 1: 700 ms gives 1, 1500 ms gives 1 and 2999 ms gives 2.
        return TimedFile(duration.coerceAtLeast(1000L) / 1000, recordFile)
    }
}
