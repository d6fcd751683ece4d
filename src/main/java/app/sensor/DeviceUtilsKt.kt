/*
 * Classifies BLE sensor names by fixed patterns (four capitals plus nine digits) and turns them
 * into display labels. It also decodes advertisement scan records to recover a name from
 * manufacturer data. The label strings that getSensorName returns are the same resource strings
 * getSensorIconRes compares against to pick a drawable, so the two must change together. The other
 * functions are independent helpers: snackbar and filter chip rendering, battery, signal and
 * status icons, version handling, time formatting, connectivity checks, and writeInstallReport,
 * which copies a BleDevice's current state values into an XML install report. No function keeps
 * state between calls.
 */
@file:JvmName("DeviceUtilsKt")

package app.sensor

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import app.models.BleDevice
import app.ble.BleCodes.ordinalOfEvent
import app.ble.BleCodes.ordinalOfSensor
import app.ble.BleCodes.ordinalOfType

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.valdatix.iot.mobile.fst.R

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

/**
 * Matches "J", any capital, one of A, B, C or E, then A or B, then exactly nine digits. For
 * example, "JKAB123456789" matches and "JKDB123456789" does not.
 */
fun isJModelName(str: String): Boolean = "^[J][A-Z][ABCE][AB]([0-9]){9}$".toPattern().matcher(str).matches()

/**
 * First letter C, D, G, N or O, then any capital, then A through Q, then any capital and nine
 * digits. getSensorName maps this same pattern to the fst_gt_1100 string.
 */
fun isCModelName(str: String): Boolean = "^[CDGNO][A-Z][A-Q][A-Z]([0-9]){9}$".toPattern().matcher(str).matches()

/**
 * Accepts only the literal prefix "BAAB" followed by nine digits.
 */
fun isBaabModelName(str: String): Boolean = "^[B][A][A][B]([0-9]){9}$".toPattern().matcher(str).matches()

/**
 * Differs from isFbcModelName only in the third letter (A or D here, B or C there), so no name
 * matches both.
 */
fun isFadaModelName(str: String): Boolean = "^[F][A-Z][AD][A-Z]([0-9]){9}$".toPattern().matcher(str).matches()

fun isFbcModelName(str: String): Boolean = "^[F][A-Z][BC][A-Z]([0-9]){9}$".toPattern().matcher(str).matches()

/**
 * "FCFA123456789" matches here but not isFbcModelName, because its third letter is F.
 */
fun isFcfModelName(str: String): Boolean = "^[F][CS][F][ABCD]([0-9]){9}$".toPattern().matcher(str).matches()

/**
 * Requires the literal "EWD", one capital and nine digits: thirteen characters in all.
 */
fun isEwDModelName(str: String): Boolean = "^EW[D][A-Z]([0-9]){9}$".toPattern().matcher(str).matches()

fun BluetoothDevice.isKnownSensorDevice(): Boolean {
    // A null name returns false without trying any pattern. "ZQZZ123456789" gives true, while
    // "EWBA123456789" gives false because it matches a listed model pattern.
    val deviceName = name?.toString() ?: return false
    // True only for names of the generic four-letter form that match none of the specific model patterns.
    return !(
        "^EW[A][A-Z]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^EW[B][A-Z]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^EW[D][A-Z]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^[CDGNO][A-Z][A-Q][A-Z]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^[B][A][A][B]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^[F][CS][F][ABCD]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^[F][A-Z][BC][A-Z]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^[F][A-Z][AD][A-Z]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^[J][A-Z][ABCE][AB]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^ECB[A]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^ECB[B]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^[GNO][A-Z][RS][A-Z]([0-9]){9}$".toPattern().matcher(deviceName).matches() ||
            "^[J][QSTU][G][AB]([0-9]){9}$".toPattern().matcher(deviceName).matches()
        ) &&
        "^[A-Z][A-Z][A-Z][A-Z]([0-9]){9}$".toPattern().matcher(deviceName).matches()
}

/**
 * A null name makes the let chain yield null, and null == true is false.
 */
fun BluetoothDevice.isEwBDevice(): Boolean =
    name?.toString()?.let { "^EW[B][A-Z]([0-9]){9}$".toPattern().matcher(it).matches() } == true

/**
 * Same pattern as isEwBDevice, applied to a plain string; Regex.matches needs the whole input to
 * match, as the anchors already demand.
 */
fun isEwBName(name: String): Boolean = Regex("^EW[B][A-Z]([0-9]){9}$").matches(name)

/** Shows the read-only history hint with a cross icon on the text. */
fun showReadOnlyHistorySnackbar(view: View, ctx: Context) {
    // 5000 is a custom duration in milliseconds rather than a LENGTH_ constant, so the hint stays
    // for five seconds.
    val snackbar = Snackbar.make(
        view,
        ctx.getString(R.string.fst_read_only_history),
        5000,
    )
    val sbView = snackbar.view
    // Looks up the snackbar's own text view by the snackbar_text id. The cast fails if that view
    // is missing or is not a TextView, and the one-element list only feeds the loop below.
    val textAndIcon = listOf(sbView.findViewById<View>(R.id.snackbar_text) as TextView)
    snackbar.setActionTextColor(Color.WHITE)
    snackbar.setTextColor(Color.BLACK)
    // The cross goes in the end (right) drawable slot with padding from resources. The touch
    // listener receives both the text view and the snackbar.
    textAndIcon.forEach { text ->
        text.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.fst_ic_cross,
            0,
        )
        text.setCompoundDrawablePadding(
            ctx.resources.getDimensionPixelOffset(R.dimen.fst_snackbar_icon_padding),
        )
        text.setOnTouchListener(SnackbarDismissListener(text, snackbar))
    }
    snackbar.show()
}

/**
 * Renders the filter chips into [chipGroup]. Rebuilds the views each call, sorting
 * alphabetically by name with selected entries first; [onChanged] is handed to each
 * chip's checked-change listener.
 */
fun populateFilterChips(
    chips: HashMap<String, Boolean>,
    context: Context,
    chipGroup: ChipGroup,
    onChanged: () -> Unit,
) {
    // Clearing first keeps repeated calls from stacking duplicate chips.
    chipGroup.removeAllViews()
    val padding = context.resources.getDimension(R.dimen.fst_scan_filter_chip_icon_start_padding)
    val cSize = context.resources.getDimension(R.dimen.fst_scan_filter_chip_icon_size)
    val strokeSize = context.resources.getDimension(R.dimen.fst_scan_filter_chip_stroke_width)
    // One drawable instance is loaded and given to every chip as its checked icon.
    val iconRes = ContextCompat.getDrawable(context, R.drawable.fst_icon_done)
    // sortedBy orders names alphabetically, then sortedWith puts true before false; because that
    // sort is stable, names stay alphabetical within each group. {"b": false, "a": true, "c":
    // true} comes out a, c, b, and toMap keeps that order.
    chips.toList()
        .sortedBy { it.first }
        .sortedWith { a, b -> b.second.compareTo(a.second) }
        .toMap()
        .entries
        .forEach { entry ->
            val chip = Chip(context)
            chip.text = entry.key
            chip.isCheckable = true
            chip.checkedIcon = iconRes
            chip.setChipBackgroundColorResource(R.color.fst_chip_state_list_color)
            // The tag is the entry of the sorted copy built above, not an entry of chips itself.
            chip.tag = entry
            chip.iconStartPadding = padding
            chip.chipIconSize = cSize
            chip.chipStrokeWidth = strokeSize
            chip.setChipStrokeColorResource(R.color.fst_chips_outline)
            // The checked state is set before the listener is attached, so this initial value does
            // not reach ChipSelectionListener.
            chip.isChecked = entry.value
            chip.setOnCheckedChangeListener(
                ChipSelectionListener(chips, entry, onChanged, context, chipGroup),
            )
            chipGroup.addView(chip)
        }
}

/** Shows a snackbar. Pass [dismissable] to add a cross icon with a touch listener on the text. */
fun showSnackbar(
    view: View,
    context: Context,
    txt: String,
    dismissable: Boolean = false,
) {
    // 10000 is a custom duration in milliseconds, twice the read-only history hint.
    val snackbar = Snackbar.make(view, txt, 10000)
    val sbView = snackbar.view
    snackbar.setActionTextColor(Color.WHITE)
    snackbar.setTextColor(Color.BLACK)
    // Only the dismissable case adds the cross icon and SnackbarTouchListener; otherwise the text
    // stays plain.
    if (dismissable) {
        val textAndIcon = listOf(sbView.findViewById<View>(R.id.snackbar_text) as TextView)
        textAndIcon.forEach { text ->
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fst_ic_cross, 0)
            text.setCompoundDrawablePadding(
                context.resources.getDimensionPixelOffset(R.dimen.fst_snackbar_icon_padding),
            )
            text.setOnTouchListener(SnackbarTouchListener(text, snackbar))
        }
    }
    snackbar.show()
}

fun getSensorName(ctx: Context, name: String?): String =
    when {
        // Branches are tried top to bottom and the first match wins; null, empty or whitespace
        // names give the unknown label. "EWBA123456789" yields the temperature sensor string.
        // "GARA123456789" fails the CDGNO branch because R is outside A to Q, and reaches the
        // PT6100 branch. ECBA and ECBB names fall through to unknown.
        name.isNullOrBlank() -> ctx.getString(R.string.fst_unknown)
        "^EW[A][A-Z]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_door_sensor)
        "^EW[B][A-Z]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_temperature_sensor)
        "^EW[D][A-Z]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_is_400)
        "^[CDGNO][A-Z][A-Q][A-Z]([0-9]){9}$".toPattern().matcher(name).matches() ||
            "^[B][A][A][B]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_gt_1100)
        "^[F][A-Z][BC][A-Z]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_gt_1210)
        "^[F][CS][F][ABCD]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_gt_1220)
        "^[F][A-Z][AD][A-Z]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_gt_1200)
        "^[J][A-Z][ABCE][AB]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_gt_1020)
        "^[GNO][A-Z][RS][A-Z]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_pt6100_title)
        "^[J][QSTU][G][AB]([0-9]){9}$".toPattern().matcher(name).matches() ->
            ctx.getString(R.string.fst_ct3500)
        else -> ctx.getString(R.string.fst_unknown)
    }

fun normalizeVersion(version: String): String {
    val p = Pattern.compile("([0-9]+)\\.([0-9]+)\\.([0-9]+)$")
    val matcher = p.matcher(version)
    if (matcher.find()) {
        // toInt on each part is what removes leading zeros, so "007" is written back as "7".
        return matcher.group().split(".").joinToString(".") {
            it.toInt().toString()
        }
    }
    return version
}

/**
 * Compares dot-separated versions part by part as numbers, so "2.1.10" is above "2.1.6". Each part
 * counts by its leading digits, and a missing or non-numeric part counts as 0.
 */
fun compareVersions(a: String, b: String): Int {
    val x = a.split('.')
    val y = b.split('.')
    for (i in 0 until maxOf(x.size, y.size)) {
        // The loop runs to the longer list, so "1.2" and "1.2.0" compare equal. Surrounding spaces
        // are trimmed, and "1b" counts as 1. A digit run too long for Int makes toIntOrNull return
        // null, so that part counts as 0. The result is negative, zero or positive as a is below,
        // equal to or above b.
        val p = x.getOrNull(i)?.trim()?.takeWhile(Char::isDigit)?.toIntOrNull() ?: 0
        val q = y.getOrNull(i)?.trim()?.takeWhile(Char::isDigit)?.toIntOrNull() ?: 0
        if (p != q) return p.compareTo(q)
    }
    return 0
}

/**
 * Accepts exactly "ECBA" followed by nine digits.
 */
fun isEcbAModel(name: String?): Boolean {
    return "^ECB[A]([0-9]){9}$".toPattern().matcher(name).matches()
}

/**
 * Accepts exactly "ECBB" followed by nine digits.
 */
fun isEcbBModel(name: String?): Boolean {
    return "^ECB[B]([0-9]){9}$".toPattern().matcher(name).matches()
}

/**
 * A null device name gives false, through the same null == true comparison as isEwBDevice.
 */
fun BluetoothDevice.isEwADevice(): Boolean =
    name?.toString()?.let { "^EW[A][A-Z]([0-9]){9}$".toPattern().matcher(it).matches() } == true

fun isEwAName(name: String): Boolean {
    return Regex("^EW[A][A-Z]([0-9]){9}$").matches(name)
}

/** Reads the device name from the manufacturer specific data of the scan record, keeping only letters and digits. */
fun extractDeviceName(result: ScanResult): String {
    // A scan result without a scan record gives an empty name.
    val data = result.scanRecord?.bytes ?: return ""
    val buf = ByteBuffer.wrap(data)
    // Byte order only affects the getShort, getInt and getLong calls, which here just step over
    // UUID bytes.
    buf.order(ByteOrder.LITTLE_ENDIAN)
    var bleName = ""
    // Each advertising record is a length byte, a type byte, then length minus one data bytes. The
    // loop stops when two or fewer bytes remain, on a zero length, or when a record claims more
    // bytes than are left.
    while (buf.remaining() > 2) {
        // get() returns a signed byte, so a length byte above 0x7F reads as negative, and the
        // check below usually ends parsing on it.
        val length: Int = buf.get().toInt()
        if (length == 0) break
        val type: Int = buf.get().toInt()
        // The record 02 01 06 gives length 2, type 0x01 and len 1, so the flags branch reads its
        // single data byte and skip stays 0.
        val len: Int = (length - 1).toByte().toInt()
        if (len < 0 || len > buf.remaining()) break
        // Bytes of this record left to skip once the branch below is done
        var skip = 0
        // Type bytes are signed as well, which is why manufacturer data (0xFF) arrives as -1.
        when (type) {
            0x01 // Flags
            -> {
                if (len > 0) {
                    buf.get()
                    skip = (len - 1).toByte().toInt()
                }
            }
            0x02, 0x03, 0x14 -> {
                // Partial list of 16-bit UUIDs, Complete list of 16-bit UUIDs, or Service Solicitation, 16-bit UUID
                var uuidsLen = len
                // Whole UUIDs are consumed, and any leftover byte becomes skip; a 5-byte list
                // reads two shorts and skips 1.
                while (uuidsLen >= 2) {
                    buf.getShort()
                    uuidsLen -= 2
                }
                skip = uuidsLen
            }
            0x04, 0x05 -> {
                // Partial list of 32 bit service UUIDs, Complete list of 32 bit service UUIDs
                var uuidsLen = len
                while (uuidsLen >= 4) {
                    buf.getInt()
                    uuidsLen -= 4
                }
                skip = uuidsLen
            }
            0x06, 0x07, 0x15 -> {
                // Partial list of 128-bit UUIDs, Complete list of 128-bit UUIDs, Service Solicitation, 128-bit UUID
                var uuidsLen = len
                while (uuidsLen >= 16) {
                    buf.getLong()
                    buf.getLong()
                    uuidsLen -= 16
                }
                skip = uuidsLen
            }
            0x08, 0x09 -> {
                // Local name part, Complete local name
                val rawBytes = ByteArray(len)
                // The local name bytes are read only to advance the buffer; the returned name
                // comes solely from manufacturer data.
                buf.get(rawBytes, 0, len)
            }
            -1 -> { // Manufacturer Specific Data (0xFF)
                // Records of three bytes or fewer are skipped whole, since the checks below index
                // msg[0] through msg[3].
                if (len <= 3) skip = len
                if (len > 3) {
                    val msg = ByteArray(len)
                    buf.get(msg, 0, len)
                    // Only records whose first two data bytes are 0x71 and 0x03 are examined, and
                    // msg[2] then picks the layout. Any other value leaves bleName as it was, and
                    // a later matching record overwrites an earlier one.
                    if (msg[0].toInt() == 0x71 && msg[1].toInt() == 0x03) {
                        if (msg[2].toInt() == 0x01 && msg[3].toInt() == 0x04) {
                            // This combination clears a name set by an earlier record.
                            bleName = ""
                        } else if (msg[2].toInt() == 0x02) {
                            // The whole record, header bytes included, is decoded as UTF-8, and
                            // trim drops characters at or below a space at both ends. One leading
                            // character is cut when the text starts with q. The letter-or-digit
                            // filter at the end then strips any remaining control characters.
                            bleName = String(msg).trim()
                            if (!TextUtils.isEmpty(bleName) && bleName.startsWith("q")) {
                                bleName = bleName.substring(1)
                            }
                        } else if (msg[2].toInt() == 0x04) {
                            // Decoded the same way as layout 0x02, but four leading characters are
                            // cut instead of one.
                            bleName = String(msg).trim()
                            if (!TextUtils.isEmpty(bleName) && bleName.startsWith("q")) {
                                bleName = bleName.substring(4)
                            }
                        }
                    }
                }
            }
            0x16 -> {
                // break here leaves the whole while loop, so a short service data record ends
                // parsing.
                if (buf.remaining() < 3) break
                buf.getShort() // Service Data(16-bit UUID)
                val rawBytes = ByteArray(1)
                buf.get(rawBytes)
                // skip counts the data bytes after the UUID and the one byte just read. When len
                // is below 3 it is zero or negative, and the check below ignores it.
                skip = len - 3
            }
            else -> {
                skip = len
            }
        }
        if (skip > 0) {
            // A skip past the buffer end stops parsing instead of letting position() throw.
            if (skip > buf.remaining()) break
            buf.position(buf.position() + skip)
        }
    }
    // Only letters and digits survive, so spaces, punctuation and control characters disappear;
    // isLetterOrDigit also keeps non-ASCII letters.
    val name =
        bleName
            .trim()
            .filter { it.isLetterOrDigit() }

    return name
}

/**
 * 86 and above (including values over 100) give the full icon, 85 gives the 85 icon and 0 the 15
 * icon. Any negative percent falls to the alert icon.
 */
fun batteryIconRes(percent: Int): Int =
    when {
        percent > 85 -> R.drawable.fst_ic_battery_100
        percent in 71..85 -> R.drawable.fst_ic_battery_85
        percent in 51..70 -> R.drawable.fst_ic_battery_70
        percent in 31..50 -> R.drawable.fst_ic_battery_50
        percent in 16..30 -> R.drawable.fst_ic_battery_30
        percent in 0..15 -> R.drawable.fst_ic_battery_15
        else -> R.drawable.fst_icon_alert_fst
    }

fun reverseGeocode(
    ctx: Context,
    latitude: Double,
    longitude: Double,
): Pair<String?, String?> {
    // Any failure yields an empty pair.
    return try {
        // Uses the device's default locale, so locality and country names come back in that
        // language. The synchronous getFromLocation overload blocks the calling thread until the
        // lookup finishes.
        val gcd = Geocoder(ctx, Locale.getDefault())
        @Suppress("DEPRECATION")
        val addresses = gcd.getFromLocation(latitude, longitude, 1)
        // Only the first address is used; either half of the pair can still be null if that
        // address lacks a locality or country.
        if (addresses.isNullOrEmpty()) Pair(null, null) else Pair(addresses[0].locality, addresses[0].countryName)
    } catch (e: Exception) {
        Pair(null, null)
    }
}

/**
 * Matches the type against localized resource strings, so it only finds a label produced by
 * getSensorName under the same locale. The unknown label maps to the gt1200 drawable, and any
 * other text maps to null.
 */
fun getSensorIconRes(type: String, context: Context): Int? {
    if (type.isBlank()) return null
    return when (type) {
        context.getString(R.string.fst_door_sensor) -> R.drawable.fst_ds
        context.getString(R.string.fst_temperature_sensor) -> R.drawable.fst_ts
        context.getString(R.string.fst_is_400) -> R.drawable.fst_is400
        context.getString(R.string.fst_gt_1100),
        context.getString(R.string.fst_gt_1100),
        ->
            R.drawable.fst_gt1100
        context.getString(R.string.fst_gt_1220),
        context.getString(R.string.fst_gt_1210),
        context.getString(R.string.fst_gt_1200),
        ->
            R.drawable.fst_gt1200
        context.getString(R.string.fst_gt_1020) -> R.drawable.fst_gt1020
        context.getString(R.string.fst_pt6100_title) -> R.drawable.fst_pt6100
        context.getString(R.string.fst_unknown) -> R.drawable.fst_gt1200
        context.getString(R.string.fst_ct3500) -> R.drawable.fst_ct3500
        else -> null
    }
}

fun splitDateTimeParts(timeMillis: Long): Pair<String, String> {
    // Formats with a ';' separator and then splits on it. The date half is month/day/year; the
    // time half uses a 12-hour clock with seconds and an AM/PM marker, in the device time zone.
    val formatted = formatTime(timeMillis, "MM/dd/yyyy;hh:mm:ss a")
    val parts = formatted.split(";")
    // Neither half of the pattern produces a ';', so the split yields exactly two parts.
    return Pair(parts[0], parts[1])
}

fun showDoneIcon(imageView: ImageView) {
    imageView.apply {
        visibility = View.VISIBLE
        setImageResource(R.drawable.fst_icon_done)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fst_green_check)))
    }
}

fun showWarningRedIcon(imageView: ImageView) {
    imageView.apply {
        visibility = View.VISIBLE
        setImageResource(R.drawable.fst_ic_warning_triangle)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fst_warning_red)))
    }
}

fun showWarningYellowIcon(imageView: ImageView) {
    imageView.apply {
        visibility = View.VISIBLE
        setImageResource(R.drawable.fst_ic_warning_triangle)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fst_warning_yellow)))
    }
}

/**
 * The comparisons are strict: -60 gives the signal_3 icon, -65 also gives signal_3, and -90 or
 * lower gives signal_0.
 */
fun signalStrengthIcon(rssi: Int): Int =
    when {
        rssi > -60 -> R.drawable.fst_icon_signal_4_fst
        rssi > -70 -> R.drawable.fst_icon_signal_3_fst
        rssi > -80 -> R.drawable.fst_icon_signal_2_fst
        rssi > -90 -> R.drawable.fst_icon_signal_1_fst
        else -> R.drawable.fst_icon_signal_0_fst
    }

/**
 * The raw integer at offset 0 is divided by 100000, so 2150000 reads as 21.5.
 */
fun readTemperatureValue(characteristic: BluetoothGattCharacteristic): Double = characteristic.getIntValue(36, 0) / 100000.0

/**
 * Writing 5.0 makes 9 / 5.0 a Double, 1.8, instead of the integer 1. So 20.0 converts to 68.0.
 */
fun celsiusToFahrenheit(celsius: Double): Double = celsius * (9 / 5.0) + 32.0

/** Appends a null character. */
fun String?.trimNullChars(): String = this + '\u0000'

fun trimAtNull(str: String): String {
    var s = str
    if (str.indexOf('\u0000') != -1) {
        s = str.substring(0, str.indexOf('\u0000'))
    }
    return s.trim()
}

/**
 * True only when the first byte is exactly 1, so 0x03 gives false. An empty array throws
 * IndexOutOfBoundsException.
 */
fun hasFirstFlagSet(b: ByteArray): Boolean = b[0].toInt() == 1

/** True when any byte is non-zero; an empty array gives false. */
fun isNonZero(b: ByteArray): Boolean = b.any { it.toInt() != 0 }

/**
 * Locale.ROOT keeps the upper-casing independent of the device language.
 */
fun UUID.uuidToUpper(): String = this.toString().uppercase(Locale.ROOT)

fun hideKeyboard(
    ctx: Context?,
    view: View,
) {
    // A null ctx makes the cast throw. The catch prints that failure and returns, as it does for
    // any other exception.
    try {
        (ctx?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            2,
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The "0x" prefix appears once for the whole array: bytes 0x0A and 0xFF give "0x0A FF". Java
 * callers see this function as toHexString.
 */
@JvmName("toHexString")
fun ByteArray.hex() = this.joinToString(separator = " ", prefix = "0x", transform = HexByteFormatter::apply)

/**
 * JvmOverloads lets Java callers pass only millis and get the default pattern.
 */
@JvmOverloads
fun formatTime(
    millis: Long,
    pattern: String = "yyyy-MM-dd HH:mm:ss",
): String {
    // A new formatter per call avoids sharing a SimpleDateFormat between threads. Locale.US keeps
    // ASCII digits and English AM/PM text, and the time zone is the device default.
    val formatter = SimpleDateFormat(pattern, Locale.US)
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    return formatter.format(calendar.time)
}

fun writeInstallReport(
    device: BleDevice,
    directory: File,
    filename: String,
    prefs: SharedPreferences,
) {
    try {
        // FileWriter creates or truncates the file. The inner finally closes it even when a write
        // throws.
        val writer = FileWriter(File(directory, filename))
        try {
        writer.write("<?xml version='1.0' encoding='UTF-8'?>\n")
        writer.write("<InstallReports>\n")
        writer.write("<InstallReport>\n")
        // Values go into the markup as they are. A missing phoneNumber preference is written as
        // the text "null".
        writer.write(
            String.format("<Phone>%s</Phone>\n", prefs.getString("phoneNumber", null)),
        )
        writer.write(
            String.format("<Timestamp>%s</Timestamp>\n", formatIsoTimeNewYork(device.createdAt)),
        )
        writer.write("<Device>\n")
        // device.label serves as the serial number here, and also decides below whether the
        // CargoSensor block is written.
        val serialNumber: String? = device.label
        writer.write(String.format("<SerialNumber>%s</SerialNumber>\n", serialNumber))
        // Each state is read once through .value at this moment. Optional elements appear only for
        // the Labeled, Known or Connected variants and are left out otherwise, while empty
        // elements such as BootloaderVersion are always written.
        val labelState = device.labelStateFlow.value
        if (labelState is LabelState.Labeled) {
            writer.write(String.format("<Label>%s</Label>\n", labelState.label))
        }
        writer.write(String.format("<BootloaderVersion></BootloaderVersion>\n"))
        val firmwareVersionState = device.firmwareVersionStateFlow.value
        if (firmwareVersionState is FirmwareVersionState.Known) {
            writer.write(String.format("<FirmwareVersion>%s</FirmwareVersion>\n", firmwareVersionState.version))
        }
        writer.write(String.format("<StackVersion></StackVersion>\n"))
        val protocolVersionState = device.protocolVersionStateFlow.value
        if (protocolVersionState is ProtocolVersionState.Known) {
            writer.write(String.format("<HardwareVersion>%s</HardwareVersion>\n", protocolVersionState.version))
        }
        val modelState = device.modelStateFlow.value
        if (modelState is ModelState.Known) {
            writer.write(String.format("<ModelNumber>%s</ModelNumber>\n", modelState.model))
        }
        writer.write("</Device>\n")
        val connectionState = device.deviceConnectionStateFlow.value
        if (connectionState is DeviceConnection.Connected) {
            writer.write(String.format("<BatteryPercent>%s</BatteryPercent>\n", connectionState.batteryLevel))
        }
        writer.write("<BluetoothModule>\n")
        writer.write("<Device>\n")
        device.label?.let { writer.write(String.format("<SerialNumber>%s</SerialNumber>\n", it)) }
        writer.write("<Label></Label>\n")
        writer.write("<BootloaderVersion></BootloaderVersion>\n")
        // The BluetoothModule block reads the firmware, hardware and model values again from the
        // same device fields, not from the locals above.
        val firmwareVersionState02 = device.firmwareVersionStateFlow.value
        if (firmwareVersionState02 is FirmwareVersionState.Known) {
            writer.write(String.format("<FirmwareVersion>%s</FirmwareVersion>\n", firmwareVersionState02.version))
        }
        writer.write(String.format("<StackVersion></StackVersion>\n"))
        val protocolVersionState02 = device.protocolVersionStateFlow.value
        if (protocolVersionState02 is ProtocolVersionState.Known) {
            writer.write(String.format("<HardwareVersion>%s</HardwareVersion>\n", protocolVersionState02.version))
        }
        val modelState02 = device.modelStateFlow.value
        if (modelState02 is ModelState.Known) {
            writer.write(String.format("<ModelNumber>%s</ModelNumber>\n", modelState02.model))
        }
        writer.write("</Device>\n")
        writer.write("</BluetoothModule>\n")
        writer.write("<Location>\n")
        val gpsFixState = device.gpsFixStateFlow.value
        if (gpsFixState is GpsFix.Fix) {
            writer.write(String.format("<Timestamp>%s</Timestamp>\n", gpsFixState.fixTime))
            writer.write(String.format("<Latitude>%s</Latitude>\n", gpsFixState.latitude))
            writer.write(String.format("<Longitude>%s</Longitude>\n", gpsFixState.longitude))
            writer.write(String.format("<DOP>%s</DOP>\n", gpsFixState.dop))
            writer.write(String.format("<SpeedMetersPerSecond>%s</SpeedMetersPerSecond>\n", gpsFixState.speed))
            writer.write(String.format("<Heading>%s</Heading>\n", gpsFixState.heading))
            writer.write(String.format("<FixType>%s</FixType>\n", ordinalOfSensor(gpsFixState.fixType)))
        }
        // AntennaStatus and AntennaPower are written in every report, with no check on the state
        // variant.
        val serialState = device.antennaPowerStateFlow.value
        writer.write(String.format("<AntennaStatus>%s</AntennaStatus>\n", ordinalOfEvent(serialState)))
        writer.write(String.format("<AntennaPower>%s</AntennaPower>\n", serialState.antennaPower))
        writer.write("</Location>\n")
        // The block is left out for a null label and for labels matching the Fada or J patterns.
        // For any other label it is written, though it stays empty unless telemetry is a Status.
        if (serialNumber != null && !isFadaModelName(serialNumber) && !isJModelName(serialNumber)) {
            writer.write("<CargoSensor>\n")
            val telemetry = device.telemetryFlow.value
            if (telemetry is Telemetry.Status) {
                writer.write(String.format("<Timestamp>%s</Timestamp>\n", telemetry.time))
                writer.write(String.format("<CargoStatus>%s</CargoStatus>\n", ordinalOfType(telemetry.status)))
                writer.write(String.format("<Zone1Status>%s</Zone1Status>\n", ordinalOfType(telemetry.zone1Status)))
                writer.write(String.format("<Zone2Status>%s</Zone2Status>\n", ordinalOfType(telemetry.zone2Status)))
                writer.write(String.format("<Zone3Status>%s</Zone3Status>\n", ordinalOfType(telemetry.zone3Status)))
                writer.write(String.format("<TemperatureCelsius>%s</TemperatureCelsius>\n", telemetry.temperature))
                writer.write(String.format("<TemperatureSensorError>%b</TemperatureSensorError>\n", telemetry.isTemperatureSensorError))
                writer.write(String.format("<CargoSensorError>%b</CargoSensorError>\n", telemetry.isCargoSensorError))
            }
            writer.write("</CargoSensor>\n")
        }
        writer.write("<Sensors>\n")
        for (sensor in device.cargoCameras) {
            // A sensor whose config state equals OperationState.Idle.INSTANCE is left out of the
            // report entirely.
            if (sensor.configEventsFlow.value == OperationState.Idle.INSTANCE) {
                continue
            }
            writer.write("<Sensor>\n")
            val connectionIdentifierState = sensor.statusEventsFlow.value
            if (connectionIdentifierState is SerialNumberState.Known) {
                writer.write(String.format("<ConnectionIdentifier>%s</ConnectionIdentifier>\n", connectionIdentifierState.serialNumber))
            }

            writer.write("<Device>\n")
            val serialNumberState = sensor.statusEventsFlow.value
            if (serialNumberState is SerialNumberState.Known) {
                writer.write(String.format("<SerialNumber>%s</SerialNumber>\n", serialNumberState.serialNumber))
            }
            writer.write("<Label></Label>\n")
            writer.write("<BootloaderVersion></BootloaderVersion>\n")
            val firmwareVersionState03 = sensor.sensorEventsFlow.value
            if (firmwareVersionState03 is FirmwareVersionState.Known) {
                writer.write(String.format("<FirmwareVersion>%s</FirmwareVersion>\n", firmwareVersionState03.version))
            }
            writer.write(String.format("<StackVersion></StackVersion>\n"))
            val protocolVersionState03 = sensor.tankEventsFlow.value
            if (protocolVersionState03 is ProtocolVersionState.Known) {
                writer.write(String.format("<HardwareVersion>%s</HardwareVersion>\n", protocolVersionState03.version))
            }
            val modelState03 = sensor.fuelEventsFlow.value
            if (modelState03 is ModelState.Known) {
                writer.write(String.format("<ModelNumber>%s</ModelNumber>\n", modelState03.model))
            }
            writer.write("</Device>\n")
            val connectionState02 = sensor.alarmEventsFlow.value
            if (connectionState02 is DeviceConnection.Connected) {
                writer.write(String.format("<BatteryPercent>%s</BatteryPercent>\n", connectionState02.batteryLevel))
            }
            writer.write("<ConnectionStatus>\n")
            // Each of the four flags reads configEventsFlow.value again and tests it on its own.
            writer.write(String.format("<Registered>%b</Registered>\n", sensor.configEventsFlow.value is OperationState.Busy))
            writer.write(String.format("<Disconnected>%b</Disconnected>\n", sensor.configEventsFlow.value != OperationState.Off.INSTANCE))
            writer.write(String.format("<Connected>%b</Connected>\n", sensor.configEventsFlow.value is OperationState.Off))
            writer.write(String.format("<Connecting>%b</Connecting>\n", sensor.configEventsFlow.value is OperationState.Ready))
            writer.write("</ConnectionStatus>\n")
            // The Cold, Hot and Neutral states write -1, 1 and 0 as DoorSensorStatus. The
            // Temperature state writes a Celsius element instead, and any other state writes
            // neither.
            when (val temperatureState = sensor.diagnosticEventsFlow.value) {
                is TemperatureState.Cold -> {
                    writer.write("<DoorSensorStatus>-1</DoorSensorStatus>\n")
                }

                is TemperatureState.Hot -> {
                    writer.write("<DoorSensorStatus>1</DoorSensorStatus>\n")
                }

                is TemperatureState.Neutral -> {
                    writer.write("<DoorSensorStatus>0</DoorSensorStatus>\n")
                }

                is TemperatureState.Temperature -> {
                    writer.write(String.format("<TemperatureCelsius>%s</TemperatureCelsius>\n", temperatureState.temperatureInCelsius))
                }

                else -> {}
            }
            writer.write("</Sensor>\n")
        }
        writer.write("</Sensors>\n")
        writer.write("</InstallReport>\n")
        writer.write("</InstallReports>\n")
        } finally {
            writer.close()
        }
    } catch (e: IOException) {
        // An IOException is only printed, so a partly written file can be left behind and the
        // caller cannot tell. Other exception types propagate.
        e.printStackTrace()
    }
}

fun formatIsoTimeNewYork(millis: Long): String {
    // Z yields a numeric offset such as -0500. Because the zone is America/New_York rather than a
    // fixed offset, that offset shifts with daylight saving time.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    formatter.timeZone = TimeZone.getTimeZone("America/New_York")
    return formatter.format(calendar.time)
}

fun isNetworkAvailable(context: Context?): Boolean {
    if (context == null) return false
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val isConnected: Boolean =
        if ((Build.VERSION.SDK_INT >= 29)) {
            val n = connectivityManager.activeNetwork
            if (n != null) {
                val nwState: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(n)
                nwState?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    nwState?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    nwState?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } else {
                false
            }
        } else {
            // Older releases fall back to the deprecated NetworkInfo connected flag, where a null
            // active network gives false.
            @Suppress("DEPRECATION")
            val activeNetwork = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            activeNetwork?.isConnected == true
        }
    return isConnected
}
