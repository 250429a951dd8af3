/*
 * Displays the static report notice layout; its only work is choosing the layout that the toolbar
 * base class inflates.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import app.databinding.PlainBinding
import app.res.LayoutRes
import app.ui.base.BaseToolbarFragment

class ReportNoticeFragment : BaseToolbarFragment<PlainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.reportNotice
    }
}
