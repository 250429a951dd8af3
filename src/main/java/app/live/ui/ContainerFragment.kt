/*
 * Hosts a nested list fragment inside a dialog. onCreate sets the layout, a width of 290 dp in
 * pixels and the one click id. onViewBound then adds the child fragment into container Q1, and a
 * click on j3 dismisses the dialog.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.dialog.BindingDialogFragment
import app.databinding.FrameImageBinding
import app.live.ui2.FollowListFragment as LiveContentFragment
import app.navigation.dpToPxInt
import app.res.LayoutRes
import app.res.ResourceIds

class ContainerFragment : BindingDialogFragment<FrameImageBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.v0)
        setWindowLayout(290.dpToPxInt())
        addClickIds(ResourceIds.j3)
    }

    override fun onViewBound(binding: FrameImageBinding, savedInstanceState: Bundle?) {
        // On restore the child fragment manager already recreates the child added earlier, so
        // adding here again would stack a second copy into the same container.
        if (savedInstanceState != null) return
        childFragmentManager.beginTransaction().apply {
            add(ResourceIds.Q1, LiveContentFragment())
            commit()
        }
    }

    override fun onClick(v: View) {
        if (v.id == ResourceIds.j3) {
            onDismissDialog()
        }
    }
}
