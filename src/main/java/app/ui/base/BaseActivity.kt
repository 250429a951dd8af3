package app.ui.base

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.device.WindowUtils
import kotlin.math.abs

/**
 * Base of the app's activities. A screen puts its content in as one fragment (tagged with its class
 * name) or as a navigation graph, both filling the window's content view. A swipe from the left
 * edge to the right closes the activity unless the screen turns it off.
 */
open class BaseActivity : AppCompatActivity() {

    private var swipeBackEnabled = true

    private var fullScreen = true

    /** Where the current swipe started, or -1 when the touch did not start at the left edge. */
    private var swipeStartX = -1f
    private var swipeStartY = 0f

    fun setSwipeBackEnabled(enabled: Boolean) {
        swipeBackEnabled = enabled
    }

    fun setSwipeEnabled(enabled: Boolean) = setSwipeBackEnabled(enabled)

    /**
     * Whether the content is laid out edge to edge, behind the transparent status and navigation
     * bars (the default). Call before super.onCreate.
     */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullScreen) {
            WindowUtils.makeStatusBarTransparent(window)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (swipeBackEnabled) {
            trackSwipeBack(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun trackSwipeBack(ev: MotionEvent) {
        val density = resources.displayMetrics.density
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                swipeStartX = if (ev.x <= EDGE_WIDTH_DP * density) ev.x else -1f
                swipeStartY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                // A mostly horizontal move over a third of the width closes the screen.
                val dx = ev.x - swipeStartX
                if (swipeStartX >= 0 && dx > window.decorView.width / 3f && abs(ev.y - swipeStartY) < dx / 2) {
                    finish()
                }
                swipeStartX = -1f
            }
            MotionEvent.ACTION_CANCEL -> swipeStartX = -1f
        }
    }

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, fragment.javaClass.name)
            .commit()
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, fragment.javaClass.name)
            .commit()
    }

    /**
     * Shows the navigation graph [graphId], starting at [startDestination] (0: the graph's own start)
     * with the arguments [args] fills in. With [defaultNavHost] the graph takes the back presses
     * while it has pages to go back to. After a recreation the restored host gets the graph again,
     * which brings back its pages.
     */
    fun addNavHostFragment(
        graphId: Int,
        defaultNavHost: Boolean = true,
        startDestination: Int = 0,
        args: Bundle.() -> Unit = {}
    ) {
        var navHost = supportFragmentManager.findFragmentByTag(NAV_HOST_TAG) as NavHostFragment?
        if (navHost == null) {
            navHost = NavHostFragment()
            val transaction = supportFragmentManager.beginTransaction()
                .add(android.R.id.content, navHost, NAV_HOST_TAG)
            if (defaultNavHost) {
                transaction.setPrimaryNavigationFragment(navHost)
            }
            transaction.commitNow()
        }
        val navController = navHost.navController
        val graph = navController.navInflater.inflate(graphId)
        if (startDestination != 0) {
            graph.setStartDestination(startDestination)
        }
        navController.setGraph(graph, Bundle().apply(args))
    }

    fun showPage(graphId: Int, defaultNavHost: Boolean = true) = addNavHostFragment(graphId, defaultNavHost)

    fun findFragment(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    private companion object {
        const val NAV_HOST_TAG = "nav_host"
        const val EDGE_WIDTH_DP = 20
    }
}
