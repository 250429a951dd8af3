package app.live.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.dialog.BaseDialogFragment

/**
 * Spinner shown while a request runs. Shown through BaseDialogFragment (tag: the class name) and
 * dismissed by whoever started the request. Uploads may show their percentage under it.
 */
class LoadingDialog : BaseDialogFragment() {

    private var progressText: TextView? = null

    /**
     * -1 until updateProgress is called; kept so a percentage given before the view exists shows.
     */
    private var progress = -1

    /**
     * Property form of isShowingDialog(), for callers that read it as a property.
     */
    val isShowingDialog: Boolean
        @JvmName("isShowingDialogValue") get() = isShowingDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val size = (80 * context.resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        progressText = text
        showProgress()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context), LinearLayout.LayoutParams(size, size))
            addView(text)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressText = null
    }

    /**
     * progress is in whole percent (0 to 100).
     */
    fun updateProgress(progress: Int) {
        this.progress = progress
        showProgress()
    }

    private fun showProgress() {
        val text = progressText ?: return
        text.visibility = if (progress < 0) View.GONE else View.VISIBLE
        text.text = "$progress%"
    }

    fun hideLoading() {
        dismiss()
    }
}
