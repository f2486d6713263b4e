package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: the app module's mapper and,
 * through its collectDependencies, every library module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.hk.melritra.DataBinderMapperImpl());
  }
}
