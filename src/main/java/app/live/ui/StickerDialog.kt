/*
 * Shows a list of stickers fetched from "/Room/GetStickersInfo", with the "selectedUrl" argument
 * marking the initial selection. Tapping a sticker sends socket message 50204 carrying only its
 * id, then selects its url in the adapter and redraws the list. The adapter is created on the
 * first result only, and later emissions reuse it along with its original list.
 */
package app.live.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.adapter.ItemClickListener
import app.adapter.SelectableIdAdapter
import app.databinding.TextListBinding
import app.dialog.BindingDialogFragment
import app.net.ApiRequest
import app.rx.RequestBuilder
import app.navigation.applyBottomInsetPaddingOffset
import app.res.LayoutRes
import app.socket.sendMessage
import com.evleto.live.model.Sticker
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class StickerDialog : BindingDialogFragment<TextListBinding>(), ItemClickListener<Sticker> {

    private var stickerAdapter: SelectableIdAdapter? = null;

    override fun onItemClick(parent: ViewGroup, view: View, item: Sticker, position: Int) {
        // The message holds a new Sticker built from just the tapped item's id.
        sendMessage(50204, Sticker(item.id))
        // Selection is keyed by url, the same key used for the initial selection.
        stickerAdapter?.select(item.url);
        stickerAdapter?.notifyDataSetChanged();
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindingCreated(binding: TextListBinding, savedInstanceState: Bundle?) {
        applyBottomInsetPaddingOffset(binding.root)
        // Falls back to an empty string when the argument is missing.
        val url = arguments?.getString("selectedUrl") ?: ""
        val type = typeOf<List<Sticker>>().javaType
        val request = ApiRequest.create("/Room/GetStickersInfo").toObservable<List<Sticker>>(type)
        RequestBuilder.bind(request, this)
            .subscribe { list: List<Sticker> ->
                val recyclerView = binding.listView
                // Reuses an existing adapter so the current selection survives a repeated
                // emission.
                var adapter = stickerAdapter
                if (adapter == null) {
                    adapter = SelectableIdAdapter(url, list)
                    adapter.setOnItemClickListener(this)
                    stickerAdapter = adapter
                }
                recyclerView.setAdapter(adapter)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.layout_text_list)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog.window != null) {
            // Removes the dimming behind the dialog.
            dialog.window!!.setDimAmount(0.0f);
        }
        return dialog
    }


}
