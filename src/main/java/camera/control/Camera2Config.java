/*
 * Read-only configuration that wraps a Config. Every ReadableConfig query except getConfig is
 * forwarded to a static helper in androidx.activity.result.d_2, together with this instance. The
 * nested Builder collects options in a MutableOptionsBundle, and build() wraps OptionsBundle.from
 * of that bundle in a new Camera2Config. fromOptions seeds a builder by scanning a source Config
 * for options under the "camera2.captureRequest.option." prefix.
 */
package camera.control;

import java.util.Set;

import camera.core.ExtendableBuilder;

import camera.impl.Config;
import camera.impl.MutableConfig;
import camera.impl.MutableOptionsBundle;
import camera.impl.OptionsBundle;
import camera.impl.ReadableConfig;

/**
 * Read-only configuration backed by a {@link Config}.
 */
public class Camera2Config implements ReadableConfig {

    public final Config config;

    public Camera2Config(Config config) {
        this.config = config;
    }

    @Override
    public Config.OptionPriority getOptionPriority(Config.Option option) {
        // Every query method forwards in this way, passing this wrapper rather than the inner
        // config; only getConfig returns a field directly.
        return androidx.activity.result.d_2.c(this, option);
    }

    @Override
    public Object retrieveOptionOrDefault(Config.Option option, Object defaultValue) {
        return androidx.activity.result.d_2.g(this, option, defaultValue);
    }

    @Override
    public Set listOptions() {
        return androidx.activity.result.d_2.e(this);
    }

    @Override
    public Object retrieveOption(Config.Option option) {
        return androidx.activity.result.d_2.f(this, option);
    }

    @Override
    public boolean containsOption(Config.Option option) {
        return androidx.activity.result.d_2.a(this, option);
    }

    @Override
    public void findOptions(String prefix, Config.OptionMatcher matcher) {
        androidx.activity.result.d_2.b(this, prefix, matcher);
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority priority) {
        return androidx.activity.result.d_2.h(this, option, priority);
    }

    @Override
    public Set getPriorities(Config.Option option) {
        return androidx.activity.result.d_2.d(this, option);
    }

    /**
     * A builder for {@link Camera2Config}.
     */
    public static final class Builder implements ExtendableBuilder<Camera2Config> {

        public final MutableOptionsBundle config;

        /**
         * Creates a default builder instance.
         */
        public Builder() {
            config = MutableOptionsBundle.create();
        }

        /**
         * Creates a builder fed with the capture request options found in the given configuration.
         */
        public static Camera2Config.Builder fromOptions(Config configuration) {
            Builder builder = new Camera2Config.Builder();
            // The CallbackAdapter created with kind 0 carries the new builder and the source
            // configuration. It is given to findOptions as the matcher for this prefix.
            configuration.findOptions("camera2.captureRequest.option.", new CallbackAdapter(builder, configuration, 0));
            return builder;
        }

        @Override
        public MutableConfig getMutableConfig() {
            // Returns the same bundle that build() reads, so options inserted through it appear in
            // later builds.
            return config;
        }

        public Camera2Config build() {
            return new Camera2Config(OptionsBundle.from(config));
        }


    }
}
