// Stand-in for a firebase-components type (no member is called), under the name the code uses; see README.
package components;

public interface Component {
}
