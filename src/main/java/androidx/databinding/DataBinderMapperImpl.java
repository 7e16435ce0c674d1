package androidx.databinding;

/**
 * Normally generated into the app by the data-binding build step: DataBindingUtil creates it and
 * asks it for the binding of each inflated layout. It merges the app's mapper (and, through its
 * dependencies, the base adapters' mapper); the app's mapper is named by its package
 * (package + ".DataBinderMapperImpl"), so it is loaded on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.alvinex.creator.maker.dalvolia.app");
    }
}
