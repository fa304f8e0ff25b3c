package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates at start; it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create this mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new com.ck.location.DataBinderMapperImpl());
    }
}
