/*
 * Opens the school-selection flow when a web page sends the change-university command, looking up
 * the selection service by its route path and calling it, with no reply sent to the page.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.hms.util.HmsUtils;
import app.webview.WebViewCallback;

import com.brameza.mobilegroup.common.arouter.selectschool.ISelectSchoolService;

import java.util.Map;

public class CommandChangeUniversity implements Command {
    @Override
    public void execute(Map param, WebViewCallback callback) {
        if (param != null) {
            // If no provider is registered under that path, a message is posted to the main thread
            // instead of selecting.
            ISelectSchoolService service = HmsUtils.navigateToProvider(ISelectSchoolService.class, "/selectSchool/selectschool_service");
            if(service!=null){
                service.selectSchool();
            }else{
                HmsUtils.postOnMainThread("未找到选学校服务，请检查路径！");
            }
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.application.changeUniversity";
    }
}
