/*
 * States whether a photo file is present. Available wraps a File, and Unavailable is a shared
 * instance.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public abstract class PhotoState {

    // Subclasses pass a null marker through super(null)
    public PhotoState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public PhotoState() {}

    public static final class Available extends PhotoState {
        /**
         * Equality goes through File.equals by way of areEqual, which compares abstract paths, not
         * the file contents. Two Available values naming the same path are therefore equal even if
         * the file has changed.
         */
        public final File photoFile;

        public Available(File file) {
            super(null);
            this.photoFile = file;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Available)) {
                return false;
            }
            Available other = (Available) obj;
            return Intrinsics.areEqual(this.photoFile, other.photoFile);
        }

        @Override
        public int hashCode() {
            return this.photoFile.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("Available(photoFile=");
            b.append(this.photoFile);
            b.append(')');
            return b.toString();
        }
    }

    public static final class Unavailable extends PhotoState {
        /**
         * Unavailable has no equals override, so identity with INSTANCE decides equality.
         */
        public static final Unavailable INSTANCE = new Unavailable();

        public Unavailable() {
            super(null);
        }
    }

}
