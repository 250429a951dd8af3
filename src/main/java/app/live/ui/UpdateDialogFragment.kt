/*
 * Non-cancellable prompt built from a VersionInfo through newInstance, which stores its three
 * fields under the keys the argument delegates read. The image view is hidden when force_update is
 * 1. The update button opens the URL on the Google channel and otherwise downloads the APK. After
 * a forced download, ConfirmDialog's download notice is shown over this dialog. After an optional
 * one, a toast is shown and this dialog closes.
 */
package app.live.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.config.ApkDownloader
import app.databinding.ButtonImageBinding
import app.dialog.ClickableBindingDialogFragment
import app.device.ChannelUtils
import app.device.ToastUtils
import app.navigation.intArgument
import app.navigation.stringArgument
import app.navigation.stringArgumentWithDefault
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.VersionInfo

class UpdateDialogFragment : ClickableBindingDialogFragment<ButtonImageBinding>() {

    private val updateUrl by stringArgumentWithDefault("update_url")
    private val forceUpdate by intArgument("force_update")
    private val updateInfo by stringArgument("update_info")

    override fun onBindingCreated(binding: ButtonImageBinding, savedInstanceState: Bundle?) {
        // Only the value 1 hides the image; every other value shows it.
        binding.imageView.visibility = if (forceUpdate == 1) View.GONE else View.VISIBLE
        binding.firstText.text = updateInfo
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.closeButton -> {
                dismiss()
            }
            ResourceIds.updateButton -> {
                startUpdate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogUpdate)
        isCancelable = false
        addClickIds(ResourceIds.closeButton, ResourceIds.updateButton)
    }

    private fun startUpdate() {
        // On the Google channel the URL is handed to whatever app views it, instead of being
        // downloaded here.
        if (ChannelUtils.isGoogleChannel()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
            startActivity(intent)
        } else {
            val downloader = ApkDownloader()
            // The download always uses the same file name, whatever the URL.
            downloader.download(context, updateUrl, getString(StringRes.downloadTitle), "koko.apk")
            if (forceUpdate == 1) {
                // Made without newInstance, ConfirmDialog is the buttonless download notice that
                // cannot be cancelled, and this dialog stays open beneath it.
                val dialog = ConfirmDialog()
                dialog.showDialog(childFragmentManager)
            } else {
                ToastUtils.show(StringRes.updateDownloading)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(update: VersionInfo): UpdateDialogFragment {
            val updateFragment = UpdateDialogFragment()

            val bundle = Bundle().apply {
                // These keys must match the names given to the argument delegates at the top of
                // the class.
                putInt("force_update", update.isForceUpdate)
                putString("update_url", update.androidUrl)
                putString("update_info", update.updateInfo)
            }

            updateFragment.arguments = bundle
            return updateFragment
        }
    }
}
