// Stand-in for Firebase datatransport's Encoding (not served here), under the name the code uses; see README.
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
