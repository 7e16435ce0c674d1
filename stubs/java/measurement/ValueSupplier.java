// Stand-in for a Google measurement (Phenotype flag) internal class (not served here), under the name the code uses; see README.
package measurement;

public interface ValueSupplier {
    Object get();
}
