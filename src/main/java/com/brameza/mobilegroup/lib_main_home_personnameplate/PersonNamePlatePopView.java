package com.brameza.mobilegroup.lib_main_home_personnameplate;

import android.content.Context;
import android.widget.TextView;

import app.common.session.AppSession;
import app.shared.core.common.bean.ToolbarAction;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * The name plate that opens next to the ZJU title card's icon: the signed-in user's name and
 * number. toolbarAction is the action the title card hands it, if any.
 */
public class PersonNamePlatePopView extends AttachPopupView {
    public ToolbarAction toolbarAction;

    public PersonNamePlatePopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_person_name_plate_pop_view;
    }

    @Override
    protected void onCreate() {
        UserInfoBean userInfo = AppSession.getInstance().getUserInfo();
        if (userInfo != null && userInfo.data != null && userInfo.data.user != null) {
            ((TextView) findViewById(R.id.personNamePlateName)).setText(userInfo.data.user.name);
            ((TextView) findViewById(R.id.personNamePlateNumber)).setText(userInfo.data.user.sno);
        }
    }

    public void setToolbarAction(ToolbarAction toolbarAction) {
        this.toolbarAction = toolbarAction;
    }
}
