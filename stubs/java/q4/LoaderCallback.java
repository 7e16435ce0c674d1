// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses, with only the members it uses; see README.
package q4;

public final class LoaderCallback {
    public final Object target;
    public final int kind;

    public LoaderCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
