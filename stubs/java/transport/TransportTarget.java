// Stand-in for Firebase datatransport's TransportContext (not served here), under the name the code uses; see README.
package transport;

public abstract class TransportTarget {
}
