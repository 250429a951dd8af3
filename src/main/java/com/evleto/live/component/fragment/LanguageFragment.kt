/*
 * Shows a fixed list of languages and changes the app language when the user applies a choice.
 * Tapping a row only records it as the adapter's selected item; the apply menu item reads that
 * selection back. If it differs from the current app language, it is saved and set, and
 * MainActivity is restarted in a fresh task. Otherwise the screen just closes. onCreate sets the
 * title and layout, and onBindingCreated later installs the adapter that the other methods look
 * up.
 */
package com.evleto.live.component.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.adapter.SelectableTextAdapter
import app.config.LanguageManager
import app.databinding.RecyclerBinding
import app.device.PrefsUtils
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.MenuRes
import app.res.ResourceIds
import app.res.StringRes
import app.ui.base.BaseToolbarFragment
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.model.LocaleText

class LanguageFragment : BaseToolbarFragment<RecyclerBinding>(), ItemClickListener<LocaleText> {
    private fun applyLanguage() {
        // Returns silently if the adapter has not been installed yet or is of another type.
        val adapter = binding.recyclerView.adapter as? SelectableTextAdapter ?: return
        val selected = adapter.selectedItem
        // Saving and restarting happen only when the chosen entry differs from the current
        // language. Picking the language already in use just finishes the activity.
        if (LanguageManager.getAppLanguage() != selected) {
            // The choice is stored by its toString form under "momo_language" before the running
            // language is switched.
            PrefsUtils.putString2("momo_language", selected.toString())
            LanguageManager.setAppLanguage(selected)
            // restart the main screen so the new locale takes effect
            val intent = Intent(activity, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK discards the existing task, so no activity built
            // with the old locale remains on the back stack.
            IntentFlagSetter.applyNewTaskFlags(intent)
            startActivity(intent)
            // Returning here skips finish(), since the cleared task already removes this activity.
            return
        }

        requireActivity().finish()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(MenuRes.languageMenu, menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // super is still called for every item, so the base class can handle its own menu entries.
        if (menuItem.itemId == ResourceIds.menuApply) {
            applyLanguage()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: LocaleText,
        position: Int,
    ) {
        val adapter = binding.recyclerView.adapter as? SelectableTextAdapter ?: return
        // A full rebind is needed so that the previously selected row is redrawn as unselected
        // too.
        adapter.selectedItem = item
        adapter.notifyDataSetChanged()
    }

    override fun onBindingCreated(
        binding: RecyclerBinding,
        savedInstanceState: Bundle?,
    ) {
        val list = ArrayList<LocaleText>()
        // List order is display order; the visible labels come from string resources.
        list.add(LocaleText("", "", ""))
        list.add(LocaleText("fil", "PH", getString(StringRes.languageFilipino)))
        list.add(LocaleText("zh", "", getString(StringRes.languageChinese)))
        list.add(LocaleText("en", "", getString(StringRes.languageEnglish)))
        binding.recyclerView.adapter = SelectableTextAdapter(list).apply { setOnItemClickListener(this@LanguageFragment) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle2(getString(StringRes.languageTitle))
        setLayoutId(LayoutRes.fragmentLanguage)
    }

    private object IntentFlagSetter {
        fun applyNewTaskFlags(intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
