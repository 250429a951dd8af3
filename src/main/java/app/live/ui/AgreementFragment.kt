/*
 * Shows an agreement dialog that cannot be cancelled. Its body text has two styled, tappable
 * phrases that open the user agreement and privacy pages through openWebUrlFromFragment. Accepting
 * posts AgreeStatus(true) on EventBus2, stores the agree_user_agreement flag and closes the
 * dialog. Declining only sends the task to the background, so the dialog is still showing when the
 * app returns and stays up until the user accepts.
 */
package app.live.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.R
import app.databinding.ScrollDetailBinding
import app.device.ImageUrls
import app.device.PrefsUtils
import app.dialog.ClickableBindingDialogFragment
import app.navigation.openWebUrlFromFragment
import app.config.EventBus2
import com.evleto.live.model.AgreeStatus

class AgreementFragment : ClickableBindingDialogFragment<ScrollDetailBinding>() {
    override fun onViewClick(binding: ScrollDetailBinding, v: View) {
        when (v.id) {
            R.id.agree_and_accepted -> {
                EventBus2.post(AgreeStatus(true))
                PrefsUtils.putBoolean2("agree_user_agreement", true)
                onDismissDialog()
            }

            R.id.not_agree -> {
                // The dialog is not dismissed here, so the user is back on it when the task
                // returns to the foreground.
                activity?.moveTaskToBack(true)
            }
        }
    }

    override fun onBindingCreated(binding: ScrollDetailBinding, savedInstanceState: Bundle?) {
        binding.setClickHandler(this)

        val content = getString(R.string.register_tips_content3)
        val userAgreement = getString(R.string.user_agreement)
        val privacyPolicy = getString(R.string.privacy_policy)

        // Only the first occurrence of each phrase is styled. Each phrase is expected to appear in
        // content, because indexOf returns -1 when it does not.
        val userAgreementStart = content.indexOf(userAgreement)
        val privacyPolicyStart = content.indexOf(privacyPolicy)

        val spannableString = SpannableString(content)

        // The color span and the clickable span below cover the same range, so the tappable phrase
        // is drawn in this color.
        val uaColorSpan =
            ForegroundColorSpan(Color.parseColor("#FF88BB"))
        spannableString.setSpan(
            uaColorSpan,
            userAgreementStart,
            userAgreementStart + userAgreement.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        val ppColorSpan =
            ForegroundColorSpan(Color.parseColor("#FF88BB"))
        spannableString.setSpan(
            ppColorSpan,
            privacyPolicyStart,
            privacyPolicyStart + privacyPolicy.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        val uaSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebUrlFromFragment(
                    this@AgreementFragment, ImageUrls.appURL + "/about/user-agreement"
                )
            }

            // Not calling super stops ClickableSpan from applying its default link color, so the
            // ForegroundColorSpan color shows and only the underline is added.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }

        }
        spannableString.setSpan(
            uaSpan,
            userAgreementStart,
            userAgreementStart + userAgreement.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        val ppSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebUrlFromFragment(
                    this@AgreementFragment,
                    ImageUrls.appURL + "/about/privacy"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }

        }

        // The text of a SpannableString cannot be edited, so the different inclusive and exclusive
        // flags have no visible effect here.
        spannableString.setSpan(
            ppSpan,
            privacyPolicyStart,
            privacyPolicyStart + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.titleText.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentLayoutId = R.layout.scroll_detail
        //禁止回退
        isCancelable = false
    }
}
