/*
 * Shows the selected device's address, coordinates, fix state and DOP on a card laid over a Google
 * Map. onViewCreated rebuilds five info items in a fixed order and compares the sensor name with
 * resource strings to choose a source. PT6100 and CT3500 give a one-time snapshot from their view
 * models, and any other name collects the GT1210 GPS fix flow while the fragment is started. Each
 * source writes into the items, sets location, calls updateMapMarker and then updateInfoViews,
 * which copies the items into text views by index. The map arrives asynchronously through
 * mapReadyCallback, and updateMapMarker draws only once both map and location are set.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import app.ble.BleCodes
import app.callback.CompositeListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.valdatix.iot.mobile.fst.R
import kotlin.math.abs
import app.models.GtDeviceItem
import app.binding.ScanCardBinding as FstFragmentLocationDetailBinding
import valdatix.mobile.fstlib.viewmodel.CT3500ViewModel
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel
import app.sensor.FixType
import app.sensor.GpsFix
import app.dao.PtEntity
import app.sensor.splitDateTimeParts as formatTimestamp
import app.sensor.getSensorName
import app.sensor.reverseGeocode
import app.ui.ActionClickListener
import app.ui.ToolbarClickDispatcher
import valdatix.mobile.fstlib.ui.fragment.LocationMapCallback as LocationDetailCallback

/**
 * Fragment for displaying GPS location details on a map
 *
 * A card over a Google Map lists the address, coordinates, fix state and DOP
 * of the selected device. The values come from the PT6100, CT3500 or GT1210
 * view model, depending on the sensor type.
 */
class LocationDetailFragment :
    BaseBindingFragment<FstFragmentLocationDetailBinding>(FstFragmentLocationDetailBinding::inflate) {

    /** Current sensor key */
    private var deviceKey: String? = null

    /** Device info items list */
    private val infoItems = mutableListOf<GtDeviceItem>()

    /**
     * zero is the fallback screen height used when the display metrics cannot be read in
     * onViewCreated.
     */
    companion object {
        // Constants
        const val zero = 0

        /** Read by the dialog listener that asks for the location permission. */
        const val DEFAULT_INDEX = 0
    }

    /** All ViewModels - will be initialized based on sensor type */
    internal val gt1210ViewModel by activityViewModels<GT1210ViewModel>()

    /**
     * Scoped to the activity, so onViewCreated reads whatever state the activity's shared instance
     * holds when the view is created.
     */
    private val pt6100ViewModel by activityViewModels<PT6100ViewModel>()

    private val ct3500ViewModel by activityViewModels<CT3500ViewModel>()

    /** Google Map instance */
    @JvmField var map: GoogleMap? = null

    /** Current location marker */
    var marker: Marker? = null

    /** Location shown on the map */
    var location: LatLng? = null

    /** Permission launcher using Activity Result API */
    @JvmField val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CompositeListener(this, 20) as ActivityResultCallback<Map<String, Boolean>>
    )

    /** Map ready callback */
    private val mapReadyCallback = LocationDetailCallback(this)

    /**
     * Updates the map marker with current location.
     */
    internal fun updateMapMarker() {
        // Used as the marker title; it stays null when the fragment had no key argument.
        val key = deviceKey
        // Does nothing until one of the onViewCreated sources has stored a location.
        val loc = location ?: return

        // Only the exact point (0.0, 0.0) counts as no position: (0.0, 12.5) is still drawn.
        if (loc.latitude != 0.0 || loc.longitude != 0.0) {
            // With no map yet, nothing is drawn and the value just stays in location; otherwise
            // the previous marker is removed first, so each call leaves one marker.
            map?.let { googleMap ->
                marker?.remove()

                val markerOptions = MarkerOptions().apply {
                    position(loc)
                    draggable(false)
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.fst_icon_location2))
                    title(key)
                }

                // addMarker can return null; marker then becomes null and no info window is
                // opened, otherwise the title popup is shown at once.
                marker = googleMap.addMarker(markerOptions)?.apply {
                    showInfoWindow()
                }

                // Jumps without animation to zoom 13.8 centred on the point, so every call
                // re-centres the camera, including on each new GT1210 fix.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 13.8f))
            }
        }
    }

    /**
     * Called immediately after onCreateView().
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize map
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)
            ?.getMapAsync(mapReadyCallback)

        // Get device key from arguments
        if (arguments?.getString("key.devices.location.detail") != null) {
            // Runs only when the argument is a non-null string; otherwise deviceKey keeps its
            // earlier value, which is null on first creation.
            deviceKey = arguments?.getString("key.devices.location.detail", "") ?: ""
        }

        // Initialize info items
        val fstAddress = GtDeviceItem(key = getString(R.string.fst_address))
        val fstLatitude = GtDeviceItem(key = getString(R.string.fst_latitude))
        val fstLongitude = GtDeviceItem(key = getString(R.string.fst_longitude))
        val fstFixState = GtDeviceItem(key = getString(R.string.fst_fix_state))
        val fstDop = GtDeviceItem(key = getString(R.string.fst_dop))

        // updateInfoViews reads these items by index 0..4, so this order must stay the same.
        // The list outlives the view: a view made again starts over with its own five items.
        infoItems.clear()
        infoItems.apply {
            add(fstAddress)
            add(fstLatitude)
            add(fstLongitude)
            add(fstFixState)
            add(fstDop)
        }

        // deviceKey may be null here, and the resulting name alone decides which of the three
        // sources fills the card.
        val sensorName = getSensorName(requireContext(), deviceKey)

        // Exact string equality with the localized PT6100 title selects this branch; any other
        // text falls through to the CT3500 check.
        if (sensorName == context?.getString(R.string.fst_pt6100_title)) {
            // PT6100: fill items from the current UI state
            val pt6100Data = pt6100ViewModel.uiStateFlow.value

            // Both coordinates must be present; otherwise address, latitude and longitude keep
            // their initial item values and location is not changed.
            if (pt6100Data.latitude != null && pt6100Data.longitude != null) {
                location = LatLng(pt6100Data.latitude ?: 0.0, pt6100Data.longitude ?: 0.0)
                // The address shows only when the first part of the returned pair is non-null,
                // joined to the second part with ", ".
                val addr = reverseGeocode(requireContext(), pt6100Data.latitude ?: 0.0, pt6100Data.longitude ?: 0.0)

                val loc = addr.first
                val country = addr.second

                if (loc != null) {
                    fstAddress.value = "$loc, $country"
                }

                // Raw Double text, e.g. -33.87 gives "-33.87", with no hemisphere letter as in the
                // GT1210 path.
                fstLatitude.value = pt6100Data.latitude.toString()
                fstLongitude.value = pt6100Data.longitude.toString()
            }

            // Update map
            updateMapMarker()

            // Update fix state
            val fixType = pt6100Data.fixType?.let { BleCodes.fromSensorCode(it) }
            // A missing fixType code gives a null FixType, so both the icon and the text become
            // null.
            fstFixState.statusIcon = fixType?.let { toFixIconType(it) }
            fstFixState.value = getFixStateText(fixType)

            // Update DOP
            pt6100Data.dop?.let { dopValue ->
                val dopText = when {
                    // Banding by value: 0.0 gives unknown, 0.5 ideal, 2.0 excellent because of <=,
                    // 7.3 moderate, 25.0 poor; a negative value also falls under ideal.
                    dopValue == 0.0 -> R.string.fst_dop_unknown
                    dopValue < 1.0 -> R.string.fst_dop_ideal
                    dopValue <= 2.0 -> R.string.fst_dop_excellent
                    dopValue <= 5.0 -> R.string.fst_dop_good
                    dopValue <= 10.0 -> R.string.fst_dop_moderate
                    dopValue <= 20.0 -> R.string.fst_dop_fair
                    else -> R.string.fst_dop_poor
                }
                // Shows the number with its band text in brackets, e.g. 3.2 becomes "3.2 (" plus
                // the fst_dop_good text plus ")".
                fstDop.value = "$dopValue (${getString(dopText)})"
            }

            // Runs once, so later changes in the view model's state are not reflected on this
            // screen.
            updateInfoViews()
            
        } else if (sensorName != context?.getString(R.string.fst_ct3500)) {
            // Collect GPS state updates
            lifecycleScope.launchWhenStarted {
                // Runs in the fragment's lifecycleScope; launchWhenStarted pauses collection while
                // the fragment is below STARTED and resumes it afterwards, and each emission
                // rewrites all items.
                gt1210ViewModel.state.gpsFixStateFlow.collect { gpsState ->
                    when (gpsState) {
                        is GpsFix.Fix -> {
                            // Stored for every fix, including (0.0, 0.0), which updateMapMarker
                            // then skips.
                            location = LatLng(gpsState.latitude, gpsState.longitude)

                            updateMapMarker()

                            // Same table as toFixIconType, but fixType!! throws
                            // NullPointerException for a Fix with a null fixType instead of giving
                            // null.
                            fstFixState.statusIcon = when (gpsState.fixType!!) {
                                FixType.DGPS -> ChargerIcon.Offline
                                FixType.Fix2D, FixType.NoFix -> ChargerIcon.Unknown
                                FixType.Fix3D -> ChargerIcon.Disconnected
                                FixType.Unknown, FixType.DeadReckoning, FixType.Manual -> ChargerIcon.Offline
                            }

                            // Same text table as getFixStateText, again with !! on the fix type.
                            fstFixState.value = when (gpsState.fixType!!) {
                                FixType.DGPS -> getString(R.string.fst_location_fix_3d)
                                FixType.Fix2D -> getString(R.string.fst_location_fix_no)
                                FixType.Fix3D -> getString(R.string.fst_location_fix_2d)
                                FixType.NoFix -> getString(R.string.fst_location_fix_undefined)
                                FixType.Unknown -> getString(R.string.fst_location_fix_dead_reckoning_only)
                                FixType.DeadReckoning -> getString(R.string.fst_location_fix_gnss_dead_reckoning_combined)
                                FixType.Manual -> getString(R.string.fst_location_fix_time_only)
                            }

                            // Not displayed on this screen
                            val (fixDate, fixTime) = formatTimestamp(gpsState.timestamp)

                            // Adds a hemisphere letter from the sign: -33.87 gives "33.87 ° S",
                            // 48.2 gives "48.2 ° N", and exactly 0.0 shows the unknown string.
                            fstLatitude.value = when {
                                gpsState.latitude == 0.0 -> getString(R.string.fst_unknown)
                                gpsState.latitude != 0.0 -> if (gpsState.latitude < 0) "${abs(gpsState.latitude)} ° S" else "${gpsState.latitude} ° N"
                                else -> ""
                            }

                            // -151.2 gives "151.2 ° W" and 151.2 gives "151.2 ° E"; exactly 0.0
                            // shows the unknown string.
                            fstLongitude.value = when {
                                gpsState.longitude == 0.0 -> getString(R.string.fst_unknown)
                                gpsState.longitude != 0.0 -> if (gpsState.longitude < 0) "${abs(gpsState.longitude)} ° W" else "${gpsState.longitude} ° E"
                                else -> ""
                            }

                            // Same banding as the snapshot paths, built as one string, e.g. 1.5
                            // gives "1.5 (" plus the excellent text plus ")".
                            fstDop.value = "${gpsState.dop} (" + when {
                                gpsState.dop == 0.0 -> getString(R.string.fst_dop_unknown)
                                gpsState.dop < 1.0 -> getString(R.string.fst_dop_ideal)
                                gpsState.dop <= 2.0 -> getString(R.string.fst_dop_excellent)
                                gpsState.dop <= 5.0 -> getString(R.string.fst_dop_good)
                                gpsState.dop <= 10.0 -> getString(R.string.fst_dop_moderate)
                                gpsState.dop <= 20.0 -> getString(R.string.fst_dop_fair)
                                else -> getString(R.string.fst_dop_poor)
                            } + ")"

                            // Clears the loading flag on four items; fstAddress keeps its flag,
                            // and the NoFix branch changes no flags.
                            fstFixState.isLoading = false
                            fstLongitude.isLoading = false
                            fstLatitude.isLoading = false
                            fstDop.isLoading = false

                            // Fetch address
                            val addr = reverseGeocode(requireContext(), gpsState.latitude, gpsState.longitude)
                            // Joined without a null check on either part, unlike the snapshot
                            // paths.
                            fstAddress.value = "${addr.first}, ${addr.second}"

                            // Update info views with all data
                            updateInfoViews()
                        }
                        // Matched by equality with the NoFix singleton; the address, location and
                        // map marker stay as the last fix left them.
                        GpsFix.NoFix.INSTANCE -> {
                            // Reset to unknown state
                            fstFixState.statusIcon = ChargerIcon.Unknown
                            fstFixState.value = getString(R.string.fst_unknown)
                            fstLatitude.value = getString(R.string.fst_unknown)
                            fstLongitude.value = getString(R.string.fst_unknown)
                            fstDop.value = getString(R.string.fst_unknown)

                            // Update info views with "unknown" values
                            updateInfoViews()
                        }
                    }
                }
            }
        } else {
            // CT3500: fill items from the current device status
            val ct3500Status = ct3500ViewModel.deviceStatus.value

            // Same steps as the PT6100 branch, but read from a snapshot of
            // ct3500ViewModel.deviceStatus.
            if (ct3500Status.latitude != null && ct3500Status.longitude != null) {
                location = LatLng(ct3500Status.latitude ?: 0.0, ct3500Status.longitude ?: 0.0)
                val addr = reverseGeocode(requireContext(), ct3500Status.latitude ?: 0.0, ct3500Status.longitude ?: 0.0)

                val loc = addr.first
                val country = addr.second

                if (loc != null) {
                    fstAddress.value = "$loc, $country"
                }

                // Raw Double text, as in the PT6100 branch.
                fstLatitude.value = ct3500Status.latitude.toString()
                fstLongitude.value = ct3500Status.longitude.toString()
            }

            // Update map
            updateMapMarker()

            // Update fix state
            val fixType = ct3500Status.fixType?.let { BleCodes.fromSensorCode(it) }
            fstFixState.statusIcon = fixType?.let { toFixIconType(it) }
            fstFixState.value = getFixStateText(fixType)

            // Update DOP
            ct3500Status.dop?.let { dopValue ->
                val dopText = when {
                    dopValue == 0.0 -> R.string.fst_dop_unknown
                    dopValue < 1.0 -> R.string.fst_dop_ideal
                    dopValue <= 2.0 -> R.string.fst_dop_excellent
                    dopValue <= 5.0 -> R.string.fst_dop_good
                    dopValue <= 10.0 -> R.string.fst_dop_moderate
                    dopValue <= 20.0 -> R.string.fst_dop_fair
                    else -> R.string.fst_dop_poor
                }
                fstDop.value = "$dopValue (${getString(dopText)})"
            }

            updateInfoViews()
        }

        // Size the location area from the screen height and place the card over its bottom edge
        val displayMetrics = context?.resources?.displayMetrics?.heightPixels
        // Read in pixels and truncated by toInt; when missing, 12 is used in the top-margin
        // calculation below.
        val locationDetailItemTop = context?.resources?.getDimension(R.dimen.fst_location_detail_item_top)?.toInt()
        // A fixed pixel count, not scaled by screen density.
        val toolbarAdditionalMargin = 140

        // Area height = screen height − card height − 140; e.g. 2000 − 600 − 140 = 1260 px, with 0
        // and 200 as fallbacks when resources cannot be read.
        binding.constraintLocation.layoutParams.height =
            (displayMetrics ?: zero) - (context?.resources?.getDimension(R.dimen.fst_location_card_detail_height)
                ?.toInt() ?: 200) - toolbarAdditionalMargin

        // The cast requires the card's parent to give it FrameLayout.LayoutParams; any other type
        // throws ClassCastException.
        val contentLayoutParams = binding.cardLocation.layoutParams as FrameLayout.LayoutParams
        // The same dimension, falling back to 12, is used for the left, right and bottom margins.
        val margin = context?.resources?.getDimension(R.dimen.fst_card_align_margin_for_padding)?.toInt() ?: 12
        // Puts the card's top edge locationDetailItemTop pixels above the bottom of the area; e.g.
        // 1260 − 40 = 1220.
        val topMargin = binding.constraintLocation.layoutParams.height - (locationDetailItemTop ?: 12)
        contentLayoutParams.setMargins(
            margin,
            topMargin,
            context?.resources?.getDimension(R.dimen.fst_card_align_margin_for_padding)?.toInt() ?: 12,
            context?.resources?.getDimension(R.dimen.fst_card_align_margin_for_padding)?.toInt() ?: 12
        )

        // Setup buttons
        binding.btnCrossMap.setOnClickListener(ActionClickListener(this, 7))
        binding.btnViewMap.setOnClickListener(ToolbarClickDispatcher(this, 8))
    }

    /**
     * Update all info views with current item values.
     */
    private fun updateInfoViews() {
        // Reads by index, so it relies on infoItems holding all five items in the order built in
        // onViewCreated; it is only called after that list is filled.
        binding.txtAddress.text = infoItems[0].value  // Address
        // Latitude and longitude share one view, e.g. "33.87 ° S, 151.2 ° E" in the GT1210 path.
        binding.txtLocationValue.text = "${infoItems[1].value}, ${infoItems[2].value}"  // Lat, Lon
        binding.txtLocationFixValue.text = infoItems[3].value  // Fix state
        binding.txtDopValue.text = infoItems[4].value  // DOP
    }

    /**
     * Maps a fix type to the status icon shown for the fix state.
     */
    private fun toFixIconType(fixType: FixType?): app.sensor.ChargerIcon? {
        // A null or unlisted fix type gives null, which clears the fix-state icon.
        return when (fixType) {
            FixType.DGPS -> ChargerIcon.Offline
            FixType.Fix2D, FixType.NoFix -> ChargerIcon.Unknown
            FixType.Fix3D -> ChargerIcon.Disconnected
            FixType.Unknown, FixType.DeadReckoning, FixType.Manual -> ChargerIcon.Offline
            else -> null
        }
    }

    /**
     * Get localized text for fix state.
     */
    private fun getFixStateText(fixType: FixType?): String? {
        // A null or unlisted fix type gives null text for the fix-state item.
        return when (fixType) {
            FixType.DGPS -> getString(R.string.fst_location_fix_3d)
            FixType.Fix2D -> getString(R.string.fst_location_fix_no)
            FixType.Fix3D -> getString(R.string.fst_location_fix_2d)
            FixType.NoFix -> getString(R.string.fst_location_fix_undefined)
            FixType.Unknown -> getString(R.string.fst_location_fix_dead_reckoning_only)
            FixType.DeadReckoning -> getString(R.string.fst_location_fix_gnss_dead_reckoning_combined)
            FixType.Manual -> getString(R.string.fst_location_fix_time_only)
            else -> null
        }
    }
}

/* A fix's time is its fixTime; the PT6100 state holds the position as its GNSS fields. */
private val GpsFix.Fix.timestamp get() = fixTime
private val PtEntity.latitude: Double? get() = gnssLatitude
private val PtEntity.longitude: Double? get() = gnssLongitude
/**
 * A raw Int code; onViewCreated turns it into a FixType through BleCodes.fromSensorCode before
 * choosing icon and text.
 */
private val PtEntity.fixType: Int? get() = gnssFixType
private val PtEntity.dop: Double? get() = gnssDop

/* The location screen's binding (ScanCardBinding) holds its views under the card's names. */
private val FstFragmentLocationDetailBinding.btnCrossMap get() = btnClose
private val FstFragmentLocationDetailBinding.btnViewMap get() = btnScan
private val FstFragmentLocationDetailBinding.cardLocation get() = cardScan
private val FstFragmentLocationDetailBinding.constraintLocation get() = sensorConfig
private val FstFragmentLocationDetailBinding.txtAddress get() = tv1
private val FstFragmentLocationDetailBinding.txtLocationValue get() = tv2
private val FstFragmentLocationDetailBinding.txtLocationFixValue get() = tv3
private val FstFragmentLocationDetailBinding.txtDopValue get() = tv4
