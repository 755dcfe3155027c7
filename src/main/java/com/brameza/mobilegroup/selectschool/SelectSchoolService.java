package com.brameza.mobilegroup.selectschool;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.common.arouter.selectschool.ISelectSchoolService;

/**
 * The school selection service at the router path "/selectSchool/selectschool_service": it opens
 * the school list over whatever screen is shown.
 */
@Route(path = SelectSchoolService.PATH)
public class SelectSchoolService implements ISelectSchoolService {
    public static final String PATH = "/selectSchool/selectschool_service";

    /**
     * Its route group, as ARouter's annotation processor would write it for the @Route above (this
     * build has no processor); the app adds it to the router when it starts the router.
     */
    public static final IRouteGroup ROUTES = atlas -> atlas.put(PATH,
            RouteMeta.build(RouteType.PROVIDER, SelectSchoolService.class, PATH, "selectSchool", null, -1, Integer.MIN_VALUE));

    @Override
    public void init(Context context) {
    }

    @Override
    public void selectSchool() {
        Context context = BaseApplication.instance;
        context.startActivity(new Intent(context, SelectSchoolActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
