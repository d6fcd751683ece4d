/*
 * Feeds raw readings to the static helpers of FstTextFormatter and compares each result with the
 * same string resource formatted here, so only the numeric scaling and the choice of resource are
 * checked. Out-of-range input gives either a fixed message or null, and the icon helpers return a
 * drawable id or null.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.valdatix.iot.mobile.fst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The raw-reading scales of the PT6100 diagnostic texts. */
@RunWith(RobolectricTestRunner.class)
public class FstTextFormatterTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void temperaturesUseTheirScalesAndEdgeCodes() {
        // The points 2 → -61.0 and 124 → 0.0 lie half a degree apart per raw step.
        assertEquals(ctx.getString(R.string.fst_compartment_1_return_between_2_253, "-61.0"),
                FstTextFormatter.compartment1ReturnText(ctx, 2));
        assertEquals(ctx.getString(R.string.fst_compartment_1_return_between_2_253, "0.0"),
                FstTextFormatter.compartment1ReturnText(ctx, 124));
        // 255 has a message of its own; 256 falls outside every range, so the helper returns null.
        assertEquals(ctx.getString(R.string.fst_compartment_1_return_255), FstTextFormatter.compartment1ReturnText(ctx, 255));
        assertNull(FstTextFormatter.compartment1ReturnText(ctx, 256));
        assertEquals(ctx.getString(R.string.fst_compartment_1_set_point_between_2_273, "-35.5"),
                FstTextFormatter.compartment1SetPointText(ctx, 2));
        // A value in the second set-point range gets a fixed message with no number.
        assertEquals(ctx.getString(R.string.fst_compartment_1_set_point_between_275_510),
                FstTextFormatter.compartment1SetPointText(ctx, 300));
        assertEquals(ctx.getString(R.string.fst_pt6_remote_sensor_between_0001_1ffe, "127.9"),
                FstTextFormatter.pt6RemoteSensorText(ctx, 8190));
        String source = ctx.getString(R.string.fst_temperature_source_0);
        // The text nests a formatted reading and a source name; raw 2048 reads -64.0 with source
        // 0.
        assertEquals(ctx.getString(R.string.fst_temperature_status_source,
                        ctx.getString(R.string.fst_temperature_status, "-64.0"), source),
                FstTextFormatter.temperatureText(ctx, 2048, 0));
        // 4095 gives the error reading, and source 10 gives the not-available text in place of a
        // source name.
        assertEquals(ctx.getString(R.string.fst_temperature_status_source,
                        ctx.getString(R.string.fst_temperature_status_error), ctx.getString(R.string.fst_not_available)),
                FstTextFormatter.temperatureText(ctx, 4095, 10));
    }

    @Test
    public void quantitiesAndLevelsUseTheirUnits() {
        // 640 must read as 10.0 gallons, and flow count 125 as 12.5 with configuration 1's
        // description.
        assertEquals(ctx.getString(R.string.fst_fuel_capacity_n_gallons, "10.0"), FstTextFormatter.fuelCapacityText(ctx, 640));
        assertEquals(ctx.getString(R.string.fst_flow_meter_counter_configuration, "12.5",
                        ctx.getString(R.string.fst_flow_meter_configuration_1)),
                FstTextFormatter.flowMeterText(ctx, 125, 1));
        assertEquals(ctx.getString(R.string.fst_fuel_percentage_between_1_99, "42"), FstTextFormatter.fuelPercentageText(ctx, 42));
        // 101 lies above the 1-99 range and gets the error icon.
        assertEquals(Integer.valueOf(R.drawable.fst_ic_error_triangle), FstTextFormatter.fuelPercentageIcon(101));
        assertEquals(ctx.getString(R.string.fst_humidity_n_percentage, "55"), FstTextFormatter.humidityText(ctx, 1, 55));
        // A first argument of 0 selects the fixed humidity message and ignores the 55.
        assertEquals(ctx.getString(R.string.fst_humidity_0), FstTextFormatter.humidityText(ctx, 0, 55));
        // For status 7, a present second value gives the error icon and null gives the warning
        // icon; status 0 gives no icon.
        assertEquals(Integer.valueOf(R.drawable.fst_ic_error_triangle), FstTextFormatter.statusIcon(7, 1));
        assertEquals(Integer.valueOf(R.drawable.fst_ic_warning_triangle), FstTextFormatter.statusIcon(7, null));
        assertNull(FstTextFormatter.statusIcon(0, 1));
    }
}
