/*
 * Singleton implementing both ComponentCreator and ValueProvider. create builds an a_2 from the
 * set of a_2.a_3 components found through the lookup. get returns the value of
 * ServiceHolder.INSTANCE's current entry, and the two static instances behave identically.
 */
package vision.mlkit.internal;

import com.valdatix.iot.mobile.fst.R;

import components.ComponentCreator;
import components.ComponentLookup;

import flags.Constants;
import flags.Holder;
import flags.ValueProvider;

import java.util.Set;

import services.ServiceHolder;

public final class VisionProviders implements ComponentCreator, ValueProvider {

    public static final VisionProviders INSTANCE = new VisionProviders();

    public static final VisionProviders INSTANCE_COMPONENT = new VisionProviders();

    public static final int[] ELEVATION_ATTRS = new int[]{R.attr.elevation};

    @Override
    public Object create(ComponentLookup it) {
        Set set = it.setOf(com.google.mlkit.vision.common.internal.a_2.a_3.class);
        return new com.google.mlkit.vision.common.internal.a_2(set);
    }

    @Override
    public Object get() {
        Holder<Long> holder = Constants.LONG_VALUE;
        return ServiceHolder.INSTANCE.get().value();
    }

}
