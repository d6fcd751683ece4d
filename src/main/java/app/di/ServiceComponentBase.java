package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's generated service component type. No service of the app is injected.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {
}
