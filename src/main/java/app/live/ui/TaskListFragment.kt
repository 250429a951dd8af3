/*
 * Shows the novice task list as a dialog panel. NoviceTaskManager supplies an expiry text for the
 * header and a LiveData of tasks, which drives the progress line and the list. Item button clicks
 * return to this fragment, which sends a socket request based on the task's status and id. A
 * TypeInfo event hides the header while the view exists.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.adapter.TaskRewardAdapter
import app.config.EventBus2
import app.config.NoviceTaskManager
import app.config.ObserveInlineConsumer
import app.databinding.ListPanelBinding
import app.dialog.BindingDialogFragment
import app.adapter.ClickListener
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.closeDialog
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import app.socket.sendCommand
import com.evleto.live.model.TypeInfo
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TaskListFragment : BindingDialogFragment<ListPanelBinding>(), ClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogTaskList)

        addClickIds(ResourceIds.closeButton)
    }

    override fun onBindingClick(binding: ListPanelBinding, v: View) {
        if (v.id == ResourceIds.closeButton) {
            closeDialog()
        }
    }

    override fun onViewCreated(binding: ListPanelBinding, savedInstanceState: Bundle?): Unit = binding.run {
        val noviceTimerManager = NoviceTaskManager
        val expiresText = noviceTimerManager.getExpiresText()

        titleText.setText(expiresText)
        // A null or blank expiry text hides both the title and its icon.
        titleText.isVisible = expiresText != null && !expiresText.isBlank()
        leftImage.isVisible = expiresText != null && !expiresText.isBlank()

        listView.applyBottomInsetPaddingOffset()
        noviceTimerManager.getTasks().observe(viewLifecycleOwner) {
            // Any status other than 0 counts as progress. For example, five tasks with two nonzero
            // statuses pass 2 and 5 to the string.
            val count = it.count { task -> task.status != 0 }
            subtitleText.text = getString(StringRes.taskProgress, count, it.size)

            with(listView) {
                // The adapter is built once from the first list and registers this fragment for
                // clicks. Later emissions only refresh it.
                when (val adapter = adapter) {
                    null -> {
                        setAdapter(TaskRewardAdapter(it).also { action -> action.setClickListener(this@TaskListFragment) })
                    }

                    else -> adapter.notifyDataSetChanged()
                }
            }
        }

        // 收到TypeInfo事件后隐藏标题和左侧图标
        val observer = Observer<TypeInfo> {
            titleText.visibility = View.GONE
            leftImage.visibility = View.GONE
        }
        val events = EventBus2.eventsOfType(TypeInfo::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256)
        // The subscription is bound to the view lifecycle, so it ends with the view rather than
        // the fragment.
        events.life(viewLifecycleOwner).subscribe(ObserveInlineConsumer(observer))
    }

    override fun onItemClick(view: View, position: Int) {
        // A null list or an out-of-range position ignores the click.
        val item = NoviceTaskManager.getTasks().value?.getOrNull(position) ?: return
        if (view.id == ResourceIds.taskActionButton) {
            // Only clicks on the action button are handled. Any other status or task id does
            // nothing.
            if (item.status == 1) {
                SocketManager.sendSetting(item.taskId)
            } else if (item.status == 0 && (item.taskId == 102 || item.taskId == 104)) {
                sendCommand(50203, null)
                onDismissDialog()
            }
        }
    }
}
