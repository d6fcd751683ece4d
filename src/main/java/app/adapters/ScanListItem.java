/*
 * Represents rows of a Bluetooth scan list as scan results or section headers, each with a long id
 * used by ScanItemDiffCallback. A result's id is the hash of its device address string, so
 * repeated scans of one device keep the same id. A header's id is the hash of its type string.
 * equals and hashCode follow the wrapped ScanResult or string.
 */
package app.adapters;

import android.bluetooth.le.ScanResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry of the scan result list: a scan result or a section header.
 */
 public abstract class ScanListItem {
     public abstract long getId();

     /**
     * Data class for scan result item.
     */
    public static final class ScanResultItem extends ScanListItem {
        public ScanResultItem(ScanResult scanResult) {
            super();
            Intrinsics.checkNotNullParameter(scanResult, "scanResult");
            this.scanResult = scanResult;
            // Takes the id from the device address rather than from the result, so the id stays
            // the same when signal strength or timestamp change between scans.
            this.id = this.scanResult.getDevice().getAddress().hashCode();
        }
        public final ScanResult scanResult;
        public final long id;

        @Override
        public long getId() {
            return this.id;
        }

        @Override
        public String toString() {
            return "ScanItem(scanResult=" + scanResult + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ScanResultItem)) return false;

            ScanResultItem other = (ScanResultItem) o;
            // Equality depends on ScanResult.equals, not on the id, so two results for one device
            // can share an id and still be unequal.
            if (!Intrinsics.areEqual(this.scanResult, other.scanResult)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.scanResult.hashCode();
        }
    }

    /**
     * Data class for section header item.
     */
    public static final class ScanHeaderItem extends ScanListItem {
        public ScanHeaderItem(String deviceType) {
            super();
            this.deviceType = deviceType;
            // A null deviceType throws NullPointerException here.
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
            if (!(o instanceof ScanHeaderItem)) return false;

            ScanHeaderItem other = (ScanHeaderItem) o;
            if (!Intrinsics.areEqual(this.deviceType, other.deviceType)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.deviceType.hashCode();
        }
    }
}
