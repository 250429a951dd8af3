/*
 * Shows a dialog for one bag item, identified by the goodsId argument, that lets the user either
 * use the item or send it to another user. Using it goes through the parent fragment's
 * ItemSelectVM. Sending is a three-step flow: clearButton reveals the user-id entry, searchButton
 * looks up that user, and sendButton posts the transfer. One loading dialog is created lazily and
 * shared by the use and send paths to cover their requests.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dialog.ClickableBindingDialogFragment
import app.databinding.DialogButtonsBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringIds
import app.device.ToastUtils
import app.viewmodel.ItemSelectVM
import com.evleto.live.model.UserSession2
import com.evleto.live.model.UserProfile3
import live.http.ErrorPresenter
import live.http.HttpWrapper
import app.net.ApiRequest
import app.rx.send
import app.rx.SchedulerProvider
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class BagGoodsFragment : ClickableBindingDialogFragment<DialogButtonsBinding>() {

    /**
     * Scoped to the parent fragment, so a selection made here is seen by the parent;
     * requireParentFragment throws if this dialog is not hosted as a child fragment.
     */
    private val goodsViewModel: ItemSelectVM by viewModels({ requireParentFragment() })
    /**
     * Read lazily from the arguments set by newInstance; a missing key gives 0 from getInt.
     */
    private val goodsId: Int by lazy { requireArguments().getInt("goodsId") }

    /**
     * Stays null until the first request and is then reused, so every show and dismiss acts on the
     * same instance.
     */
    private var bagDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutRes(LayoutRes.bagGoods)
    }

    override fun onBindingCreated(binding: DialogButtonsBinding, savedInstanceState: Bundle?) {
        binding.clickHandler = this
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.cancelButton    -> onDismissDialog()
            ResourceIds.closeButton     -> onDismissDialog()
            ResourceIds.goodsButton     -> {
                // Passes 1 and goodsId, with callbacks that show and hide the loading dialog; this
                // dialog is closed right after the call is made, not after it completes.
                goodsViewModel.selectItem(1, goodsId, { showBagDialog() }, { dismissBagDialog() })
                onDismissDialog()
            }
            ResourceIds.clearButton  -> {
                // Switches from the first step to the second, where the target user id is typed
                // into inputField.
                viewBinding.descriptionText.text = getString(StringIds.sendToOtherUserHint)
                viewBinding.firstGroup.visibility = View.GONE
                viewBinding.secondGroup.visibility = View.VISIBLE
            }
            ResourceIds.searchButton -> {
                loadAnchorInfo()
            }
            ResourceIds.sendButton   -> {
                // touseridx takes the input text as typed. doOnSubscribe and doFinally keep the
                // loader up for the whole request, whether it succeeds or fails.
                val request = ApiRequest.getUrl("/BagInfo/SendBagGoods")
                    .add("id", goodsId)
                    .add("useridx", UserSession2.get().idx)
                    .add("touseridx", viewBinding.inputField.text.toString())
                    .parse<String>(typeOf<String>().javaType)
                    .subscribeOn(SchedulerProvider.io())
                    .doOnSubscribe { showBagDialog() }
                    .doFinally { dismissBagDialog() }
                // Only success closes the dialog; on error ErrorPresenter reports it and the user
                // can retry.
                request.send(this).subscribe({
                    ToastUtils.showToast(getString(StringIds.sendSuccess))
                    onDismissDialog()
                }, { ErrorPresenter(it).show() })
            }
        }
    }

    private fun loadAnchorInfo() {
        val userIdText = viewBinding.inputField.text.toString()

        val userId = userIdText.toLongOrNull()
        // Example: "12345" is rejected for length, "12345a" is rejected because toLongOrNull
        // returns null, and "123456" passes.
        if (userIdText.length < 6 || userId == null) {
            ToastUtils.showToast(getString(StringIds.userIdTooShort))
            return
        }

        HttpWrapper.fetchUserInfoRx(userId)
            .send(this)
            .subscribe({ userProfile: UserProfile3 ->
                viewBinding.labelText.text = userProfile.userBase.anchorName
                viewBinding.previewPicture.load(userProfile.userBase.smallPic, 55)
                // Hides every other group so only the found user's card in thirdGroup is visible.
                viewBinding.descriptionText.visibility = View.GONE
                viewBinding.firstGroup.visibility = View.GONE
                viewBinding.secondGroup.visibility = View.GONE
                viewBinding.thirdGroup.visibility = View.VISIBLE
            }, { ErrorPresenter(it).show() })
    }

    private fun showBagDialog() {
        if (bagDialog == null) {
            bagDialog = LoadingDialog()
        }
        // Called on every request, even when the instance already exists.
        bagDialog?.show(childFragmentManager)
    }

    private fun dismissBagDialog() {
        bagDialog?.onDismissDialog()
    }

    companion object {

        /**
         * Keeps goodsId in the fragment arguments, so Android restores it when it recreates the
         * fragment.
         */
        fun newInstance(goodsId: Int): BagGoodsFragment {
            return BagGoodsFragment().apply {
                arguments = Bundle().apply {
                    putInt("goodsId", goodsId)
                }
            }
        }
    }
}
