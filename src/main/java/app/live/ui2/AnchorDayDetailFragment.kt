/*
 * Loads a user's daily income records from the Rank/AnchorDataDescript endpoint and shows them in
 * a swipe-to-refresh list. The user id and name are read from the host activity's intent. The
 * first load starts in onViewCreated, and each pull-to-refresh sends the same request again.
 */
package app.live.ui2

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.adapter.DailyCashAdapter
import app.databinding.RecyclerRefreshBinding
import app.error.handleError
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.DailyIncome
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AnchorDayDetailFragment : BaseToolbarFragment<RecyclerRefreshBinding>() {

    /**
     * Read lazily on first use; falls back to 0 when the intent has no userId extra.
     */
    private val userId by lazy {
        IntentNavigator.getLongExtraSafe(requireActivity().intent, "userId", 0L)
    }

    private val anchorName by lazy {
        requireActivity().intent.getStringExtra("anchorName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle2(anchorName + getString(StringRes.H5))
        setLayoutId(LayoutRes.n)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestData(binding: RecyclerRefreshBinding) {
        lifecycleScope.launch {
            // The parser's target type is built by reflection through typeOf, which needs the
            // opt-in above. catch passes errors to handleError and lets the flow end normally, so
            // the line after collect still clears the refresh indicator.
            RxHttp.get("Rank/AnchorDataDescript").add("useridx", userId).toFlow(
                SmartParser.wrap<List<DailyIncome>>(typeOf<List<DailyIncome>>().javaType)
            )
                .catch { it.handleError() }
                .collect {
                    // Each response installs a new adapter instead of updating the old one.
                    binding.recyclerView.adapter = DailyCashAdapter(it)
                }

            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onViewCreated(binding: RecyclerRefreshBinding, savedInstanceState: Bundle?) {
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener {
            requestData(binding)
        }
        requestData(binding)
    }
}
