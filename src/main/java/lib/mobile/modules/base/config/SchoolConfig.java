package lib.mobile.modules.base.config;

import app.common.session.AppSession;

import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;

public class SchoolConfig {
    public static class Holder {
        public static final SchoolConfig INSTANCE = new SchoolConfig();
    }

    /**
     * The current school's name, or null before the school data loaded.
     */
    public String getSchoolName() {
        SchoolListBean.SchoolListItem school = AppSession.getInstance().getCurrentSchool();
        return school == null ? null : school.uniName;
    }
}
