// Stand-in for firebase-components' LibraryVersionComponent (not served here), under the name the code uses; see README.
package components;

public final class VersionComponent {
    private VersionComponent() {
    }

    /** Reads a version string from a context (VersionExtractor.extract). */
    public interface Extractor<T> {
        String getTargetSdk(T context);
    }
}
