package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads, as a data binding build generates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanmenia.app.DataBinderMapperImpl());
    }
}
