package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} loads by this name. The data-binding compiler would
 * generate it; this build runs no compiler, so it registers the app's own mapper by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garterix.social.downloader.DataBinderMapperImpl());
  }
}
