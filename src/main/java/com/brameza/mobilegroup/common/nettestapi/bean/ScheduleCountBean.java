package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The user's schedule count (ScheduleCountModel's data).
 */
public class ScheduleCountBean extends CommonBaseResponse<Integer> {
}
