package app.navigation;

import android.content.Context;
import android.view.Surface;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.common.base.Strings;
import kotlin.random.RandomKt;
import androidx.camera.core.Logger;
import com.google.common.collect.Multiset;
import com.valdatix.iot.mobile.fst.R;
import app.function.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.random.Random;
import util.range.IntRange;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Stateless collection of static helpers. Most of them turn raw integer telemetry codes into
 * localized text or drawable ids. Nearly every label helper returns null when the code is null or
 * outside the handled values, so callers must treat null as nothing to show. The rest are argument
 * checks, rotation math, set removal, clamping and small factories.
 */
public class FstTextFormatter {
    public FstTextFormatter() {

    }

    /**
     * Two shared instances of the same stateless class; the only instance methods, createQueue and
     * toByteArray, read no fields, so either instance gives the same results.
     */
    public static final FstTextFormatter primaryInstance = new FstTextFormatter();
    public static final FstTextFormatter secondaryInstance = new FstTextFormatter();
    public static Thread workerThread;

    /**
     * Maps a return-air code to text: 1, 254 and 255 get fixed labels, and codes in IntRange(2,
     * 253) are scaled by half minus 62. For example, 160 becomes 160 / 2 - 62 = 18.0. Null, 0 and
     * anything above 255 return null.
     */
    public static final String compartment1ReturnText(Context context, Integer intValueReturn) {
        String returnString = null;

        if (intValueReturn != null && intValueReturn == 1) {
            returnString = context.getString(R.string.fst_compartment_1_return_1);
        } else {
            // The scaled value is formatted to one decimal place and passed as the argument of the
            // formatted resource string.
            if (intValueReturn != null && new IntRange(2, 253).contains(intValueReturn)) {
                returnString = context.getString(
                        R.string.fst_compartment_1_return_between_2_253,
                        String.format("%.1f", intValueReturn == null ? null : (intValueReturn / 2f) - 62));
            } else if (intValueReturn != null && intValueReturn == 254) {
                returnString = context.getString(R.string.fst_compartment_1_return_254);
            } else if (intValueReturn != null && intValueReturn == 255) {
                returnString = context.getString(R.string.fst_compartment_1_return_255);
            }
        }

        return returnString;
    }

    /**
     * Maps a set-point code to text using a finer scale than the return code: a quarter minus 36.
     * For example, 200 gives 200 / 4 - 36 = 14.0. Codes 1, 274 and 511 and the band IntRange(275,
     * 510) get fixed labels. Every other code, including null, returns null.
     */
    public static final String compartment1SetPointText(Context context, Integer intValueSetPoint) {
        String setPointString = null;

        if (intValueSetPoint != null && intValueSetPoint == 1) {
            setPointString = context.getString(R.string.fst_compartment_1_set_point_1);
        } else {
            if (intValueSetPoint != null && new IntRange(2, 273).contains(intValueSetPoint)) {
                setPointString = context.getString(
                        R.string.fst_compartment_1_set_point_between_2_273,
                        String.format("%.1f", intValueSetPoint == null ? null : (intValueSetPoint / 4f) - 36));
            } else if (intValueSetPoint != null && intValueSetPoint == 274) {
                setPointString = context.getString(R.string.fst_compartment_1_set_point_274);
            } else if (intValueSetPoint != null && new IntRange(275, 510).contains(intValueSetPoint)) {
                setPointString = context.getString(R.string.fst_compartment_1_set_point_between_275_510);
            } else if (intValueSetPoint != null && intValueSetPoint == 511) {
                setPointString = context.getString(R.string.fst_compartment_1_set_point_511);
            }
        }

        return setPointString;
    }

    /**
     * Uses the same half-minus-62 scale as the return text, so 100 gives 100 / 2 - 62 = -12.0.
     * Only code 1 and IntRange(2, 253) are handled; 254, 255 and everything else return null.
     */
    public static final String compartment1SupplyDischargeText(Context context, Integer intValueSupplyDischarge) {
        String supplyDischargeString = null;

        if (intValueSupplyDischarge != null && intValueSupplyDischarge == 1) {
            supplyDischargeString = context.getString(R.string.fst_compartment_1_supply_discharge_1);
        } else {
            if (intValueSupplyDischarge != null && new IntRange(2, 253).contains(intValueSupplyDischarge)) {
                supplyDischargeString = context.getString(
                        R.string.fst_compartment_1_supply_discharge_between_2_253,
                        String.format("%.1f", intValueSupplyDischarge == null ? null : (intValueSupplyDischarge / 2f) - 62));
            }
        }

        return supplyDischargeString;
    }

    /**
     * Always returns a combined non-null string: a door status label and a configuration label
     * inserted into one format resource.
     */
    public static final String doorStatusText(Context context, Integer intValueStatus, Integer intValueConfiguration) {
        // Null and any status other than 0, 1 or 2 fall back to the same label as status 3.
        String statusString = context.getString(
                intValueStatus == null ? R.string.fst_door_status_3 :
                        (intValueStatus == 0 ? R.string.fst_door_status_0 :
                                (intValueStatus == 1 ? R.string.fst_door_status_1 :
                                        (intValueStatus == 2 ? R.string.fst_door_status_2 :
                                                R.string.fst_door_status_3))));

        // Configurations 0 through 8 have their own labels; null or any other value shows the
        // not-available label instead of producing null.
        String configurationString = context.getString(
                intValueConfiguration == null ? R.string.fst_not_available :
                        (intValueConfiguration == 0 ? R.string.fst_door_configuration_0 :
                                (intValueConfiguration == 1 ? R.string.fst_door_configuration_1 :
                                        (intValueConfiguration == 2 ? R.string.fst_door_configuration_2 :
                                                (intValueConfiguration == 3 ? R.string.fst_door_configuration_3 :
                                                        (intValueConfiguration == 4 ? R.string.fst_door_configuration_4 :
                                                                (intValueConfiguration == 5 ? R.string.fst_door_configuration_5 :
                                                                        (intValueConfiguration == 6 ? R.string.fst_door_configuration_6 :
                                                                                (intValueConfiguration == 7 ? R.string.fst_door_configuration_7 :
                                                                                        (intValueConfiguration == 8 ? R.string.fst_door_configuration_8 :
                                                                                                R.string.fst_not_available))))))))));

        return context.getString(R.string.fst_door_status_configuration, statusString, configurationString);
    }

    /**
     * Returns the error triangle only for alert level 2. Any other level, including null, means no
     * icon.
     */
    public static final Integer errorIconId(Integer intValueAlertLevel) {
        Integer iconId = null;
        if (intValueAlertLevel != null && intValueAlertLevel == 2) {
            iconId = R.drawable.fst_ic_error_triangle;
        }
        return iconId;
    }

    /**
     * Configurations 0 and 2 return just their type label. Configuration 1 also shows the counter
     * value scaled by 0.1, for example 123 becomes 12.3. Null or any other configuration returns
     * null.
     */
    public static final String flowMeterText(Context resources, Integer intValueFlowMeter, Integer intValueConfiguration) {
        String flowMeterTypeString = null;

        if (intValueConfiguration != null && intValueConfiguration == 0) {
            flowMeterTypeString = resources.getString(R.string.fst_flow_meter_configuration_0);
        } else if (intValueConfiguration != null && intValueConfiguration == 1) {
            flowMeterTypeString = resources.getString(R.string.fst_flow_meter_configuration_1);
        } else if (intValueConfiguration != null && intValueConfiguration == 2) {
            flowMeterTypeString = resources.getString(R.string.fst_flow_meter_configuration_2);
        }

        String returnedString = flowMeterTypeString;
        // For configuration 1, the plain type label computed above is replaced by the counter
        // format, which embeds both the scaled reading and that label.
        if (intValueConfiguration != null && intValueConfiguration == 1) {
            returnedString = resources.getString(R.string.fst_flow_meter_counter_configuration, String.format("%.1f", intValueFlowMeter == null ? null : ((float) intValueFlowMeter * 0.1)), flowMeterTypeString);
        }

        return returnedString;
    }

    /**
     * Converts the raw capacity by dividing by 64; for example, 640 gives 10.0. A null input
     * returns null instead of formatting.
     */
    public static final String fuelCapacityText(Context context, Integer intValueFuelCapacity) {
        String capacityString = intValueFuelCapacity == null ? null :
                context.getString(R.string.fst_fuel_capacity_n_gallons, String.format("%.1f", intValueFuelCapacity / 64f));

        return capacityString;
    }

    /**
     * Returns the error triangle exactly for the codes in IntRange(101, 125), the same band that
     * fuelPercentageText gives its own label. Every other value returns no icon.
     */
    public static final Integer fuelPercentageIcon(Integer intValueFuelPercentage) {
        Integer icon = null;

        if (intValueFuelPercentage != null && new IntRange(101, 125).contains(intValueFuelPercentage)) {
            icon = R.drawable.fst_ic_error_triangle;
        }

        return icon;
    }

    /**
     * Codes 0, 100, 126 and 127 get fixed labels, and the band IntRange(101, 125) shares one
     * label. Only codes in IntRange(1, 99) print the number itself; for example, 42 is passed as
     * the string "42". Null and any other value return null.
     */
    public static final String fuelPercentageText(Context context, Integer intValueFuelPercentage) {
        String fuelString = null;

        if (intValueFuelPercentage != null && intValueFuelPercentage == 0) {
            fuelString = context.getString(R.string.fst_fuel_percentage_0);
        } else if (intValueFuelPercentage != null && new IntRange(1, 99).contains(intValueFuelPercentage)) {
            fuelString = context.getString(R.string.fst_fuel_percentage_between_1_99, String.valueOf(intValueFuelPercentage));
        } else if (intValueFuelPercentage != null && intValueFuelPercentage == 100) {
            fuelString = context.getString(R.string.fst_fuel_percentage_100);
        } else if (intValueFuelPercentage != null && new IntRange(101, 125).contains(intValueFuelPercentage)) {
            fuelString = context.getString(R.string.fst_fuel_percentage_between_101_125);
        } else if (intValueFuelPercentage != null && intValueFuelPercentage == 126) {
            fuelString = context.getString(R.string.fst_fuel_percentage_126);
        } else if (intValueFuelPercentage != null && intValueFuelPercentage == 127) {
            fuelString = context.getString(R.string.fst_fuel_percentage_127);
        }

        return fuelString;
    }

    /**
     * All codes in IntRange(0, 6) share one label, and 7 through 11 each have their own. Null,
     * negatives and values above 11 return null.
     */
    public static final String fuelSensorTypeText(Context context, Integer intValueFuelSensorType) {
        String sensorString = null;

        if (intValueFuelSensorType != null && new IntRange(0, 6).contains(intValueFuelSensorType)) {
            sensorString = context.getString(R.string.fst_fuel_sensor_type_between_0_6);
        } else if (intValueFuelSensorType != null && intValueFuelSensorType == 7) {
            sensorString = context.getString(R.string.fst_fuel_sensor_type_7);
        } else if (intValueFuelSensorType != null && intValueFuelSensorType == 8) {
            sensorString = context.getString(R.string.fst_fuel_sensor_type_8);
        } else if (intValueFuelSensorType != null && intValueFuelSensorType == 9) {
            sensorString = context.getString(R.string.fst_fuel_sensor_type_9);
        } else if (intValueFuelSensorType != null && intValueFuelSensorType == 10) {
            sensorString = context.getString(R.string.fst_fuel_sensor_type_10);
        } else if (intValueFuelSensorType != null && intValueFuelSensorType == 11) {
            sensorString = context.getString(R.string.fst_fuel_sensor_type_11);
        }

        return sensorString;
    }

    /**
     * A sensor type of 0 returns only its type label. For any other type, including null, the
     * result is the humidity percentage when the reading lies in IntRange(0, 100). Otherwise the
     * result is null.
     */
    public static final String humidityText(Context context, Integer intValueHumiditySensorType, Integer intValueHumidity) {
        String sensorTypeString = null;

        if (intValueHumiditySensorType != null && intValueHumiditySensorType == 0) {
            sensorTypeString = context.getString(R.string.fst_humidity_0);
        } else if (intValueHumiditySensorType != null && intValueHumiditySensorType == 1) {
            sensorTypeString = context.getString(R.string.fst_humidity_1);
        } else if (intValueHumiditySensorType != null && intValueHumiditySensorType == 2) {
            sensorTypeString = context.getString(R.string.fst_humidity_2);
        } else if (intValueHumiditySensorType != null && intValueHumiditySensorType == 3) {
            sensorTypeString = context.getString(R.string.fst_humidity_3);
        }

        String humidityString = null;

        // This branch overwrites sensorTypeString, so the labels looked up above for types 1, 2
        // and 3 never reach the caller.
        if (intValueHumiditySensorType == null || intValueHumiditySensorType != 0) {
            if (intValueHumidity != null && new IntRange(0, 100).contains(intValueHumidity)) {
                humidityString = context.getString(R.string.fst_humidity_n_percentage, intValueHumidity == null ? null : intValueHumidity.toString());
            }
            sensorTypeString = humidityString;
        }

        return sensorTypeString;
    }

    /**
     * Codes 5 and 6 both give the warning triangle. Every other code, including null, gives no
     * icon.
     */
    public static final Integer warningIcon(Integer intValueReturn) {
        Integer icon = null;

        if (intValueReturn != null && intValueReturn == 5) {
            icon = R.drawable.fst_ic_warning_triangle;
        } else if (intValueReturn != null && intValueReturn == 6) {
            icon = R.drawable.fst_ic_warning_triangle;
        }

        return icon;
    }

    /**
     * Only ignition code 14, the code that powerModeText labels as an error, gets the error
     * triangle.
     */
    public static final Integer powerModeIcon(Integer intValueIgnition) {
        Integer icon = null;

        if (intValueIgnition != null && intValueIgnition == 14) {
            icon = R.drawable.fst_ic_error_triangle;
        }

        return icon;
    }

    /**
     * Only codes 0, 1, 3, 14 and 15 have labels. Code 2, codes 4 to 13, null and any other value
     * return null.
     */
    public static final String powerModeText(Context context, Integer intValueIgnition) {
        String ignitionString = null;

        if (intValueIgnition != null && intValueIgnition == 0) {
            ignitionString = context.getString(R.string.fst_power_mode_remote);
        } else if (intValueIgnition != null && intValueIgnition == 1) {
            ignitionString = context.getString(R.string.fst_power_mode_local);
        } else if (intValueIgnition != null && intValueIgnition == 3) {
            ignitionString = context.getString(R.string.fst_power_mode_maintenance);
        } else if (intValueIgnition != null && intValueIgnition == 14) {
            ignitionString = context.getString(R.string.fst_power_mode_error);
        } else if (intValueIgnition != null && intValueIgnition == 15) {
            ignitionString = context.getString(R.string.fst_power_mode_unknown);
        }

        return ignitionString;
    }

    /**
     * Configuration 0 returns its type label. With configuration 1, the status label replaces the
     * type label, and statuses outside 1 to 6 and 255 give null. Null or any other configuration
     * returns null.
     */
    public static final String miJackText(Context context, Integer intValueStatus, Integer intValueConfiguration) {
        String miJackTypeString = null;

        if (intValueConfiguration != null && intValueConfiguration == 0) {
            miJackTypeString = context.getString(R.string.fst_mi_jack_configuration_0);
        } else if (intValueConfiguration != null && intValueConfiguration == 1) {
            miJackTypeString = context.getString(R.string.fst_mi_jack_configuration_1);
        }

        String returnedString = miJackTypeString;
        if (intValueConfiguration != null && intValueConfiguration == 1) {
            String statusString = null;

            if (intValueStatus != null && intValueStatus == 1) {
                statusString = context.getString(R.string.fst_mi_jack_status_1);
            } else if (intValueStatus != null && intValueStatus == 2) {
                statusString = context.getString(R.string.fst_mi_jack_status_2);
            } else if (intValueStatus != null && intValueStatus == 3) {
                statusString = context.getString(R.string.fst_mi_jack_status_3);
            } else if (intValueStatus != null && intValueStatus == 4) {
                statusString = context.getString(R.string.fst_mi_jack_status_4);
            } else if (intValueStatus != null && intValueStatus == 5) {
                statusString = context.getString(R.string.fst_mi_jack_status_5);
            } else if (intValueStatus != null && intValueStatus == 6) {
                statusString = context.getString(R.string.fst_mi_jack_status_6);
            } else if (intValueStatus != null && intValueStatus == 255) {
                statusString = context.getString(R.string.fst_mi_jack_status_255);
            }

            returnedString = statusString;
        }

        return returnedString;
    }

    /**
     * Any status code in IntRange(1, 255) gets an icon. Alert level 1 chooses the error triangle,
     * and every other level, including null, chooses the warning triangle. Status 0, null or
     * out-of-range codes give no icon.
     */
    public static final Integer statusIcon(Integer intValueStatus, Integer intValueAlertLevel) {
        Integer icon = null;

        if (intValueStatus != null && new IntRange(1, 255).contains(intValueStatus)) {
            icon = (intValueAlertLevel != null && intValueAlertLevel == 1) ? R.drawable.fst_ic_error_triangle : R.drawable.fst_ic_warning_triangle;
        }

        return icon;
    }

    /**
     * Follows the same pattern as miJackText. Configuration 0 gives its type label, and
     * configuration 1 swaps in a status label: one for 0 and one shared by IntRange(1, 255).
     */
    public static final String st2100CommText(Context context, Integer intValueStatus, Integer intValueConfiguration) {
        String st2100TypeString = null;

        if (intValueConfiguration != null && intValueConfiguration == 0) {
            st2100TypeString = context.getString(R.string.fst_st2100_comm_configuration_0);
        } else if (intValueConfiguration != null && intValueConfiguration == 1) {
            st2100TypeString = context.getString(R.string.fst_st2100_comm_configuration_1);
        }

        String returnedString = st2100TypeString;
        if (intValueConfiguration != null && intValueConfiguration == 1) {
            String statusString = null;

            if (intValueStatus != null && intValueStatus == 0) {
                statusString = context.getString(R.string.fst_st2100_comm_status_0);
            } else if (intValueStatus != null && new IntRange(1, 255).contains(intValueStatus)) {
                statusString = context.getString(R.string.fst_st2100_comm_status_between_0_255);
            }

            returnedString = statusString;
        }

        return returnedString;
    }

    /**
     * Always returns non-null text that combines a temperature reading with a source label.
     */
    public static final String temperatureText(Context context, Integer intValueStatus, Integer intValueSource) {
        // Sources 0 to 8, 12, 13, 14 and 255 have labels. Sources 9 to 11, null and anything else
        // show the not-available label.
        String sourceString = context.getString(
                intValueSource == null ? R.string.fst_not_available :
                        (intValueSource == 0 ? R.string.fst_temperature_source_0 :
                                (intValueSource == 1 ? R.string.fst_temperature_source_1 :
                                        (intValueSource == 2 ? R.string.fst_temperature_source_2 :
                                                (intValueSource == 3 ? R.string.fst_temperature_source_3 :
                                                        (intValueSource == 4 ? R.string.fst_temperature_source_4 :
                                                                (intValueSource == 5 ? R.string.fst_temperature_source_5 :
                                                                        (intValueSource == 6 ? R.string.fst_temperature_source_6 :
                                                                                (intValueSource == 7 ? R.string.fst_temperature_source_7 :
                                                                                        (intValueSource == 8 ? R.string.fst_temperature_source_8 :
                                                                                                (intValueSource == 12 ? R.string.fst_temperature_source_12 :
                                                                                                        (intValueSource == 13 ? R.string.fst_temperature_source_13 :
                                                                                                                (intValueSource == 14 ? R.string.fst_temperature_source_14 :
                                                                                                                        (intValueSource == 255 ? R.string.fst_temperature_source_255 :
                                                                                                                                R.string.fst_not_available))))))))))))));

        String temperatureString = null;

        // Status 0 and status 4095 get fixed labels. Codes in IntRange(1, 4094) are scaled by
        // dividing by 32 and subtracting 128; for example, 4736 gives 4736 / 32 - 128 = 20.0.
        // Null, negatives and values above 4095 fall to the not-available label.
        if (intValueStatus != null && intValueStatus == 0) {
            temperatureString = context.getString(R.string.fst_temperature_status_na);
        } else if (intValueStatus != null && new IntRange(1, 4094).contains(intValueStatus)) {
            temperatureString = context.getString(
                    R.string.fst_temperature_status,
                    String.format("%.1f", intValueStatus == null ? null : (intValueStatus / 32f) - 128));
        } else if (intValueStatus != null && intValueStatus == 4095) {
            temperatureString = context.getString(R.string.fst_temperature_status_error);
        } else {
            temperatureString = context.getString(R.string.fst_not_available);
        }

        return context.getString(R.string.fst_temperature_status_source, temperatureString, sourceString);
    }

    /**
     * Uses the same divide-by-32, minus-128 scale as temperatureText; for example, 4096 gives 0.0.
     * Code 0 has a fixed label, and codes in IntRange(1, 8190) are formatted. All other codes,
     * including null, return null.
     */
    public static final String pt6RemoteSensorText(Context context, Integer intValuePt6RemoteSensor) {
        String sensorString = null;

        if (intValuePt6RemoteSensor != null && intValuePt6RemoteSensor == 0) {
            sensorString = context.getString(R.string.fst_pt6_remote_sensor_0);
        } else {
            if (intValuePt6RemoteSensor != null && new IntRange(1, 8190).contains(intValuePt6RemoteSensor)) {
                sensorString = context.getString(
                        R.string.fst_pt6_remote_sensor_between_0001_1ffe,
                        String.format("%.1f", intValuePt6RemoteSensor == null ? null : (intValuePt6RemoteSensor / 32f) - 128));
            }
        }

        return sensorString;
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false, and
     * otherwise does nothing.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Checks that {@code index} is a valid array index into an array of
     * {@code length} elements.
     *
     * @throws IndexOutOfBoundsException if the index is invalid
     */
    public static int checkIndex(final int index, final int length, String desc) {
        // Fast path: a valid index is returned unchanged. The checks below run only to choose the
        // exception.
        if (index >= 0 && index < length) {
            return index;
        }

        // A negative index is reported before the length is checked, so checkIndex(-1, -5, d)
        // throws IndexOutOfBoundsException rather than IllegalArgumentException.
        if (index < 0) {
            throw new IndexOutOfBoundsException(Strings.lenientFormat("%s (%s) must not be negative", "index", index));
        }

        // Reached only when the index is non-negative but not below the length. For example,
        // checkIndex(0, -1, d) ends here with IllegalArgumentException.
        if (length < 0) {
            throw new IllegalArgumentException("negative size: " + length);
        }

        throw new IndexOutOfBoundsException(Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, length));
    }

    /**
     * Checks that {@code (start, end)} is a valid sub-range of an array with {@code size} elements.
     *
     * @throws IndexOutOfBoundsException if the sub-range is invalid
     * @throws IllegalArgumentException  if {@code size} is negative and {@code start} is not
     */
    public static void checkFromToIndex(int start, int end, int size) {
        // Accepts 0 <= start <= end <= size. Once the range fails, the message is chosen in order:
        // a bad start first, then a bad end, then the reversed case. For example, (3, 2, 5) gives
        // the end-less-than-start message, and (0, 6, 5) gives the end-index message.
        if (start < 0 || end < start || end > size) {
            // When size is negative, for example (0, 0, -1), start exceeds size, so
            // outOfBoundsMessage throws IllegalArgumentException while the message is being built.
            throw new IndexOutOfBoundsException(start < 0 || start > size
                    ? outOfBoundsMessage(start, size, "start index")
                    : end < 0 || end > size
                    ? outOfBoundsMessage(end, size, "end index")
                    : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start));
        }
    }

    /**
     * Builds the text for an out-of-range index. It returns a message for a negative index or one
     * above a non-negative size, and throws IllegalArgumentException when the size itself is
     * negative.
     */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Picks a random integer between range.first and range.last using the given Kotlin Random.
     */
    public static final int findOrThrow(IntRange range, Random sequence) {
        try {
            // Kotlin's nextInt throws IllegalArgumentException for an empty range; the catch
            // rethrows it as NoSuchElementException with the same message.
            return RandomKt.nextInt(sequence, new kotlin.ranges.IntRange(range.first, range.last));
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }

    /**
     * Converts one of the four android.view.Surface rotation constants to degrees. Any other value
     * throws IllegalArgumentException.
     */
    public static int surfaceRotationToDegrees(int display) {
        switch (display) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        throw new IllegalArgumentException("Unsupported surface rotation: " + display);
    }

    /**
     * Combines two rotations in degrees. For example, with source 90 and destination 270,
     * opposite-facing gives (90 - 270 + 360) % 360 = 180, while same-facing gives (90 + 270) % 360
     * = 0.
     */
    public static int relativeImageRotation(int destRotationDegrees,
                                            int sourceRotationDegrees, boolean isOppositeFacing) {
        int result;
        if (isOppositeFacing) {
            // Adding 360 before the modulo keeps the result non-negative when both inputs lie in 0
            // to 359.
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        // The debug log is built only when the camera Logger has debug output enabled for this
        // tag, so String.format is skipped otherwise.
        if (Logger.isDebugEnabled("CameraOrientationUtil")) {
            Logger.d("CameraOrientationUtil",
                    String.format("getRelativeImageRotation: destRotationDegrees=%s, "
                                    + "sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                            destRotationDegrees, sourceRotationDegrees, isOppositeFacing,
                            result),
                    null);
        }
        return result;
    }

    /**
     * Removes from set every element found in elements and returns whether set changed. The
     * iteration strategy is chosen by relative size. The target set must support removal, and
     * through its iterator when the first branch runs.
     */
    public static boolean removeAllFromSet(Set set, Collection elements) {
        Objects.requireNonNull(elements);
        if (elements instanceof Multiset) {
            // A Multiset is reduced to its distinct elements, so repeated occurrences are not
            // tested repeatedly.
            elements = ((Multiset) elements).elementSet();
        }
        boolean result;
        // When elements is a set larger than the target, the smaller target is walked and looked
        // up in elements. For example, a 3-element target and a 10-element elements set need 3
        // contains calls instead of 10 removals.
        if (elements instanceof Set && elements.size() > set.size()) {
            Iterator iterator = set.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (elements.contains(next)) {
                    iterator.remove();
                    changed = true;
                }
            }
            result = changed;
        } else {
            result = removeAllByIterator(set, elements.iterator());
        }
        return result;
    }

    /**
     * Calls remove for every element the iterator yields. The OR keeps changed true once any
     * removal succeeds, so later misses cannot reset it.
     */
    public static boolean removeAllByIterator(Set set, Iterator iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= set.remove(iterator.next());
        }
        return changed;
    }

    /**
     * Clamps value into the closed range from minimumValue to maximumValue; for example, (15, 0,
     * 10) gives 10 and (-3, 0, 10) gives 0. A minimum above the maximum throws instead.
     */
    public static final int coerceInRange(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to" + " an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            return value > maximumValue ? maximumValue : value;
        }
    }

    /**
     * Delegates to androidx NavHostFragment.findNavController, which resolves the controller
     * through the fragment's NavHostFragment ancestry.
     */
    public static final NavController findNavController(Fragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        return navController;
    }

    /**
     * Returns a new empty ArrayDeque typed as Object, so callers must cast it to use queue
     * operations.
     */
    public Object createQueue() {
        return new ArrayDeque<>();
    }

    /**
     * Does not copy or convert the data. It only casts, so any state that is not a byte[] fails
     * with ClassCastException.
     */
    public Object toByteArray(Object state) {
        return (byte[]) state;
    }

    /**
     * Wraps the producer in a Kotlin Lazy. The producer runs on the first access of the value, and
     * later accesses reuse that result.
     */
    public static final Lazy createStateFlow(Function0 produceFile) {
        return LazyKt.lazy(produceFile);
    }
}
