package androidx.databinding;

/**
 * The root binding mapper that DataBindingUtil loads by this name (normally generated):
 * the app's mapper, and the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.qhx.ssewm.DataBinderMapperImpl());
    }
}
