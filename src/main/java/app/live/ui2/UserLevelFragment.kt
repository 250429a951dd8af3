/*
 * Shows the signed-in user's grade level. Once the view exists it observes the session's live
 * grade level and rebinds every field on each emission, taking the photo and nickname from the
 * current session. onCreate sets the title, toolbar style and layout beforehand.
 */
package app.live.ui2

import android.net.Uri
import android.os.Bundle
import app.databinding.UserCardBinding8
import com.evleto.live.model.GradeLevel
import app.navigation.addStatusBarTopMargin
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.UserSession2

class UserLevelFragment : BaseToolbarFragment<UserCardBinding8>() {

    /**
     * Levels above 100 get the high background. The remaining experience is nextExp minus exp, so
     * 500 and 320 show 180. The nickname is placed in genderText.
     */
    private fun bindLevelInfo(binding: UserCardBinding8, level: GradeLevel) {
        val backgroundResId = if (level.level > 100) ViewIds.levelBackgroundHigh else ViewIds.levelBackgroundNormal
        binding.infoLayout.setBackgroundResource(backgroundResId)
        binding.avatarView.setImageURI(Uri.parse(UserSession2.get().photo))
        binding.levelLayout.setLevel(level.level)
        binding.genderText.text = UserSession2.get().nickname
        binding.progressBar.progress = level.progress
        binding.ageText.text = getString(StringRes.levelExpFormat, level.exp)
        binding.nameText.text = getString(StringRes.levelFormat, level.level)
        binding.signText.text = getString(StringRes.levelRemainingExpFormat, level.nextExp - level.exp)
    }

    override fun onBindingCreated(binding: UserCardBinding8, savedInstanceState: Bundle?) {
        binding.avatarView.addStatusBarTopMargin()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // captured binding is not used after that.
        UserSession2.get().liveGradeLevel.observe(viewLifecycleOwner){
            bindLevelInfo(binding, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(StringRes.userLevelTitle)
        disableStatusBarPadding()
        enableLightToolbar()
        setLayoutId(LayoutRes.fragmentUserLevel)
    }
}
