package com.cyvatix.uled.util

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import java.io.IOException
import java.util.Locale

/**
 * The phone's location for the weather shown by the super switch: initLocationManager (once the
 * location permission is granted) gives the last known location, or asks for one update, and
 * passes it to the callback; getAddress turns it into a place.
 */
class LocationUtil(private val activity: Activity) {

    private var callBack: ((Location) -> Unit)? = null

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            callBack?.invoke(location)
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    fun setLocationCallBack(callBack: (Location) -> Unit) {
        this.callBack = callBack
    }

    /** Does nothing when no provider is on or the permission is missing. */
    @Suppress("DEPRECATION")
    fun initLocationManager() {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val providers = manager.getProviders(true)
        val provider = when {
            LocationManager.NETWORK_PROVIDER in providers -> LocationManager.NETWORK_PROVIDER
            LocationManager.GPS_PROVIDER in providers -> LocationManager.GPS_PROVIDER
            else -> return
        }
        try {
            val last = manager.getLastKnownLocation(provider)
            if (last != null) callBack?.invoke(last)
            else manager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // no location permission: no weather place
        }
    }

    /** The place at this location, or null when the geocoder has none or cannot be reached. */
    @Suppress("DEPRECATION")
    fun getAddress(context: Context, location: Location): Address? = try {
        Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
    } catch (e: IOException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}
