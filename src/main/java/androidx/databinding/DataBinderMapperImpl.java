package androidx.databinding;

/**
 * Written in place of the class the data-binding compiler generates: DataBindingUtil loads it by
 * name, and it hands on to the app's mapper (which adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalsalor.yiyuan.DataBinderMapperImpl());
  }
}
