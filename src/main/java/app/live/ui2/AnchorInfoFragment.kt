/*
 * Shows an anchor's profile summary and top ranked pictures from the activity-scoped
 * UserProfileVM, and routes taps to guard, fan rank, family and medal screens. Two LiveData
 * observers registered in onBindingCreated, both tied to the view lifecycle, fill the texts from
 * userInfo and up to three PictureViews from rankList. onCreate subscribes to EditSign events, and
 * applySign writes each new sign to UserSession2 and textNine, so the shown sign can change
 * without a new userInfo emission.
 */
package app.live.ui2

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.ProfileGridBinding
import app.device.ToastUtils
import app.event.EventEditSign as EditSign
import app.lifecycle.LifecycleBinder
import app.navigation.IntentNavigator
import app.navigation.constellationName
import app.rx.SchedulerProvider
import app.ui.base.BaseBindingFragment
import app.viewmodel.UserProfileVM
import com.evleto.live.component.activity.GuardListActivity
import com.evleto.live.component.view.PictureView
import com.evleto.live.model.UserProfile3
import com.evleto.live.model.UserSession2
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringIds

class AnchorInfoFragment : BaseBindingFragment<ProfileGridBinding>() {
    /**
     * Scoped to the host activity, so it outlives this fragment's view and is shared with any
     * fragment that requests it the same way.
     */
    private val viewModel : UserProfileVM by activityViewModels()
    override fun onBindingCreated(binding: ProfileGridBinding, savedInstanceState: Bundle?) {
        binding.clickListener = this
        // The text depends on whether the shown profile is the signed-in user's own, meaning
        // userId equals the session idx; the family observer below may still hide this view.
        binding.textFive.setText(if (viewModel.userId == UserSession2.get().getIdx()) StringIds.z5 else StringIds.A8)
        viewModel.userInfo.observe( viewLifecycleOwner , { profile: UserProfile3  ->
            // 个人信息
            val userBase =  profile.userBase

            val cityName = userBase.city
            val sign = userBase.sign
            // A null or blank sign falls back to the X3 string before it is formatted into the j8
            // template.
            val signText = if( sign.isNullOrBlank()) getString( StringIds.X3) else sign

            binding.textTwo.setText( Html.fromHtml(   getString( StringIds.B0, cityName ))  )
            binding.textNine.setText(Html.fromHtml(   getString( StringIds.j8, signText )) )
            binding.textThree.setText(Html.fromHtml(  getString( StringIds.S0, userBase.birthday.constellationName  ?: getString( StringIds.d9) ))  )

            // 家族信息
            val familyInfo = profile.familyInfo
            val familyName = familyInfo.familyName
            binding.textFour.text = familyName
            // A null or blank family name hides both textFour and textFive, overriding whatever an
            // earlier emission showed.
            binding.textFour.isVisible = !familyName.isNullOrBlank()
            binding.textFive.isVisible = !familyName.isNullOrBlank()
        } )

        viewModel.rankList.observe( viewLifecycleOwner, { list ->
            binding.isLoading = !list.isNullOrEmpty()

            val pictureViews =  binding.run {
                arrayOf<PictureView>( pictureOne, pictureTwo, pictureThree )
            }

            val s = list.size

            // front three
            for( i in 0..2 ){
                pictureViews[i].run{
                    if( i < s ){
                        loadImageSquare( list[i].smallpic , 26)
                        visibility = View.VISIBLE
                    }
                    else{
                        visibility = View.GONE
                    }
                }
            }

        })
    }

    override fun onClick(v: View) {
        when( v.id){
            // Any of these four ids opens GuardListActivity; nickname is null if userInfo has not
            // emitted yet.
            ResourceIds.e4 , ResourceIds.f4, ResourceIds.g4, ResourceIds.Pe -> {
                Intent( requireContext()  , GuardListActivity::class.java)
                    .apply {
                        putExtra( "userId" , viewModel.userId)
                        putExtra( "nickname" , viewModel.userInfo.value?.userBase?.anchorName )
                        startActivity(this)
                    }
            }
            ResourceIds.r3 ,   ResourceIds.s3 ,  ResourceIds.t3 , ResourceIds.Oe  -> {
                IntentNavigator.openRankFans( this,   viewModel.userId)
            }
            ResourceIds.lc-> {
                // Navigates only when family info exists with a positive roomId; a missing
                // profile, null family or roomId of 0 does nothing.
                viewModel.userInfo.value?.familyInfo?.roomId?.takeIf { it > 0 }?.let {
                    IntentNavigator.openFamilyCenterIfFamily(this, it)
                }
            }
            ResourceIds.B0,ResourceIds.xi-> {
                IntentNavigator.openMedal(this,   viewModel.userId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.I5
        // sign edits are delivered on the main thread and bound to this fragment's lifecycle
        val signEvents = EventBus2.eventsOfType(EditSign::class.java).observeOn(SchedulerProvider.mainThread(), false, 256)
        LifecycleBinder.bind(signEvents, this).subscribe(ObserveInlineConsumer(Observer<EditSign> { e -> applySign(e) }))

    }

    /**
     * Shows the v0 toast, stores the sign in UserSession2, then writes it raw into textNine,
     * unlike the observer, which wraps it in the j8 template and substitutes X3 for a blank sign.
     */
    fun applySign(eventEditSign: EditSign) {
        ToastUtils.showResToast(StringIds.v0)
        UserSession2.get().setSign(eventEditSign.sign)
        binding.textNine.text = eventEditSign.sign
    }

}
