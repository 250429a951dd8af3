/*
 * Lists language choices and shows a check mark on the row equal to selectedItem, which starts as
 * the app's current language.
 */
package app.adapter

import android.view.View
import app.config.LanguageManager
import app.databinding.SelectableTextBinding
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.LocaleText

/**
 * 語言選擇列表適配器
 *
 */
class SelectableTextAdapter(data: List<LocaleText>) :
    BaseBindingAdapter<LocaleText, SelectableTextBinding>(data, LayoutRes.itemSelectableText) {

    /**
     * Public and mutable. Rows show a new mark only when they are bound again, since nothing here
     * refreshes them.
     */
    var selectedItem: LocaleText = LanguageManager.getAppLanguage()

    override fun convert(holder: SelectableTextBinding, item: LocaleText, position: Int) {
        // An empty text stands for the default choice and shows the default-language string.
        holder.textView.text = if (item.text.isEmpty()) getString(holder, StringRes.languageDefault) else item.text
        // Matching uses ==, so the check depends on LocaleText equality rather than on identity.
        if (item == selectedItem) {
            holder.checkIcon.visibility = View.VISIBLE
        } else {
            holder.checkIcon.visibility = View.GONE
        }
    }

}
