/*
 * Binds each TaskItem2 into a reward row with an icon, a name, a cash amount and an action button
 * registered for child clicks. The button's label, enabled state and visibility all follow the
 * task's status.
 */
package app.adapter

import android.view.View
import app.databinding.TaskRewardBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.TaskItem2

class TaskRewardAdapter(data:List<TaskItem2>) : BaseAdapter<TaskItem2, TaskRewardBinding>(data,LayoutRes.item_task_reward) {

    init {
        addChildClickViewIds(ResourceIds.task_action)
    }

    override fun onBind(binding: TaskRewardBinding, item: TaskItem2, position: Int) {
        binding.iconView.setImage(item.icon)
        binding.nameText.text = item.name
        binding.cashText.text = item.cash.toString()
        // Status 2 disables the button; every other status leaves it enabled.
        binding.actionButton.isEnabled = item.status != 2
        val buttonText =
            when(item.status){
                // For status 0, task ids 102 and 104 show task_go, id 103 shows progress such as
                // "3/5" from curNum and maxNum, and any other id shows task_incomplete.
                0 -> if (item.taskId==102 || item.taskId==104) getString(binding, StringRes.task_go) else
                    if(item.taskId == 103) "${item.curNum}/${item.maxNum}" else getString(binding, StringRes.task_incomplete)
                1-> getString(binding, StringRes.task_claim)
                2 -> getString(binding, StringRes.task_received)
                else -> ""
            }
        binding.actionButton.text = buttonText
        // An unknown status gives an empty label, which hides the button.
        binding.actionButton.visibility = if(buttonText.isBlank()) View.GONE else View.VISIBLE
    }
}
