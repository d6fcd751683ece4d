/*
 * Supplies a ThreadLocalRandomSource as the default platform Random by overriding the
 * PlatformImplementations hook.
 */
package app.mlkit.factory;

import kotlin.random.Random;
import kotlin.internal.PlatformImplementations;
import util.random.ThreadLocalRandomSource;

public class MlFeatureFactory extends PlatformImplementations {
    @Override
    public Random defaultPlatformRandom() {
        // Each call builds a new instance; nothing is cached here.
        return new ThreadLocalRandomSource();
    }
}
