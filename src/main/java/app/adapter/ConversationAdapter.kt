/*
 * Binds chat session rows. A pinned session gets a grey background, and the row shows the
 * session's time, preview text, unread badge and peer name. A partial update passes the latest
 * ChatSession payload to the same text binder and does not reload the avatar. A full bind loads
 * the avatar as well.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import androidx.core.graphics.toColorInt
import app.databinding.CircleProfileBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.ChatSession
import java.text.SimpleDateFormat
import java.util.Calendar

class ConversationAdapter(data : MutableList<ChatSession>) : BaseBindingAdapter<ChatSession, CircleProfileBinding>(data, LayoutRes.conversationItem) {

    init {
        addChildClickViewIds(ResourceIds.conversationItemClick)
    }

    override fun CircleProfileBinding.bindData(item: ChatSession, position: Int, payloads: MutableList<Any>) {
        // Set on every bind, full or partial, and taken from the item rather than from the
        // payload.
        root.setBackgroundColor(if (item.top > 0) "#eeeeee".toColorInt() else Color.TRANSPARENT)
        if (payloads.isNotEmpty()) {
            // Only the last payload is used; earlier payloads, and payloads that are not a
            // ChatSession, are ignored.
            val obj = payloads.last()
            if (obj is ChatSession) {
                bindConversation(this, obj)
            }
        } else {
            avatarView.setImage(item.otherHead)
            bindConversation(this, item)
        }
    }

    private fun bindConversation(binding: CircleProfileBinding, item : ChatSession){

        binding.secondText.text = formatTime(item.timestamp)
        var desc: String? = null
        when (item.type) {
            // Types 1, 2 and 3 show a type label inside a format string in place of the content;
            // any other type shows the content itself.
            1, 2 -> desc = binding.getString(StringRes.conversationType1Label)
            3 -> desc = binding.getString(StringRes.conversationType3Label)
        }

        binding.firstText.text = if (desc != null)
            binding.getString(StringRes.conversationLabelFormat, desc) else item.content
        binding.firstText.setTextColor(if (item.unreadCount > 0)
            "#FF6C64".toColorInt() else "#9CA4AD".toColorInt())

        val count = item.unreadCount.toLong()
        // The badge is hidden when the count is zero or less, but its text is still set.
        binding.fourthText.visibility = if (count <= 0) View.GONE else View.VISIBLE
        binding.fourthText.text = count.toString()
        binding.thirdText.text = item.otherName

    }

    /**
     * Turns both instants into day numbers in local time using the zone's raw offset. The same day
     * prints HH:mm and any other day prints MM-dd HH:mm. For example, at +8 h a message from 23:30
     * local viewed at 00:10 falls on a different day number, so its date is shown.
     */
    private fun formatTime(time: Long): String {
        val curr = System.currentTimeMillis()
        val offset = Calendar.getInstance().timeZone.rawOffset.toLong()
        // milliseconds per day
        val dayMillis = 86400000L
        val currDay = (curr + offset) / dayMillis
        val messDay = (time + offset) / dayMillis - currDay
        val dateFormat = if (messDay == 0L) SimpleDateFormat("HH:mm") else SimpleDateFormat("MM-dd HH:mm")
        return dateFormat.format(time)
    }
}
