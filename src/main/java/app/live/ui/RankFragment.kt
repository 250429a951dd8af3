/*
 * Shows a dialog listing cash-rank entries passed in the arguments under "ranks". They are copied
 * into rankItems in onCreate and handed to CashRankAdapter when the binding is created.
 */
package app.live.ui

import android.os.Bundle
import app.adapter.CashRankAdapter
import app.databinding.ImageListBinding3
import app.dialog.ClickableBindingDialogFragment
import app.res.LayoutRes
import com.evleto.live.model.UserCashInfo

class RankFragment : ClickableBindingDialogFragment<ImageListBinding3>() {
    private val rankItems = ArrayList<UserCashInfo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.rankList)
        rankItems.clear()
        // If the arguments or the "ranks" entry are missing, the method returns early and leaves
        // the list empty.
        rankItems.addAll(arguments?.getParcelableArrayList("ranks")
            ?: return)
    }

    override fun onBindingCreated(binding: ImageListBinding3, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = CashRankAdapter(rankItems)
    }
}
