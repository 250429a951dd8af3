/*
 * A small badge text view that shows an age beside a sex-dependent icon and background; the age is
 * either given directly through setAgeSex or derived from a birthday string through setBirthday,
 * and every other public setter forwards to one of these two.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.device.DensityUtil
import app.res.ColorRes
import app.res.ViewIds
import java.util.Calendar

class AgeSexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Captured once at construction, so setBirthday subtracts from the year that was current when
     * the view was created.
     */
    private val calendar = Calendar.getInstance()

    init {
        setTextColor(resources.getColor(ColorRes.ageSexText))
        setTextSize(10f)
        gravity = Gravity.CENTER
        setPadding(DensityUtil.dpToPx(3f),0, DensityUtil.dpToPx(4f),0)
    }
    fun setAgeSex(age:Int, sex:Int){
        if (sex == 0){
            setBackgroundResource(ViewIds.sexZeroBackground)
            setCompoundDrawablesWithIntrinsicBounds(ViewIds.sexZeroIcon, 0,0 ,0)
        }else{
            setBackgroundResource(ViewIds.sexOtherBackground)
            setCompoundDrawablesWithIntrinsicBounds(ViewIds.sexOtherIcon,0, 0 ,0)
        }
        // Zero or negative ages, including the -1 left by an unreadable birthday, show empty text.
        text = if (age > 0) age.toString() else ""
    }

    fun setBirthday(birthday:String? , sex:Int){
        var age = -1
        try {
            // Only the part before the first "-" is read as the birth year; a null birthday or a
            // non-numeric part leaves age at -1.
            age = birthday?.split("-")?.get(0)?.toInt() ?: age
        }catch (ignored: Throwable){}
        if (age > 0) {
            age = calendar.get(Calendar.YEAR) - age
        }
        setAgeSex(age, sex)
    }

    fun setAgeSexValue(age: Int, sex: Int) = setAgeSex(age, sex)

    fun setAgeGender(birthday: String?, gender: Int) = setBirthday(birthday, gender)

    fun setAgeAndSex(birthday: String?, sex: Int) = setBirthday(birthday, sex)

    fun setBirthdayAndGender(birthday: String?, gender: Int) = setBirthday(birthday, gender)

    fun setData(birthday: String?, gender: Int) = setBirthday(birthday, gender)
}
