package com.brameza.mobilegroup.common.busevent;

/**
 * The event a page saves in the calendar (media.saveEvent "info"): times as "yyyy-MM-dd HH:mm",
 * alarm in minutes before (none when absent).
 */
public class SaveEventInfo {
    public String identifier;
    public String title;
    public String notes;
    public String location;
    public String startDate;
    public String endDate;
    public boolean allDay;
    public String recurrence;
    public Integer alarm;
}
