package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. Android's build generates it to hand the
 * app's own mapper on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own mapper, so that its layouts resolve through this merged mapper.
        addMapper(new com.app.rmcgov.DataBinderMapperImpl());
    }
}
