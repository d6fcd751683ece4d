/*
 * Static helpers that turn small integer codes into indexes or names, look up a fragment's
 * view-model store and test a regex. Each mapper is a plain switch with no shared state.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class AppUtils {
    /**
     * Maps the codes 1 to 5 onto 0 to 4 (e.g. 3 gives 2) and 6 onto -1. Any other value reaches
     * throw null, which throws a NullPointerException.
     */
    public static int toZeroBasedIndex(int position) {
        switch (position) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return -1;
            default:
                throw null;
        }
    }

    /**
     * Returns the host activity's store, so view models taken from it are shared by every fragment
     * of that activity. handle is only the message used if the store is null. requireActivity
     * throws when the fragment is not attached.
     */
    public static androidx.lifecycle.ViewModelStore getScopedViewModelStore(androidx.fragment.app.Fragment fragment, String handle) {
        androidx.lifecycle.ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, handle);
        return store;
    }

    /**
     * Compiles regex on every call and tests that the whole of key2 matches, not just a part of
     * it. key and device are only messages for the null checks.
     */
    public static boolean matchesPattern(String regex, String key, String caller, String device, String key2) {
        Pattern pattern = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(pattern, key);
        Intrinsics.checkNotNullParameter(caller, device);
        return pattern.matcher(key2).matches();
    }

    /**
     * Codes 1 to 6 map to names; any other code throws a NullPointerException.
     */
    public static String keyMaterialTypeName(int keyMaterialType) {
        switch (keyMaterialType) {
            case 1:
                return "UNKNOWN_KEYMATERIAL";
            case 2:
                return "SYMMETRIC";
            case 3:
                return "ASYMMETRIC_PRIVATE";
            case 4:
                return "ASYMMETRIC_PUBLIC";
            case 5:
                return "REMOTE";
            case 6:
                return "UNRECOGNIZED";
            default:
                throw null;
        }
    }
    /**
     * Unlike the other mappers, an unknown code returns the four-letter text "null" rather than
     * throwing or returning a null reference.
     */
    public static String focusStateName(int focusState) {
        switch (focusState) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "INACTIVE";
            case 3:
                return "SCANNING";
            case 4:
                return "PASSIVE_FOCUSED";
            case 5:
                return "PASSIVE_NOT_FOCUSED";
            case 6:
                return "LOCKED_FOCUSED";
            case 7:
                return "LOCKED_NOT_FOCUSED";
            default:
                return "null";
        }
    }

}
