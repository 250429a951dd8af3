/*
 * Shows an incoming PK invitation card with the sender's head image and name, and answers it
 * through SocketManager. bindLaunchPk must run before any click, because onClick reads the
 * lateinit launchPk and would throw UninitializedPropertyAccessException if it had never been set.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.ButtonGuidelineBinding
import app.navigation.inflateBinding
import app.socket.SocketManager
import com.evleto.live.model.LaunchPk

class PkLaunchView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val binding = inflateBinding<ButtonGuidelineBinding>(R.layout.pkLaunchLayout)
    private lateinit var launchPk: LaunchPk

    constructor(context: Context) : this(context, null, 0)

    init {
        setBackgroundResource(R.drawable.pkLaunchBg)
        // Registers this view as the click listener exposed by the layout binding, so button
        // clicks arrive in onClick.
        binding.setClickListener(this)
    }

    fun bindLaunchPk(launchPk: LaunchPk): ButtonGuidelineBinding {
        this.launchPk = launchPk
        binding.imageView.setImageURI(launchPk.fromHead)
        // The sender's name is inserted as a format argument of pkLaunchMessage.
        binding.subtitleView.text = resources.getString(R.string.pkLaunchMessage, launchPk.fromName)
        return binding
    }

    override fun onClick(v: View) {
        // 1 accepts the PK invitation, 0 refuses it
        when (v.id) {
            R.id.acceptButton -> {
                // Sends the answer code together with the sender and receiver ids stored by
                // bindLaunchPk.
                SocketManager.sendMessage(1, launchPk.fromId, launchPk.toId)
            }
            R.id.rejectButton -> {
                SocketManager.sendMessage(0, launchPk.fromId, launchPk.toId)
            }
            else -> {
                // do nothing
            }
        }
    }
}
