// Stand-in for a library callback type that R8 merged into DalvoliaUtils (its only member is a no-op there); see README.
package app.utils;

public interface Listener {
    void onNoOp();
}
