package androidx.databinding;

/**
 * Normally generated into the app by the data-binding build step: DataBindingUtil creates it and
 * asks it for the binding of each inflated layout. It merges the app's mapper (and, through its
 * dependencies, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvinex.creator.maker.dalvolia.app.DataBinderMapperImpl());
    }
}
