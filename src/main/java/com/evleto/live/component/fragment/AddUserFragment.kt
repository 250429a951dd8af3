/*
 * Lists the members of the group named by the labelId argument and removes a member when it is
 * tapped. onCreate passes the id to the view model. The binding observes the view model's member
 * list and builds a new adapter on every change, and item clicks call kickMember. On destroy, the
 * fragment posts whether any member was removed.
 */
package com.evleto.live.component.fragment

import app.adapter.AnchorSmallAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.ChangeStatus
import app.config.EventBus2
import app.databinding.SimpleListBinding2
import app.navigation.intArgument
import app.adapter.ClickListener
import app.res.LayoutRes
import app.res.StringRes
import app.viewmodel.AddUserVM as AddUserViewModel

class AddUserFragment : BaseToolbarFragment<SimpleListBinding2>(), ClickListener {
    private val labelId by intArgument(key = "labelId")
    private val viewModel: AddUserViewModel by viewModels()
    /**
     * Becomes true once any kick is sent, and is posted in onDestroy.
     */
    private var changed = false

    override fun onDestroy() {
        super.onDestroy()
        EventBus2.post(ChangeStatus(changed))
    }

    override fun onItemClick(view: View, position: Int) {
        val list = viewModel.members

        // An out-of-range position is ignored, for example position 3 with 3 members; in that case
        // no kick is sent and changed stays unchanged.
        list.takeIf { it.size > position }?.let {
            viewModel.kickMember(it[position].userIdx)
            changed = true
        }
    }

    override fun SimpleListBinding2.onBindingCreated(savedInstanceState: Bundle?) {

        viewModel.membersLiveData.observe(viewLifecycleOwner) {
            // An empty or null list sets selected to false.
            binding.selected = !it.isNullOrEmpty()

            recyclerView.adapter = AnchorSmallAdapter(it).also { adapter ->
                adapter.setClickListener(this@AddUserFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle2(getString(StringRes.addUserTitle))
        layoutId = LayoutRes.fragmentAddUser
        viewModel.setGroupId(labelId)
    }
}
