package app.mlkit.factory;

import core.Feature;
import factory.FeatureFactory;
import util.random.ThreadLocalRandomSource;

public class MlFeatureFactory extends FeatureFactory {
    @Override
    public Feature createFeature() {
        // Each call returns a new instance, so callers never share one.
        return new ThreadLocalRandomSource();
    }
}
