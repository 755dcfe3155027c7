/*
 * Builds the app's data-binding mapper out of the generated mapper of each feature module, handing
 * each one to MergedDataBinderMapper through addMapper.
 */
package androidx.databinding;

/**
 * The app's mapper: every module mapper whose layouts the app binds (their dependencies are added
 * by MergedDataBinderMapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Registration happens only in this package-private constructor, in the order written; a module
   * whose mapper is left out of this list is not added here, so adding a module with binding
   * layouts means adding its addMapper line.
   */
  DataBinderMapperImpl() {
    addMapper(new com.brameza.mobilegroup.launcher.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.huixinyixiaowebview.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.main_me.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.main.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.lib_main_home_searchbar.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.lib_main_home_apps.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.lib_main_home_auth.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.lib_main_home_notice.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.lib_main_home_news.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.paymentcode.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.scan.DataBinderMapperImpl());
    addMapper(new com.brameza.mobilegroup.push.DataBinderMapperImpl());
  }
}
