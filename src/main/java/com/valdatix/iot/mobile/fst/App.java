package com.valdatix.iot.mobile.fst;

import app.di.BaseApplication;

/**
 * The application (Hilt's application): BaseApplication builds ApplicationComponent, which serves
 * the Hilt activities, fragments and view models.
 */
public final class App extends BaseApplication {
}
