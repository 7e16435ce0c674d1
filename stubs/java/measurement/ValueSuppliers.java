// Stand-in for a Google measurement (Phenotype flag) internal class (not served here), under the name the code uses; see README.
package measurement;

public final class ValueSuppliers {
    public static final ValueHolder defaultHolder = new ValueHolder();

    private ValueSuppliers() {
    }
}
