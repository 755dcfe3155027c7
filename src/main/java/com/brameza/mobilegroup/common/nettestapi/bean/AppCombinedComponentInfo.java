package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The answer cached under "GetAppCombinedComponentInfoModel"; no caller reads its data.
 */
public class AppCombinedComponentInfo extends CommonBaseResponse<Object> {
}
