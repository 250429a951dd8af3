/*
 * Lets the user pick up to three labels for an anchor profile and saves them through a view model
 * shared with the parent fragment. The type argument chooses the list: 0 reads and writes talent,
 * and any other value reads and writes hobby. onCreate seeds the selection from the profile, and
 * onViewCreated builds one toggleable text view per configured label. Each tap toggles that
 * label's membership by ids and refreshes the count in the subtitle. The confirm button writes the
 * list back, calls editProfile and dismisses.
 */
package app.live.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.DialogFlowScrollBinding
import app.dialog.BindingDialogFragment
import app.device.DensityUtil
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.dpToPxInt
import app.navigation.intArgument
import app.viewmodel.AnchorProfileVM
import com.evleto.live.model.LabelItem
import com.evleto.live.model.UserProfile2
import kotlinx.coroutines.launch

/**
 * 主播标签选择对话框。
 */
class AnchorLabelDF : BindingDialogFragment<DialogFlowScrollBinding>() {
    companion object {
        fun newInstance(
            type: Int
        ): AnchorLabelDF {
            return AnchorLabelDF().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    private val type: Int by intArgument("type")

    /**
     * Scoped to the parent fragment, so this dialog must be shown as a child fragment and sees the
     * same profile and label config as its parent.
     */
    private val viewModel: AnchorProfileVM by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Working selection, capped at three by onClick; entries are matched by ids, not by object
     * identity.
     */
    private val selectedLabels = ArrayList<LabelItem>()

    /**
     * Read lazily on first use, which is onCreate; the same object is later mutated and handed to
     * editProfile on confirm.
     */
    private val anchor: UserProfile2 by lazy {
        viewModel.getProfile()
    }

    private fun updateTitle(bind: DialogFlowScrollBinding, size: Int) {
        val strRes = if (type == 0) {
            R.string.F5
        } else {
            R.string.A5
        }
        val action = getString(strRes)
        val countColor = resources.getColor(R.color.j)
        val ssb = SpannableStringBuilder(action)
        // Both spans start at this offset, which equals action.length, so only the appended count
        // gets the color and the 12dp size, e.g. " (2/3)" for two labels.
        val from = ssb.length
        ssb.append(" ($size/3)")
        ssb.setSpan(
            ForegroundColorSpan(countColor),
            from,
            ssb.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            AbsoluteSizeSpan(12, true),
            action.length,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bind.subtitleText.text = ssb
    }

    override fun DialogFlowScrollBinding.onClick(v: View) {
        // Confirm button: the selection replaces talent for type 0 or hobby otherwise, then the
        // edited profile goes to the view model before the dialog closes.
        if (v.id == R.id.rb) {
            if (type == 0) {
                anchor.talent = selectedLabels
            } else {
                anchor.hobby = selectedLabels
            }
            viewModel.editProfile(anchor)
            onDismissDialog()
            return
        }
        // Label views carry their index into the configured list as tag; a view without an Int tag
        // is ignored.
        val tag = v.tag as? Int ?: return
        lifecycleScope.launch {
            // The label is looked up again by index, so an index outside the current list ends the
            // tap with no change.
            val item = viewModel.getConfigLabels(type).getOrNull(tag) ?: return@launch
            val contain = selectedLabels.any {
                it.ids == item.ids
            }
            if (contain) {
                selectedLabels.removeAll {
                    it.ids == item.ids
                }
                v.isSelected = false
            } else if (selectedLabels.size < 3) {
                selectedLabels.add(item)
                v.isSelected = true
            }
            updateTitle(this@onClick, selectedLabels.size)
        }
    }

    override fun DialogFlowScrollBinding.onViewCreated(
        savedInstanceState: Bundle?
    ) {
        val scrollView = this.scrollView
        scrollView.applyBottomInsetPaddingOffset()
        actionText.text = getString(
            if (type == 0) {
                R.string.V7
            } else {
                R.string.U7
            }
        )
        updateTitle(this, viewModel.getProfile().getSelectedLabels(type).size)
        lifecycleScope.launch {
            val labels = viewModel.getConfigLabels(type)
            val hPad1 = DensityUtil.dpToPx(10F)
            val height = DensityUtil.dpToPx(38F)
            labels.forEachIndexed { index, label ->
                val textView = TextView(activity)
                textView.minWidth = dpToPxInt(100)
                textView.gravity = Gravity.CENTER
                textView.setPadding(hPad1, 0, hPad1, 0)
                textView.setSingleLine()
                textView.setBackgroundResource(R.drawable.N2)
                textView.setTextSize(14F)
                textView.text = label.label
                val stateList = AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.a
                )
                // Views start selected for labels already seeded in onCreate, matched by ids.
                textView.isSelected = selectedLabels.any {
                    it.ids == label.ids
                }
                textView.setTextColor(stateList)
                textView.tag = index
                textView.setOnClickListener(this@AnchorLabelDF)
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    height
                )
                val margin = dpToPxInt(7)
                lp.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
                flowLayout.addView(textView, lp)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.p)
        addClickIds(R.id.rb)
        // 回显用户标签
        selectedLabels.addAll(anchor.getSelectedLabels(type))
    }
}
