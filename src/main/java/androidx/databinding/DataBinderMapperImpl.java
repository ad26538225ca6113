package androidx.databinding;

/**
 * The app's root mapper, which the data-binding compiler generates and DataBindingUtil loads by
 * this name. It hands every layout to com.daldalix.app.DataBinderMapperImpl and the mappers that
 * it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.daldalix.app.DataBinderMapperImpl());
  }
}
