package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import app.databinding.SettingFragmentBinding
import app.navigation.navigate
import app.res.LayoutRes
import app.res.R
import app.ui.base.BaseToolbarFragment

/**
 * The settings list, start page of the settings graph (SettingActivity): each row opens a page of the graph. The
 * toolbar takes its title from the destination's label.
 */
class SettingFragment : BaseToolbarFragment<SettingFragmentBinding>() {

    /** Row id to the graph destination it opens. */
    private val pages = mapOf(
        R.id.setting_phone to R.id.settingAlternatePage,
        R.id.setting_password to R.id.setPasswordFragment,
        R.id.setting_language to R.id.languageFragment,
        R.id.setting_font to R.id.fontAdjustFragment,
        R.id.setting_blacklist to R.id.blackListFragment,
        R.id.setting_about to R.id.aboutFragment,
        R.id.setting_cancel_account to R.id.cancelAccountFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.setting_fragment)
        addClickIds(*pages.keys.toIntArray())
    }

    override fun onBindingClick(binding: SettingFragmentBinding, view: View) {
        pages[view.id]?.let { navigate(it) }
    }
}
