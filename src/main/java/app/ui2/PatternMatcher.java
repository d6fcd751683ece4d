package app.ui2;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whole-text match of a serial number against a pattern, as the serial-number watchers check it.
 * The two names are the ones reported when the pattern or the input is null.
 */
final class PatternMatcher {
    private PatternMatcher() {
    }

    static boolean matches(String pattern, String patternName, CharSequence input, String inputName, CharSequence text) {
        Pattern compiled = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(compiled, patternName);
        Intrinsics.checkNotNullParameter(input, inputName);
        return compiled.matcher(text).matches();
    }
}
