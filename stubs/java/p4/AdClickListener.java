// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses, with only the members it uses; see README.
package p4;

public interface AdClickListener {
    void onAdClicked();
}
