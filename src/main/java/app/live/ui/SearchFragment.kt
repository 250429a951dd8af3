/*
 * Lets the user search for other users and start a PK challenge from a bottom sheet, or start one
 * with no chosen opponent. Focusing the search input switches the sheet into search mode, expands
 * it and shows the saved search terms as tappable chips. Searches run through searchViewModel,
 * whose list feeds the adapter and decides whether the empty or history panel shows. Each search
 * term is saved per user in preferences (most recent first, up to 10) and cached in searchHistory.
 * Starting a PK first checks that recordViewModel is idle, then opens PkMatchFragment.
 */
package app.live.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapter.LivingListAdapter
import app.databinding.SearchPageBinding
import app.device.KeyboardUtils
import app.device.PrefsUtils
import app.device.ToastUtils
import app.dialog.BindingDialogFragment
import app.live.ui.LoadMoreListFragment as LiveMessage
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.dpToPxInt
import app.viewmodel.CountdownViewModel
import app.viewmodel.LiveStatusViewModel
import app.viewmodel.PkUserViewModel
import com.evleto.live.model.LaunchPk
import com.evleto.live.model.UserInfo
import com.evleto.live.model.UserSession2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.res.ViewIds
import app.adapter.ClickListener
import app.adapter.ItemClickListener

/** Search/create PK fragment. */
class SearchFragment : BindingDialogFragment<SearchPageBinding>(), ClickListener, ItemClickListener<Any> {
    private val searchViewModel: PkUserViewModel by viewModels()
    private val recordViewModel: LiveStatusViewModel by activityViewModels()
    private val userViewModel: CountdownViewModel by activityViewModels()
    /**
     * Cache of saved search terms, null until loadSearchRecord first reads preferences;
     * saveSearchRecord replaces it and clearHistory empties it.
     */
    private var searchHistory: MutableSet<String>? = null

    /** A bottom sheet, which the search input expands when it gets the focus. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    /**
     * Registers the layout, a 450dp sheet height and the ids whose clicks go to onBindingClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.searchPage)
        setSheetHeight(dpToPxInt(450))
        addClickIds(
            ResourceIds.clearInput, ResourceIds.liveMessage, ResourceIds.pkSetting, ResourceIds.randomPk,
            ResourceIds.clearHistory, ResourceIds.cancelSearch
        )
    }

    /**
     * Fixed button ids are matched first; any other view with a String tag is a history chip,
     * because addHistoryChip tags each chip with its term and sets this fragment as its click
     * listener.
     */
    override fun onBindingClick(binding: SearchPageBinding, v: View) {
        when {
            // Undoes the switch into search mode made by the focus listener, then empties the
            // input and hides the keyboard.
            v.id == ResourceIds.cancelSearch -> {
                binding.rootLayout.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                binding.bottomLayout.visibility = View.GONE
                binding.searchInput.setText("")
                searchViewModel.applyFilter()
                KeyboardUtils.hideEditTextKeyboard(binding.searchInput)
                binding.searchInput.clearFocus()
            }
            v.id == ResourceIds.clearInput -> binding.searchInput.setText("")
            v.id == ResourceIds.randomPk -> onSendClick()
            v.id == ResourceIds.liveMessage -> LiveMessage().showDialog(childFragmentManager)
            v.id == ResourceIds.pkSetting -> PkSettingFragment().showDialog(childFragmentManager)
            v.id == ResourceIds.clearHistory -> clearHistory()
            // Puts the chip's term in the input with the cursor at the end, then searches again,
            // which also moves the term to the front of the history.
            v.tag is String -> { val text = v.tag as String; binding.searchInput.setText(text); binding.searchInput.setSelection(text.length); performSearch(text) }
        }
    }

    override fun onBindingViewCreated(binding: SearchPageBinding, savedInstanceState: Bundle?) {
        applyBottomInsetPaddingOffset(binding.listView)
        binding.cancelText.text = Html.fromHtml(getString(StringRes.cancelLabel))
        val liveData = searchViewModel.listLiveData
        // An empty result with text in the input shows the empty panel, and an empty result with
        // no text shows the history panel. The adapter is built once from the first emitted list;
        // later emissions only call notifyDataSetChanged.
        liveData.observe(viewLifecycleOwner) { result ->
            val empty = result == null || result.isEmpty()
            val hasQuery = binding.searchInput.text.isNotEmpty()
            binding.emptyLayout.visibility = if (empty && hasQuery) View.VISIBLE else View.GONE
            binding.bottomLayout.visibility = if (empty && !hasQuery) View.VISIBLE else View.GONE
            val adapter = binding.listView.adapter
            if (adapter == null) {
                val newAdapter = LivingListAdapter(result!!)
                newAdapter.setOnItemChildClickListener(this)
                newAdapter.setOnItemClickListener(this)
                binding.listView.adapter = newAdapter
            } else adapter.notifyDataSetChanged()
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // leftIcon is shown only while the input has text, and emptying the input also clears
            // the search filter.
            override fun afterTextChanged(editable: Editable?) {
                binding.leftIcon.visibility = if (editable == null || editable.isEmpty()) View.GONE else View.VISIBLE
                if (editable == null || editable.isEmpty()) searchViewModel.clearFilter()
            }
        })
        // Searches only on ACTION_UP, so one Enter press runs one search; returning true consumes
        // the key.
        binding.searchInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) { performSearch(binding.searchInput.text.toString()); true } else false
        }
        // Gaining focus enters search mode, reloads the history chips and expands the sheet; the
        // cast works because onCreateDialog always returns a BottomSheetDialog.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.rootLayout.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.VISIBLE
                searchViewModel.clearFilter()
                refreshHistory()
                val sheetDialog = dialog as BottomSheetDialog
                sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Only a tap on the launchPk child acts; a position outside the current list, or an item that
     * is not a UserInfo, is ignored. The PK goes from the signed-in user to the tapped user.
     */
    override fun onItemClick(view: View, position: Int) {
        if (view.id == ResourceIds.launchPk) {
            val user = searchViewModel.listLiveData.value?.getOrNull(position) as? UserInfo ?: return
            val currentUser = UserSession2.get()
            val launchPk = LaunchPk().apply { fromId = currentUser.idx; fromHead = currentUser.photo; fromName = currentUser.nickname; toId = user.userId; toHead = user.smallpic; toName = user.nickname }
            sendMessage(launchPk)
        }
    }

    /**
     * Any other item tap on a UserInfo opens that user's page.
     */
    override fun onUserItemClick(parent: ViewGroup, view: View, item: Any, position: Int) { if (item is UserInfo) IntentNavigator.openUserCenterIfValid(this, item.userId) }

    private fun onSendClick() { sendMessage() }
    private fun performSearch(text: String) { searchViewModel.search(text); saveSearchRecord(text) }

    /**
     * Keeps the chips and the stored list in the same order. Example: with history [a, b, c],
     * searching b removes the b chip and inserts it first, giving [b, a, c]. With 10 saved terms,
     * a new term makes 11; the list is cut to 10 and the last chip is removed. Empty text is not
     * saved.
     */
    private fun saveSearchRecord(text: String) {
        if (TextUtils.isEmpty(text)) return
        for (index in 0 until binding.tagLayout.childCount) {
            val child = binding.tagLayout.getChildAt(index)
            if (child.tag == text) { binding.tagLayout.removeView(child); break }
        }
        addHistoryChip(text, 0)
        // Most recent term first, at most 10 terms kept
        val next = loadSearchRecord().toMutableSet().apply { remove(text) }.toMutableList()
        next.add(0, text)
        val limited = next.subList(0, next.size.coerceAtMost(10))
        while (binding.tagLayout.childCount > limited.size) binding.tagLayout.removeViewAt(binding.tagLayout.childCount - 1)
        searchHistory = limited.toMutableSet()
        binding.subtitleText.visibility = if (limited.isNotEmpty()) View.VISIBLE else View.GONE
        // Stored as one comma-joined string under a key holding the current user's id, so each
        // account keeps its own history.
        val joined = buildString { limited.forEachIndexed { index, item -> if (index > 0) append(","); append(item) } }
        PrefsUtils.putString2("pk_search_record_${UserSession2.get().idx}", joined)
    }

    /**
     * An index of -1 appends the chip and 0 puts it first; the tag holds the term so clicks and
     * duplicate checks can find it.
     */
    private fun addHistoryChip(text: String, index: Int = -1) {
        val horizontal = dpToPxInt(10); val height = dpToPxInt(26)
        val chip = TextView(requireContext()).apply { gravity = Gravity.CENTER; setPadding(horizontal, 0, horizontal, 0); setSingleLine(); setBackgroundResource(ViewIds.searchRecordBackground); textSize = 12f; this.text = text; setTextColor(Color.parseColor("#585A6B")); tag = text; setOnClickListener(this@SearchFragment) }
        binding.tagLayout.addView(chip, index, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).apply { setMargins(horizontal, horizontal / 2, horizontal, horizontal / 2) })
    }

    /**
     * Clears the stored value, the cache and all chips together so they stay in step.
     */
    private fun clearHistory() { PrefsUtils.putString2("pk_search_record_${UserSession2.get().idx}", ""); searchHistory?.clear(); binding.tagLayout.removeAllViews(); binding.subtitleText.visibility = View.GONE }

    /**
     * Returns the cache once it is set, so preferences are read at most once per fragment
     * instance; an empty stored value gives an empty set, which is cached too.
     */
    private fun loadSearchRecord(): MutableSet<String> {
        searchHistory?.let { return it }
        val values = mutableListOf<String>()
        val stored = PrefsUtils.getString2("pk_search_record_${UserSession2.get().idx}", "")
        if (!TextUtils.isEmpty(stored)) values.addAll(stored!!.split(",").toList())
        return values.toMutableSet().also { searchHistory = it }
    }

    /**
     * Rebuilds every chip from the history in order, appending each one.
     */
    private fun refreshHistory() { val history = loadSearchRecord(); binding.tagLayout.removeAllViews(); if (history.isEmpty()) binding.subtitleText.visibility = View.GONE else history.forEach { addHistoryChip(it) } }

    /**
     * Refuses with a toast unless recordViewModel is idle. Without a LaunchPk, the current user is
     * the sender and 0 is the target. The LaunchPk, which may be null, is stored in
     * userViewModel.room before the match dialog opens on the parent fragment manager.
     */
    private fun sendMessage(launchPk: LaunchPk? = null) {
        if (!recordViewModel.isIdle()) { ToastUtils.showResToast(StringRes.pkUnavailable); return }
        val fromId = launchPk?.fromId ?: UserSession2.get().idx
        val toId = launchPk?.toId ?: 0L
        recordViewModel.start(fromId, toId)
        userViewModel.room = launchPk
        PkMatchFragment.FACTORY.newInstance(true).showDialog(parentFragmentManager)
    }
}
