package valdatix.mobile.fstlib.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.ui2.DialogButtonClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R

/**
 * Sets up the location screen's map once it is ready: keeps it on the fragment, draws the marker,
 * shows buildings, indoor maps and traffic on a normal map with zoom controls, compass and the
 * my-location button (no map toolbar), and shows the user's own position when fine location is
 * granted. Without that permission a dialog first explains it; its OK asks for it
 * (DialogButtonClickListener 3).
 *
 * It does the job of app.ui2.LocationDetailCallback, which reaches the maps SDK's private delegate
 * (GoogleMap's remote interface) and stays out of the build.
 */
class LocationMapCallback(private val fragment: LocationDetailFragment) : OnMapReadyCallback {

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.map = googleMap
        // The marker update runs after the map is stored, so it sees the new map.
        fragment.updateMapMarker()
        googleMap.isBuildingsEnabled = true
        googleMap.isIndoorEnabled = true
        googleMap.isTrafficEnabled = true
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        with(googleMap.uiSettings) {
            isZoomControlsEnabled = true
            isCompassEnabled = true
            isMyLocationButtonEnabled = true
            isMapToolbarEnabled = false
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(R.string.fst_my_location)
                .setMessage(R.string.fst_my_location_access_pre_permission_message)
                .setPositiveButton(android.R.string.ok, DialogButtonClickListener(fragment, 3))
                .setNegativeButton(R.string.fst_proceed_without_my_location, null)
                .show()
        } else {
            googleMap.isMyLocationEnabled = true
        }
    }
}
