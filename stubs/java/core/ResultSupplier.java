// Stand-in for a Firebase datatransport callback type (no member is called), under the name the code uses; see README.
package core;

public interface ResultSupplier {
}
