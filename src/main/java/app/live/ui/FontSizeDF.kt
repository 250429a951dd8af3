/*
 * Shows a bottom dialog that hosts a FontResizeView, presets it to the given text size and
 * forwards its changes to a listener supplied by the caller.
 */
package app.live.ui

import android.os.Bundle
import app.R
import app.databinding.FragmentFontResizeBinding
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.floatArgument
import com.ljx.view.FontResizeView

class FontSizeDF : BindingDialogFragment<FragmentFontResizeBinding>(){
    companion object {
        @JvmStatic
        fun newInstance(
            textSize:Float
        ) : FontSizeDF {
            return FontSizeDF().apply {
                arguments = Bundle().apply {
                    putFloat("textSize", textSize)
                }
            }
        }
    }

    private val textSizeArg:Float by floatArgument("textSize")

    /**
     * Held only in this field and applied in onViewCreated. It must be set before the view is
     * created, and an instance rebuilt by the system has none.
     */
    private var fontChangeListener: FontResizeView.OnFontChangeListener? = null

    override fun FragmentFontResizeBinding.onViewCreated(
        savedInstanceState: Bundle?
    ) {
        // Leaves the content behind the dialog undimmed.
        dialog?.window?.setDimAmount(0f)
        val view = root
        view.applyBottomInsetPaddingOffset()
        fontResizeView.setOnFontChangeListener(fontChangeListener)
        // -1f means no preset, so the view keeps its own size.
        if (textSizeArg != -1f){
            fontResizeView.setFontSize(textSizeArg)
        }
    }

    fun setOnFontChangeListener(listener: FontResizeView.OnFontChangeListener?) {
        fontChangeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.H1)
    }
}
