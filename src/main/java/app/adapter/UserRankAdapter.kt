/*
 * Shows a ranking of user profiles in two layouts: the first three positions use view type 0 and
 * every later one uses type 1. bindItem routes by the binding's class to one of two binders. Both
 * binders fill in the name, the formatted sumprice, the avatar, grade, VIP level, birthday and
 * gender, and an online badge. The compact binder places entries 0 to 2 with per-position bias,
 * margins, avatar size and rank image. The list binder numbers rows from 1 and styles a card that
 * starts at position 3. When mode is 2, both binders hide the grade badge.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.databinding.UserInfoBinding
import app.databinding.UserLevelBinding
import app.device.TextFormats
import app.device.ViewUtils
import app.navigation.dpToPxInt
import app.navigation.loadRemoteWebp
import app.res.DrawableRes
import app.res.LayoutRes
import com.evleto.live.model.UserProfile

class UserRankAdapter(type: List<UserProfile>) : MultiLayoutAdapter<UserProfile>(type) {

    private var mode: Int = 1 // mode 2 hides the grade badge
    init {
        // Type 0 maps to the top layout and type 1 to the list layout, and getItemViewType returns
        // only these two keys.
        addItemLayout(0, LayoutRes.item_rank_top)
        addItemLayout(1, LayoutRes.item_rank_list)
    }
    /**
     * Ten dp is converted to pixels once, at construction, and used for the card corners.
     */
    private val cornerRadius :Float = dpToPxInt(10).toFloat()

    override fun getItemViewType(position: Int): Int {
        return when(position){
            1,2,0 -> 0
            else -> 1
        }
    }


    /**
     * Bindings of any other class are left unbound.
     */
    override fun bindItem(binding: ViewDataBinding, item: UserProfile, position: Int) {
       when(binding){
           is UserLevelBinding -> bindRankItem(binding,item, position)
           is UserInfoBinding -> bindCompactRankItem(binding,item,position)
       }
    }

    fun bindCompactRankItem(binding: UserInfoBinding, item: UserProfile, position: Int) {
        binding.idText.text = item.myname
        binding.nameText.text =  TextFormats.formatCountThreeDecimals(item.sumprice)
        binding.avatarView.loadImageSquare(item.smallpic, 76)
        if(mode == 2){
            binding.userLevel.setVisibility(View.GONE)
        }else{
            binding.userLevel.setLevel(item.grade)
            binding.userLevel.setVisibility(View.VISIBLE)
        }
        binding.vipImage.setLevel(item.level)
        binding.ageSexLayout.setBirthday(item.birthday,item.gender)
        if(item.isOnline == 1){
            binding.ivLiving.loadRemoteWebp( "living2.webp")
            binding.ivLiving.setVisibility(View.VISIBLE)
        }else{
            binding.ivLiving.setVisibility(View.GONE)
        }
        // The layout params are changed in place and set back after the switch, so the new
        // horizontal bias takes effect.
        var tempLayout = binding.nameText.layoutParams as ConstraintLayout.LayoutParams
        when(position){
            0 ->{
                tempLayout.horizontalBias = 0.5f
                ViewUtils.setMarginsDp(binding.root, 0, 65, 0)
                ViewUtils.setSquareSize(binding.avatarView, 76)
                binding.genderImage.setImageResource(DrawableRes.rank_first)
            }
            1 ->{
                tempLayout.horizontalBias = 0.65f
                ViewUtils.setMarginsDp(binding.root, 0, -130, 50)
                ViewUtils.setSquareSize(binding.avatarView, 60)
                binding.genderImage.setImageResource(DrawableRes.rank_second)
            }
            2 ->{
                tempLayout.horizontalBias = 0.3f
                ViewUtils.setMarginsDp(binding.root, 50, -110, 0)
                ViewUtils.setSquareSize(binding.avatarView, 60)
                binding.genderImage.setImageResource(DrawableRes.rank_third)
            }
            else ->{
                binding.genderImage.visibility = View.GONE

            }
        }
        binding.nameText.layoutParams = tempLayout
    }

    fun bindRankItem(
        binding: UserLevelBinding,
        item: UserProfile,
        position: Int
    ) {
        binding.secondText.text = item.myname
        binding.thirdText.text = (position+1).toString()
        binding.firstText.text = TextFormats.formatCountThreeDecimals(item.sumprice)
        binding.pictureView.loadImageSquare(item.smallpic, 44)
        if(mode == 2){
            binding.levelLayout.setVisibility(View.GONE)
        }else{
            binding.levelLayout.setLevel(item.grade)
            binding.levelLayout.setVisibility(View.VISIBLE)
        }
        binding.vipIcon.setLevel(item.level)
        binding.ageSexLayout.setBirthday(item.birthday,item.gender)
        if(item.isOnline == 1){
            binding.ivLiving.loadRemoteWebp( "living1.webp")
            binding.ivLiving.setVisibility(View.VISIBLE)
        }else{
            binding.ivLiving.setVisibility(View.GONE)
        }

        // Round the top corners of the first list row and the bottom corners of the last one
        val radius = FloatArray(8)
        // cornerRadii takes eight values, an x and a y radius for each corner clockwise from
        // top-left, so indices 0 to 3 are the top corners and 4 to 7 the bottom ones. With 5
        // items, row 3 rounds its top and row 4 its bottom; with exactly 4 items, row 3 rounds all
        // four corners.
        for (i in 0 until 4) {
            radius[i] = if(position == 3) cornerRadius else 0f
        }
        for (i in 4 until 8) {
            radius[i] = if(position == items.size - 1) cornerRadius else 0f
        }
        val background = binding.root.background as? GradientDrawable ?: GradientDrawable()
        background.setColor(Color.WHITE)
        background.cornerRadii = radius
        binding.root.background = background

        // Every row writes its top margin, 50 dp at position 3 and 0 elsewhere, so a reused view
        // does not keep an old gap.
        var top = if(position == 3) dpToPxInt(50) else 0
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = top
        binding.root.layoutParams = params
        binding.iconView.visibility = View.GONE
    }

    /**
     * This only stores the value; rows already bound keep showing the old mode until they are
     * bound again.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }
}
