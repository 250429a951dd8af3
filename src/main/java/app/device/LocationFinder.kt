/*
 * Gets one device location, from GPS or else the network provider, and hands its reverse-geocoded
 * addresses to a caller's callback. requestLocation stores the callback and registers the inner
 * listener. On the first fix the listener saves the coordinates, unregisters itself, geocodes and
 * reports. For GPS, a 10-second timer reports null instead if no fix arrives. locationCallback and
 * timeoutDisposable are shared by the timer, the listener and stop, which clears all three paths.
 */
package app.device

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import app.navigation.hasLocationPermission
import io.reactivex.rxjava3.functions.Consumer
import com.blankj.utilcode.util.Utils
import java.io.IOException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class LocationFinder {
  private val context: Context = Utils.getApp()

  private val locationManager: LocationManager = this.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

  private val listener: LocationListener = LocationUpdateListener()

  private var locationCallback: ((List<Address>?) -> Unit)? = null

  private var timeoutDisposable: Disposable? = null

  /**
   * Disposes any earlier timer first, so at most one timeout is pending per finder.
   */
  private fun startTimeout() {
    com.rxjava.rxlife.RxLife.dispose(this.timeoutDisposable)

    this.timeoutDisposable = Observable.timer(10L, java.util.concurrent.TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Consumer<Any> {
        override fun accept(tick: Any) {
          onTimeout((tick as Number).toLong())
        }

        fun onTimeout(elapsedSeconds: Long) {
          // Clearing the callback after reporting null means a later fix finds nothing to invoke.
          locationCallback?.invoke(null)

          locationCallback = null

          locationManager.removeUpdates(listener)
        }
      })
  }

  fun stop() {
    this.locationCallback = null

    this.locationManager.removeUpdates(this.listener)

    com.rxjava.rxlife.RxLife.dispose(this.timeoutDisposable)
  }

  fun requestLocation(locationListener: ((List<Address>?) -> Unit)) {
    // Without permission the caller hears null at once, and its callback is never stored.
    if (!hasLocationPermission(this.context)) {
      locationListener(null)

      return
    }

    this.locationCallback = locationListener

    if (this.locationManager.isProviderEnabled("gps")) {
      // Minimum 2000 ms and 50 m between updates; only this branch arms the timeout.
      this.locationManager.requestLocationUpdates("gps", 2000L, 50.0f, this.listener)

      startTimeout()
    } else if (this.locationManager.isProviderEnabled("network")) {
      // Zero interval and distance accept the first network update that arrives.
      this.locationManager.requestLocationUpdates("network", 0L, 0.0f, this.listener)
    } else {
      // With no provider enabled the request ends immediately with null.
      locationCallback?.invoke(null)

      locationCallback = null
    }
  }

  inner class LocationUpdateListener : LocationListener {
    override fun onLocationChanged(location: Location) {
      // Longitude comes first, so a fix at latitude 52.5 and longitude 13.4 is stored as
      // "13.4,52.5".
      PrefsUtils.putString2("longitude_and_latitude", location.longitude.toString() + "," + location.latitude.toString())

      // Unregistering on the first fix makes each request a one-shot reading.
      this@LocationFinder.locationManager.removeUpdates(this)

      val geocoder = Geocoder(this@LocationFinder.context)

      val fromLocation: List<Address>? = try {
        // At most one address is asked for; an IOException becomes a null result for the callback.
        geocoder.getFromLocation(location.latitude, location.longitude, 1)
      } catch (e: IOException) {
        e.printStackTrace()

        null
      }

      locationCallback?.invoke(fromLocation)

      // Cancels the pending timeout so it cannot report null after a real result.
      com.rxjava.rxlife.RxLife.dispose(timeoutDisposable)
    }

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
  }
}
