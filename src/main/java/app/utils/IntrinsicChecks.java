package app.utils;

/**
 * The type that LanguageProvider's constructor takes. Nothing constructs LanguageProvider, and the
 * null checks that the Java listeners call are kotlin.jvm.internal.Intrinsics'.
 */
public class IntrinsicChecks {
    IntrinsicChecks() {
    }
}
