/*
 * Swaps the platform Geocoder for a shadow that always names Hangzhou, Zhejiang. It grants
 * location permissions, enables GPS, then signs in and opens Edit profile through the Me tab and
 * the user center. Tapping the location toggle should make the app ask for GPS updates. Once it
 * does, the test feeds a fix and waits for the city on screen and on the server's account, then
 * checks the province.
 */
package com.evleto.live

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.EditProfileActivity
import com.evleto.live.component.activity.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Turning location on in Edit profile finds the device's city and reports it to the server (out 1003). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationJobTest.DeviceGeocoder::class])
class LocationJobTest {

    /** The device's geocoding service, a host: the fix the test gives lies in Hangzhou, Zhejiang. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * The shadow replaces getFromLocation and returns one address with the coordinates it was
         * given, whatever max asks for; the place names do not depend on the fix.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
            listOf(Address(Locale.US).apply { locality = "Hangzhou"; adminArea = "Zhejiang"; this.latitude = latitude; this.longitude = longitude })
    }

    @Test
    fun cityReported() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000134", "secret134")
        // Permissions and the enabled provider are set up before login, so the app finds location
        // available when the toggle is tapped.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret134")
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.changeuavatarview).performClick()
        follow(UserCenterActivity::class.java).view<View>(R.id.btnEditProfile).performClick()
        val page = follow(EditProfileActivity::class.java)
        page.view<View>(R.id.Hi).performClick()

        // The fix is simulated only after the app has registered a GPS request, so that a listener
        // is there to receive it.
        waitFor("the location request") { shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).firstOrNull() }
        // Any coordinates would do, since the shadow's names stay the same; these ones lie in
        // Hangzhou.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15 })
        waitFor("the city shown") { Screens.find(page.window.decorView, Screens.text("Hangzhou")) }
        // The city reaches the server from the app's report, so the test polls the account under
        // the server lock until it matches.
        waitFor("the city reported") { synchronized(server.lock()) { me.city.takeIf { it == "Hangzhou" } } }
        // The province comes from the same address, so it is already set once the city is.
        assertEquals("Zhejiang", synchronized(server.lock()) { me.province })
    }
}
