// Stand-in for androidx.annotation.RecentlyNonNull, a compile-time annotation of the Android SDK's
// android.jar. Robolectric's android-all (the framework this build compiles against) and the
// served AndroidX libraries do not hold it.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
