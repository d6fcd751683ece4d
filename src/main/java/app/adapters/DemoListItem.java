/*
 * Represents rows of a demo list as device entries or section headers, each with a long id that
 * the diff callback uses to match rows. A device's id is its DemoDevice hashCode and a header's id
 * is its type string's hashCode, so a device and a header whose hashes collide get the same id.
 * equals and hashCode follow the wrapped value only.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import app.models.DemoDevice;

/**
 * Entry of the demo device list: a device or a section header.
 */
 public abstract class DemoListItem {
    public abstract long getId();

     /**
     * Data class for demo device item.
     */
    public static final class DemoDeviceItem extends DemoListItem {
        public DemoDeviceItem(DemoDevice demoDevice) {
            super();
            Intrinsics.checkNotNullParameter(demoDevice, "demoDevice");
            this.demoDevice = demoDevice;
            // The int hash is widened to long, so two devices whose hashCodes are equal share one
            // id, e.g. two equal DemoDevice values map to one row identity.
            this.id = demoDevice.hashCode();
        }

     public final DemoDevice demoDevice;

     public final long id;

     @Override
     public long getId() {
         return this.id;
     }

     @Override
     public String toString() {
         return "ScanItem(demoDevice=" + demoDevice + ')';
     }

     @Override
     public boolean equals(Object o) {
         if (this == o) return true;
         if (!(o instanceof DemoDeviceItem)) return false;

         DemoDeviceItem other = (DemoDeviceItem) o;
         if (!Intrinsics.areEqual(this.demoDevice, other.demoDevice)) return false;

         return true;
     }

     @Override
     public int hashCode() {
         return this.demoDevice.hashCode();
     }
    }

    /**
     * Data class for section header item.
     */
    public static final class DemoHeaderItem extends DemoListItem {
        public DemoHeaderItem(String deviceType) {
            super();
            this.deviceType = deviceType;
            // A null deviceType throws NullPointerException here, so every header has a non-null
            // type.
            this.id = this.deviceType.hashCode();
        }

        public final String deviceType;

        public final long id;
        @Override
        public long getId() {
            return this.id;
        }

        @Override
        public String toString() {
            return "Header(deviceType=" + deviceType + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DemoHeaderItem)) return false;

            DemoHeaderItem other = (DemoHeaderItem) o;
            if (!Intrinsics.areEqual(this.deviceType, other.deviceType)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.deviceType.hashCode();
        }
    }
}
