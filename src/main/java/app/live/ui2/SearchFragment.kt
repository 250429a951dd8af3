/*
 * Runs a search screen with three parts: a random pick of recommended live anchors, the signed-in
 * user's past keywords as tappable tags, and paged results that mix users, families and rooms.
 * onBindingCreated wires the adapters, loads recommendations and history, and hooks Enter and the
 * search button to search. search resets the keyword and page, and searchUsers fetches one page.
 * On success it fills resultList, stores the keyword and advances page. Load-more repeats the
 * fetch with the saved keyword while page is within totalPage. History is stored in preferences as
 * one comma-joined string per user.
 */
package app.live.ui2

import app.adapter.AnchorListAdapter
import app.adapter.SearchResultAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingFragment
import com.evleto.live.component.view.FlowLayout
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.RoomPage
import com.evleto.live.model.RoomListPage
import com.evleto.live.model.FamilyItem
import com.evleto.live.model.RoomInfo3
import com.evleto.live.model.UserSession2
import com.evleto.live.model.UserSummary2
import app.databinding.SearchBinding
import app.device.DensityUtil
import app.device.KeyboardUtils
import app.device.PrefsUtils
import app.net.ApiRequest
import app.navigation.IntentNavigator
import app.navigation.fitStatusBar
import app.adapter.ItemClickListener
import app.rx.RequestBuilder
import res.DrawableIds
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import app.rx.SchedulerProvider
import app.error.ErrorHandler
import java.util.Collections
import java.util.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SearchFragment : BaseBindingFragment<SearchBinding>(), ItemClickListener<Any> {

    override fun onBindingCreated(b: SearchBinding, i: Bundle?) {
      b.clSearch.fitStatusBar()
        // The adapter keeps recommendList, which updateRecommend refills in place.
        val adapter = AnchorListAdapter(recommendList)
        adapter.itemClickListener = object : ItemClickListener<AnchorProfile> {
            override fun onItemClick(parent: ViewGroup, view: View, anchorProfile: AnchorProfile, position: Int) {
                IntentNavigator.enterRoomFromFragment(this@SearchFragment, anchorProfile)
            }
        }
        recommendAdapter = adapter
        with(b.recommendRecyclerView) {
            this.adapter = recommendAdapter
            // Any scroll state change on the recommendations closes the keyboard.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    KeyboardUtils.hideKeyboard(activity)
                }
            })
        }

        resultAdapter = SearchResultAdapter(resultList)
        resultAdapter!!.itemClickListener = this
        with(b.resultList) {
            this.adapter = resultAdapter
            // onLoadMore's result tells the list whether another page request was started.
            setOnLoadMoreListener { onLoadMore(b) }
        }
        loadRecommend()
        showHistory()
        with(b.etInput) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Blank text brings back the history view and hides results. The count text
                // depends on isEmpty instead, so whitespace-only input still shows it.
                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null || editable.isBlank()) {
                        b.historyList.visibility = View.VISIBLE
                        b.rootLayout.visibility = View.VISIBLE
                        b.hintText.visibility = View.VISIBLE
                        b.resultList.visibility = View.GONE
                        b.hintText.visibility = View.GONE
                    }
                    b.countText.visibility =
                        if (editable == null || editable.isEmpty()) View.GONE else View.VISIBLE
                }
            })
            setOnKeyListener { view, i, keyEvent -> onKeyEnter(b, view, i, keyEvent) }
            requestFocus()
        }
        KeyboardUtils.showKeyboardDelayed(b.etInput, 100)
    }

    private fun onKeyEnter(b: SearchBinding, v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-up of Enter searches and consumes the event; key-down and other keys return
        // false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
           val txt= b.etInput.text.toString()

            search(txt)
            return true
        }
        return false
    }

    // Takes sz random entries out of the given list; returns the list itself when it is not larger than sz.
    private fun pickRandom(
        anchorProfiles: MutableList<AnchorProfile>?,
        sz: Int = 6
    ): List<AnchorProfile> = if (anchorProfiles == null)
        Collections.emptyList<AnchorProfile>()
    else if (sz >= anchorProfiles.size)
        /**
         * Here the caller's list comes back whole and in its own order.
         */
        anchorProfiles
    else {
        // Each pick is removed from the caller's list, so no entry is chosen twice. For example,
        // 10 entries with sz 6 give 6 picks and leave 4 in the list.
        val rst = mutableListOf<AnchorProfile>()
        val rn = Random()
        val list = anchorProfiles
        var i = sz;
        while (i > 0) {
            rst.add(list.removeAt(rn.nextInt(list.size)))
            i--
        }
        rst
    }

    private fun onLoadMore(binding: SearchBinding): Boolean {
        // page is the next page to fetch. With totalPage 3, after page 3 loads page becomes 4 and
        // this returns false.
        if (page <= totalPage) {
            searchUsers(binding, keyword, page)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.fragment_search
        // Clicks on these ids are handled in onBindingClick.
        addClickIds(ViewIds.back, ViewIds.clear_input, ViewIds.search, ViewIds.clear_history, ViewIds.refresh_recommend)
    }


    override fun onItemClick(parent: ViewGroup, view: View, anchor: Any, position: Int) {
        // Result rows of any other type do nothing.
        when (anchor) {
            is UserSummary2 -> IntentNavigator.openUserCenterIfValid(this, anchor.userIdx)
            is FamilyItem -> IntentNavigator.openFamilyCenterIfFamily(this, anchor.roomId)
            is RoomInfo3 -> {
                // A room result is turned into an AnchorProfile with roomType 3 so it can be
                // entered like an anchor.
                val p = AnchorProfile()
                p.roomId = anchor.roomId
                p.serverId = anchor.serverId
                p.userIdx = anchor.userId
                p.roomType = 3
                IntentNavigator.enterRoomFromFragment(this, p)
            }
        }
    }


    override fun onBindingClick(b: SearchBinding, v: View) {
        when (v.id) {
            ViewIds.back -> activity?.finish()
            ViewIds.clear_input ->  {
                b.etInput.setText("")
                b.etInput.requestFocus()
            }
            ViewIds.search -> search(b.etInput.text.toString())
            ViewIds.clear_history ->clearHistory()
            ViewIds.refresh_recommend ->loadRecommend()
            else -> {
                // History tags from showHistory carry their index as an Int tag. The word fills
                // the input, the cursor moves to its end, and the search runs.
                if (v.tag is Int) {
                    val i = v.tag as Int
                    if (i >= 0 && i <= historyWords!!.size) {
                        val s= historyWords!![i]
                        b.etInput.setText(s)
                        b.etInput.setSelection(s.length)
                        search(s)
                    }
                }
            }
        }
    }

    private lateinit var recommendList: MutableList<AnchorProfile>
    private var recommendAdapter: AnchorListAdapter? = null
    private var historyWords: List<String>? = null


    /**
     * Holds results from every loaded page of the current keyword, shared with
     * SearchResultAdapter.
     */
    private var resultList: MutableList<Any>
    private var resultAdapter: SearchResultAdapter? = null


    /**
     * Both lists exist before onBindingCreated hands them to their adapters.
     */
    init {
        recommendList = mutableListOf()
        resultList = mutableListOf()
    }


    /**
     * keyword, page and totalPage are shared by search, onLoadMore and searchUsers.
     */
    private var keyword: String? = null
    private var page = 1
    private var totalPage = 1

    private fun search(s: String) {
        keyword =s
        // Page 1 makes searchUsers clear earlier results.
        page =1
        searchUsers(binding, keyword, page)
    }

    /**
     * Rebuilds the tag views from preferences each time; with no history the whole section is
     * hidden.
     */
    private fun showHistory() {
        historyWords = getHistory()
        val flow = binding.historyList.findViewById<FlowLayout>(ViewIds.history_flow)
        flow.removeAllViews()
        val sz = historyWords!!.size
        if (sz == 0) {
            binding.historyList.visibility = View.GONE
            return
        }
        // Sizes are in dp. Each tag gets half the padding as vertical margin, so 10dp padding
        // gives 5dp above and below.
        val padding = DensityUtil.dp(10F)
        val height = DensityUtil.dp(26F)
        var view: TextView

        for (i in 0 until sz) {
            view = TextView(activity)
            view.gravity = Gravity.CENTER
            view.setPadding(padding, 0, padding, 0)
            view.isSingleLine = true
            view.setBackgroundResource(DrawableIds.bg_history_tag)
            view.textSize = 12F
            view.text = historyWords!![i]
            view.setTextColor(Color.parseColor("#585A6B"))
            view.tag = i
            view.setOnClickListener(this)
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
            val margin = padding / 2
            params.setMargins(padding, margin, padding, margin)
            flow.addView(view, params)
        }
    }

    private fun getHistory(): MutableList<String> {
        val list = mutableListOf<String>()
        // The preference key is the user's idx, and the value is keywords joined by commas, e.g.
        // "a,b" gives [a, b].
        val data = PrefsUtils.getString2(UserSession2.get().idx.toString(), "")
        if (!TextUtils.isEmpty(data)) {
            val splitter = Regex(",")
            val split = splitter.split(data!!, 0).toTypedArray()
            list.addAll(listOf(*split))
        }
        return list
    }

   private fun stopLoading(b: SearchBinding) {
      b.resultList.setLoading(false)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadRecommend() {
        // Fetches page 1 of a fixed tab and keeps a random subset of at most six anchors.
        val req = ApiRequest.get("room/GetHotLiveNewSortV2")
            .add("tabId", 201)
            .add("useridx", UserSession2.get().idx)
            .add("page", 1)
            .toObservable<RoomPage>(typeOf<RoomPage>().javaType)
            .map { data ->
                pickRandom(data.list)
            }

        RequestBuilder.bindOnMain(req,this).subscribe { anchorList ->
            updateRecommend(anchorList)
        }
    }
    private fun updateRecommend(list:List<AnchorProfile>){
        recommendList.clear()
        recommendList.addAll(list)
        recommendAdapter?.notifyDataSetChanged()
    }

    private fun incrementPage() {
        page += 1
    }

    // Moves the keyword to the front of the per-user history and stores at most 10 entries.
    private fun saveHistory(data: String?) {
        // Null or empty keywords are not stored.
        if (TextUtils.isEmpty(data)) {
            return
        }
        val uid = UserSession2.get().idx
        val list = getHistory()
        val sz = list.size
        var modified = false
        if (sz != 0) {
            var i = 0
            val il = list.size
            // A keyword already present moves to the front instead of being added again: [a, b, c]
            // with b becomes [b, a, c].
            while (i < il) {
                if (list[i] == data) {
                    list.removeAt(i)
                    list.add(0, data!!)
                    modified = true
                    break
                }
                i++
            }
            if (!modified) {
                list.add(0, data!!)
            }
        } else {
            list.add(data!!)
        }
        val history = StringBuilder()
        var i = 0
        // Only the first 10 entries are written, so an 11th entry drops the oldest.
        val il = if (list.size > 10) 10 else list.size
        while (i < il) {
            if (i > 0) {
                history.append(",")
            }
            history.append(list[i])
            i++
        }
        PrefsUtils.putString2(uid.toString(), history.toString())
    }


    private fun clearHistory() {
        val uid = UserSession2.get().idx
        // Stores an empty string, which getHistory reads back as an empty list.
        PrefsUtils.putString2(uid.toString(), "")
        val flow = binding.historyList.findViewById<View>(ViewIds.history_flow) as ViewGroup
        flow.removeAllViews()
        binding.historyList.visibility = View.GONE
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun searchUsers(b: SearchBinding, keyword: String?, page: Int) {
        // Posts the keyword with the page number. doFinally ends the load-more indicator whether
        // the request succeeds or fails.
        val req = ApiRequest
            .postForm("/UserInfo/SearchUser")
            .add("where", keyword)
            .add("page", page)
            .toObservable<RoomListPage>(typeOf<RoomListPage>().javaType)
            .subscribeOn(SchedulerProvider.main())
            .doFinally {
                stopLoading(b)
            }

        // On success the results replace the history view and the keyword is saved. totalPage is
        // taken from the response. Page 1 clears the list and puts families first, and each page
        // then appends users and multi-room entries.
        RequestBuilder.bind(req,this).subscribe({ data ->
            b.historyList.visibility = View.GONE
            b.rootLayout.visibility = View.GONE
            b.hintText.visibility = View.GONE
            b.resultList.visibility = View.VISIBLE
            saveHistory(keyword!!)
            totalPage = data.totalPage
            if (page == 1) {
                resultList.clear()
                resultList.addAll(data.familyList)
            }
            resultList.addAll(data.list)
            resultList.addAll(data.multiRoomList)
            resultAdapter?.notifyDataSetChanged()
            // Advances the shared page field, not the parameter, so the next load-more asks for
            // the following page.
            incrementPage()
        },
            { ey ->
                b.historyList.visibility = View.GONE
                // On failure history and results are hidden, the hint is shown, and the error is
                // passed on with the search-failed text.
                b.hintText.visibility = View.VISIBLE
                b.resultList.visibility = View.GONE
                ErrorHandler.handle(ey, getString(StringRes.search_failed))
            }
        )

    }
}
