/*
 * Supplies a fixed number of pages to a FragmentPagerAdapter from a position-to-Fragment function,
 * and finds existing pages by their tag.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val count:Int,
    private val item: (Int) -> Fragment,
) :FragmentPagerAdapter(fragmentManager) {



    private fun makeTag(viewId: Int, position: Long): String {
        // Builds the tag form FragmentPagerAdapter gives its fragments; e.g. view id 5 and
        // position 2 give "android:switcher:5:2", which lets findFragment look up a page that was
        // already added.
        return "android:switcher:" + viewId + ":" + position
    }

    override fun getCount(): Int = count

    override fun getItem(position: Int): Fragment = item.invoke(position)

    fun findFragment(viewId:Int ,current:Int) :Fragment?{
        return fragmentManager.findFragmentByTag(makeTag(viewId,current.toLong()))
    }

}
