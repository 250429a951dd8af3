/*
 * Builds two families on the server, gives Larks two extra members, and opens the family center on
 * screen for a third user who belongs to neither. The test waits for the recommended list to lay
 * out all its rows and reads the family names in adapter order. It then clicks the last row and
 * checks the intent the app started.
 */
package com.evleto.live

import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PictureGridBinding
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.nextStarted
import com.evleto.live.component.activity.FamilyCenterActivity
import com.evleto.live.component.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user in no family browses the recommended families from the family center: most members first, each with
 * its head and member count; the list's last entry opens the ranking page.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendFamiliesJobTest {

    @Test
    fun recommendedFamiliesAreListed(): Unit = AppRun.startServer().use { server ->
        val accounts = server.accounts()
        val hua = accounts.create("13800000218", "secret218").apply { nickname = "Hua" }
        val bo = accounts.create("13800000219", "secret219").apply { nickname = "Bo" }
        val me = accounts.create("13800000220", "secret220")
        server.rooms().putFamily(hua, "Night Owls")
        val larks = server.rooms().putFamily(bo, "Larks")
        // Adds accounts 13800000231 and 13800000232 to Larks, so it outnumbers Night Owls and must
        // be listed first.
        for (i in 1..2) server.rooms().joinFamily(larks, accounts.create("1380000023$i", "secret"))

        val main = WalletScreens.openMe(me, "secret220")
        main.view<View>(R.id.friend_ll).performClick()
        val center = follow(FamilyCenterActivity::class.java)
        center.view<View>(R.id.recommendFamilyEntry).performClick()
        val list = waitFor("the families") {
            // Three children: the two families and the ranking entry.
            Screens.find(center.window.decorView) { v -> v is RecyclerView && v.childCount == 3 } as RecyclerView?
        }
        // The families, then the entry of the ranking page.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .mapNotNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? PictureGridBinding)?.textA?.text?.toString() }
            .filter { it.isNotEmpty() }
        assertEquals(listOf("Larks", "Night Owls"), rows)
        Screens.shown(list, "Owner: Bo")
        // The entry's text sits inside its row; climbing parents to the one whose parent is the
        // list reaches the row view that takes the click.
        Screens.find(list, Screens.text("More families in the ranking"))!!.let { entry ->
            generateSequence(entry) { it.parent as? View }.first { it.parent === list }.performClick()
        }
        val open = nextStarted()
        assertEquals(WebActivity::class.java.name, open.component!!.className)
        // The page to open travels as the web_url extra, and only its path is checked.
        assertEquals("/H5/Ranking/ShuaKeRank", Uri.parse(open.getStringExtra("web_url")).path)
    }
}
