package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdatix.iot.mobile.fst.R;

import org.junit.Test;

/** Rules of DeviceUtilsKt that need no Android runtime. */
public class DeviceUtilsRulesTest {

    @Test
    public void modelNamesNeedFourFamilyLettersAndNineDigits() {
        assertTrue(DeviceUtilsKt.isJModelName("JAAA123456789"));
        assertFalse(DeviceUtilsKt.isJModelName("JADA123456789"));
        assertTrue(DeviceUtilsKt.isCModelName("GAQZ123456789"));
        assertFalse(DeviceUtilsKt.isCModelName("GARZ123456789"));
        assertTrue(DeviceUtilsKt.isBaabModelName("BAAB123456789"));
        assertTrue(DeviceUtilsKt.isFadaModelName("FXDZ123456789"));
        assertTrue(DeviceUtilsKt.isFbcModelName("FXCZ123456789"));
        assertTrue(DeviceUtilsKt.isFcfModelName("FSFD123456789"));
        assertFalse(DeviceUtilsKt.isFcfModelName("FSFE123456789"));
        assertTrue(DeviceUtilsKt.isEwDModelName("EWDA123456789"));
        assertTrue(DeviceUtilsKt.isEwAName("EWAA416010001"));
        assertTrue(DeviceUtilsKt.isEwBName("EWBB416010001"));
        assertFalse(DeviceUtilsKt.isEwBName("EWAA416010001"));
        assertTrue(DeviceUtilsKt.isEcbAModel("ECBA123456789"));
        assertFalse(DeviceUtilsKt.isEcbBModel("ECBA123456789"));
        // Lower case, a tenth digit or a missing digit never match.
        assertFalse(DeviceUtilsKt.isJModelName("jaaa123456789"));
        assertFalse(DeviceUtilsKt.isBaabModelName("BAAB1234567890"));
        assertFalse(DeviceUtilsKt.isEwDModelName("EWDA12345678"));
    }

    @Test
    public void normalizeVersionKeepsTheTrailingTripleWithoutLeadingZeros() {
        assertEquals("1.2.3", DeviceUtilsKt.normalizeVersion("v01.02.003"));
        assertEquals("10.0.7", DeviceUtilsKt.normalizeVersion("FW 10.00.07"));
        assertEquals("1.2", DeviceUtilsKt.normalizeVersion("1.2"));
    }

    @Test
    public void byteHelpersCutAtNulAndFormatHex() {
        assertEquals("AB", DeviceUtilsKt.trimAtNull(" AB\u0000CD"));
        assertEquals("AB", DeviceUtilsKt.trimAtNull("AB "));
        assertTrue(DeviceUtilsKt.hasFirstFlagSet(new byte[] {1, 0}));
        assertFalse(DeviceUtilsKt.hasFirstFlagSet(new byte[] {3}));
        assertEquals("0x01 FF 7A", DeviceUtilsKt.toHexString(new byte[] {1, -1, 0x7A}));
        assertEquals("0x", DeviceUtilsKt.toHexString(new byte[0]));
    }

    @Test
    public void celsiusConvertsToFahrenheit() {
        assertEquals(68.0, DeviceUtilsKt.celsiusToFahrenheit(20.0), 1e-9);
        assertEquals(-40.0, DeviceUtilsKt.celsiusToFahrenheit(-40.0), 1e-9);
        assertEquals(98.6, DeviceUtilsKt.celsiusToFahrenheit(37.0), 1e-9);
    }

    @Test
    public void batteryAndSignalIconsFollowTheirThresholds() {
        assertEquals(R.drawable.fst_ic_battery_100, DeviceUtilsKt.batteryIconRes(86));
        assertEquals(R.drawable.fst_ic_battery_85, DeviceUtilsKt.batteryIconRes(85));
        assertEquals(R.drawable.fst_ic_battery_15, DeviceUtilsKt.batteryIconRes(0));
        assertEquals(R.drawable.fst_icon_alert_fst, DeviceUtilsKt.batteryIconRes(-1));
        assertEquals(R.drawable.fst_icon_signal_4_fst, DeviceUtilsKt.signalStrengthIcon(-59));
        assertEquals(R.drawable.fst_icon_signal_3_fst, DeviceUtilsKt.signalStrengthIcon(-60));
        assertEquals(R.drawable.fst_icon_signal_0_fst, DeviceUtilsKt.signalStrengthIcon(-90));
    }
}
