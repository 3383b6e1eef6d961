/*
 * Reads Android's Build.VERSION.SDK_INT by reflection once, in the static initializer of the
 * nested holder, and uses it to choose what b() returns: a new w7.a_2 at level 24 or above,
 * otherwise the superclass result.
 */
package app.compat;

import v7.c_2;

public class SdkAwareFactory extends o7.a_2 {

    private static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        static {
            Integer result = null;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                result = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable t) {
                result = null;
            }
            // A missing field, a failed lookup or a non-positive value leaves sdkInt null, and
            // isSdkAtLeast then passes every check.
            sdkInt = result != null && result > 0 ? result : null;
        }

        private SdkVersion() {
        }
    }

    private final boolean isSdkAtLeast(int minSdk) {
        Integer sdk = SdkVersion.sdkInt;
        return sdk == null || sdk >= minSdk;
    }

    @Override
    public c_2 b() {
        return isSdkAtLeast(24) ? new w7.a_2() : super.b();
    }
}
