package com.brameza.mobilegroup.lib_shortcut;

/**
 * Mapper of a module that has no data-binding layouts of its own.
 */
public class DataBinderMapperImpl extends com.brameza.mobilegroup.base.DataBinderMapperImpl {
}
