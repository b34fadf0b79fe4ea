package androidx.databinding;

/**
 * The merged mapper consults every added mapper when looking up a layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The app module's mapper; it brings in the library mappers through its collectDependencies().
   */
  DataBinderMapperImpl() {
    addMapper(new com.galtetro.poetry.DataBinderMapperImpl());
  }
}
