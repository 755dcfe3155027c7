/*
 * Result holder for one init step: success starts true and errorMessage empty until a callback
 * sets them.
 */
package app.offlinepay.init;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

/**
 * 二维码脱机支付初始化参数VM
 */
public class OfflineCodeState extends MvvmBaseModel {

    public boolean success = true;
    public String errorMessage = "";

    public OfflineCodeState(String tag) {
        super(tag);
    }


}
