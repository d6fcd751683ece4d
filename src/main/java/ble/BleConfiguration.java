package ble;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A command for a component behind a gateway (a cargo camera slot), sent as text over the
 * gateway's serial characteristic by SerialHandler.
 */
public abstract class BleConfiguration {
    protected BleConfiguration(DefaultConstructorMarker marker) {
    }
}
