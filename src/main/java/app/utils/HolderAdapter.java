package app.utils;

/**
 * The same null checks as IntrinsicChecks, under the second name that DalvoliaUtils calls them by.
 */
public final class HolderAdapter extends IntrinsicChecks {
    private HolderAdapter() {
    }
}
