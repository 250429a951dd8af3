/*
 * Lets the user create a fan group or rename an existing one from a single text field. The mode
 * comes from the optional "label" argument. With a FriendGroup, the field is prefilled and the
 * button reads as rename. Without one, a new group is created. Submitting sends the trimmed name
 * to the Fans/GroupInfoPut endpoint and, on success, updates FanGroupManager before closing.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.net.ApiRequest
import app.config.FanGroupManager
import app.databinding.EditTextActionBinding
import app.dialog.BindingDialogFragment
import app.device.KeyboardUtils
import app.device.ToastUtils
import app.navigation.applyBottomInsetPaddingOffset
import app.rx.RequestBuilder
import app.error.ErrorHandler
import com.evleto.live.model.FriendGroup
import com.evleto.live.model.UserSession2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class GroupNameFragment : BindingDialogFragment<EditTextActionBinding>() {

    /**
     * Null when newInstance was called without a group, which selects create mode in every check
     * below.
     */
    private val label: FriendGroup? by lazy { arguments?.getParcelable("label") }

    @OptIn(ExperimentalStdlibApi::class)
    private fun submitGroup() {
        val name = binding.editText.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showToast(getString(app.res.StringRes.group_name_empty))
            return
        }

        // Create mode sends id 0, and the created group's id is taken from the response instead.
        val id = label?.id ?: 0
        // action 2 renames an existing group, 1 creates a new one
        val url = ApiRequest.url("Fans/GroupInfoPut")
            .withParam("useridx", UserSession2.get().idx)
            .withParam("action", if (label != null) 2 else 1)
            .withParam("id", id)
            .withParam("groupname", name)

        // The reply is parsed as an Int. It is used only as the new group's id in create mode,
        // while a rename keeps the original id.
        RequestBuilder.observe(url.setParser<Int>(typeOf<Int>().javaType), this)
            .subscribe({ newId ->
                ToastUtils.showToast(getString(app.res.StringRes.group_save_success))
                if (label != null) {
                    FanGroupManager.renameLabel(FriendGroup(id, name))
                } else {
                    FanGroupManager.addLabel(FriendGroup(newId, name))
                }
                onDismissDialog()
            }, { it ->
                ErrorHandler.handle(it, getString(app.res.StringRes.group_save_failed))
            })
    }

    override fun onBindingViewCreated(
        binding: EditTextActionBinding,
        savedInstanceState: Bundle?
    ) {
        if (label != null) {
            binding.submitView.setText(app.res.StringRes.group_rename)
            // The double-bang is needed because a delegated property cannot be smart-cast after
            // the null check. The cursor is placed at the end of the prefilled name.
            binding.editText.setText(label!!.groupName)
            binding.editText.setSelection(label!!.groupName?.length ?: 0)
        }
        binding.clickListener = this

        binding.editText.requestFocus()
        KeyboardUtils.showKeyboardDelayed(binding.editText,50)

        binding.root.applyBottomInsetPaddingOffset()
    }

    override fun onClick(v: View) {
        if (v.id == app.res.ResourceIds.submit) submitGroup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = app.res.LayoutRes.dialog_group_name
    }

    companion object {
        fun newInstance(label: FriendGroup? = null): GroupNameFragment {
            return GroupNameFragment().apply { arguments = Bundle().apply { putParcelable("label", label) } }
        }
    }
}
