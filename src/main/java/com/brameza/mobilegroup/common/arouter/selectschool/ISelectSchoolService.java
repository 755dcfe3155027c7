package com.brameza.mobilegroup.common.arouter.selectschool;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The school selection screen's service, found by its router path.
 */
public interface ISelectSchoolService extends IProvider {
    void selectSchool();
}
