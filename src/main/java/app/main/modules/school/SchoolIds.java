package app.main.modules.school;

import com.brameza.mobilegroup.R;

/**
 * The school list screen's view ids.
 */
public final class SchoolIds {
    public static final int select_school_indexBar_id = R.id.selectSchoolIndexBar;
}
