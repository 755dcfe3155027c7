/*
 * Builds calendar-ready fields from a page's SaveEventInfo: both date strings are parsed with
 * DATE_FORMAT into epoch milliseconds, allDay becomes 1 or 0, and the prefixed identifier doubles
 * as the key. A missing identifier or date throws CalendarException.
 */
package calendar.reminder;

import com.brameza.mobilegroup.common.busevent.SaveEventInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A page's event as the calendar takes it: times in milliseconds, the reminder in minutes before
 * (-2 for none) and the key its calendar id is kept under.
 */
public class CalendarEvent {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    public long startTime;
    public long endTime;
    public String title;
    public String description;
    public String location;
    public int allDay;
    public String recurrenceRule;
    public int reminderMinutes;
    public String identifier;
    public String eventKey;

    public CalendarEvent(SaveEventInfo info) throws ParseException, CalendarException {
        if (info == null || info.identifier == null || info.startDate == null || info.endDate == null) {
            throw new CalendarException("日程缺少标识或时间");
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        // A string not matching the pattern throws ParseException; the device's default time zone
        // applies.
        startTime = format.parse(info.startDate).getTime();
        endTime = format.parse(info.endDate).getTime();
        title = info.title;
        description = info.notes;
        location = info.location;
        allDay = info.allDay ? 1 : 0;
        recurrenceRule = info.recurrence;
        // A null alarm becomes -2 (no reminder); any given value, even 0, is kept.
        reminderMinutes = info.alarm == null ? -2 : info.alarm;
        // For example, identifier "abc" yields "schedule_identify_abc".
        identifier = "schedule_identify_" + info.identifier;
        eventKey = identifier;
    }
}
