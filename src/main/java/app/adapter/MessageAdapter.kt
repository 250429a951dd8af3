/*
 * Renders moment comments as single styled text rows. The commenter's name opens that user's
 * profile when tapped. Each row is formatted through a string resource, and colored clickable
 * spans are then laid over the name ranges of the result. Replies also link the name of the
 * comment they answer, which is looked up by id in the same list. The expanded flag is read by
 * both getItemCount and bindItem.
 */
package app.adapter

import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.config.LanguageManager
import app.databinding.TouchTextBinding
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.component.view.TextViewFixTouchConsume.ClickableSpanMovement
import com.evleto.live.model.Moment.MomentComment

/**
 * When expanded is false at most 10 rows are shown, and if the list was cut the tenth row is used
 * for the "view more" hint.
 */
class MessageAdapter(data: List<MomentComment>, var expanded :Boolean = true) : BindingAdapter<MomentComment, TouchTextBinding>(data, LayoutRes.item_comment) {

    /**
     * Base for the name links: it takes the paint's link color and drops the underline, so the
     * names read as colored text rather than default underlined links.
     */
    abstract class LinkSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
    class NicknameClickSpan(private val binding: TouchTextBinding,private val item: MomentComment):LinkSpan() {
        override fun onClick(widget: View) {
            IntentNavigator.openUserCenter(binding.root.context, item.userIdx)
        }
    }
    /**
     * replyUser is null when no comment in the list has the reply id, and a tap then does nothing.
     */
    class ReplyUserClickSpan(private val replyUser: MomentComment?,private val binding: TouchTextBinding):LinkSpan() {
        override fun onClick(widget: View) {
            replyUser?.let { IntentNavigator.openUserCenter(binding.root.context, replyUser.userIdx) }
        }

    }
    class UserClickSpan(private val binding: TouchTextBinding,private val item: MomentComment):LinkSpan() {
        override fun onClick(widget: View) {
            IntentNavigator.openUserCenter(binding.root.context, item.userIdx)
        }
    }

    /**
     * The count is capped only when collapsed: 25 comments give 10 when collapsed and 25 when
     * expanded, and 7 comments give 7 either way.
     */
    override fun getItemCount(): Int {
        return super.getItemCount().run {
            if(this> 10 && !expanded){
                return 10
            }
            return this
        }
    }

    override fun bindItem(binding: TouchTextBinding, item: MomentComment, position: Int) {
        // When collapsed and cut, the tenth row shows the "more" hint instead of a comment
        if(!expanded && position == 9 && data.size > 10){
            binding.touchTextView.text = Html.fromHtml(formatString(binding, StringRes.view_more_comments))
            return
        }
        // A positive replyId marks a reply. The answered comment is searched in the full data
        // list, not only the capped rows, and the first id match wins; if none matches, the reply
        // name is empty.
        val currentText =  if(item.replyId>0){
            val replyUser = data.find { it.id == item.replyId }
            val replyUserName = replyUser?.nickname ?: ""
            // The translation is used only when auto language is on and cnTrans is neither null
            // nor blank; otherwise the original content is shown.
            val content =  if(LanguageManager.isAutoLanguage){
                if(item.cnTrans.isNullOrBlank()) item.content else item.cnTrans
            }else{
                item.content
            }
            val nicknameText = formatString(binding,StringRes.reply_comment_format, item.nickname, replyUserName, content)
            val spannableString = SpannableString(nicknameText)
            // The spans assume the formatted text starts with the commenter's nickname: for
            // nickname "Ann" the link and the color cover offsets 0 to 3.
            val nicknameLength = item.nickname.length
            spannableString.setSpan(UserClickSpan(binding,item), 0, nicknameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#62A7FF")), 0, nicknameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // indexOf finds the first match after the commenter's nickname. An empty name gives a
            // zero-length span right after the nickname.
            val nicknameStartIndex = nicknameText.indexOf(replyUserName, nicknameLength)
            // Starting the search at nicknameLength stops a reply name equal to the commenter's
            // own from matching that leading occurrence.
            val nicknameEndIndex = nicknameStartIndex + replyUserName.length
            spannableString.setSpan(ReplyUserClickSpan(replyUser,binding), nicknameStartIndex, nicknameEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#62A7FF")), nicknameStartIndex, nicknameEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString

        }else{
            val content =  if(LanguageManager.isAutoLanguage){
                if(item.cnTrans.isNullOrBlank()) item.content else item.cnTrans
            }else{
                item.content
            }
            val nicknameText = formatString(binding,StringRes.comment_format, item.nickname, content)
            val spannableString = SpannableString(nicknameText)
            val nicknameLength = item.nickname.length
            spannableString.setSpan(NicknameClickSpan(binding,item), 0, nicknameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#62A7FF")), 0, nicknameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString
        }

        binding.touchTextView.text = currentText
        // ClickableSpan clicks reach onClick only through a movement method on the TextView, and
        // it is set again on each bind.
        binding.touchTextView.movementMethod = ClickableSpanMovement.getInstance()
    }
}
