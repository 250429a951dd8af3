package com.evleto.live.component.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.databinding.CameraBinding
import app.device.ToastUtils
import app.res.LayoutRes
import app.ui.base.BaseToolbarFragment
import com.evleto.live.R
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener

/**
 * The face (liveness) check of real-name verification (nav realNameNextAction from AuthRealNameFragment): runs
 * the liveness SDK on the camera preview and, once the check passes, hands its token back to AuthRealNameFragment
 * as the fragment result "alive_token" and goes back there. A failed or timed-out check also goes back, with a
 * message, so the user can start again.
 */
class AliveDetectorFragment : BaseToolbarFragment<CameraBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.alive_detector_fragment)
    }

    override fun initView(binding: CameraBinding, savedInstanceState: Bundle?) {
        val detector = AliveDetector.getInstance()
        detector.init(requireContext(), binding.cameraPreview, BUSINESS_ID)
        detector.setDetectedListener(Listener(binding))
        detector.startDetect()
    }

    override fun onDestroyView() {
        AliveDetector.getInstance().stopDetect()
        super.onDestroyView()
    }

    private fun leave(message: Int) {
        ToastUtils.showResToast(message)
        navigateBack()
    }

    private inner class Listener(private val binding: CameraBinding) : DetectedListener {
        private var actions = emptyArray<ActionType>()

        override fun onReady(isInitSuccess: Boolean) {
            if (!isInitSuccess) leave(R.string.alive_check_failed)
        }

        override fun onActionCommands(actionTypes: Array<ActionType>) {
            actions = actionTypes
        }

        override fun onStateTipChanged(actionType: ActionType, stateTip: String) {
            binding.textView1.text = stateTip
            binding.textView2.text = getString(R.string.alive_check_step, actions.indexOf(actionType) + 1, actions.size)
        }

        override fun onCheck() {
            binding.textView1.setText(R.string.alive_checking)
        }

        override fun onPassed(isPassed: Boolean, token: String?) {
            if (!isPassed || token.isNullOrEmpty()) return leave(R.string.alive_check_failed)
            setFragmentResult("alive_token", bundleOf("alive_token" to token))
            navigateBack()
        }

        override fun onError(code: Int, msg: String?, token: String?) = leave(R.string.alive_check_failed)

        override fun onOverTime() = leave(R.string.alive_check_timeout)
    }

    private companion object {
        /** The liveness service's business id (placeholder). */
        const val BUSINESS_ID = "YOUR_LIVENESS_BUSINESS_ID"
    }
}
