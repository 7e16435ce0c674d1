// Stand-in for Hawk's Encryption interface (package-private in Hawk), under the name the code uses; see README.
package codec;

public interface StringCodec {
    String encode(String key, String data);

    String decode(String key, String data);
}
