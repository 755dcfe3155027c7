/*
 * Writes reminder events into the Android calendar provider through a ContentResolver.
 * fillEventValues turns a CalendarEvent into event columns, expanding a few fixed weekly
 * recurrence templates into full RRULE strings, and both insertEvent and updateEvent use it.
 * insertEvent takes the first calendar row, or creates a local calendar when none exists, inserts
 * the event, saves its id in app preferences under the event's key, then adds an alert reminder.
 * updateEvent and deleteEvent act on an event id, touching the event row first and then its
 * reminder rows. All three writers return -2 when WRITE_CALENDAR is not granted on Android M and
 * later.
 */
package calendar.reminder;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import app.hms.util.HmsUtils;
import app.data.DataStores;
import app.base.util.PrefsUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarEventWriter {

  /**
   * Shared scratch buffer for building RRULE strings; each branch below empties it before
   * appending, so its content only holds the rule from the latest fillEventValues call.
   */
  public static StringBuilder rruleBuffer = new StringBuilder();

  /**
   * Puts the event's times and text fields, the device's default time zone id, and fixed access,
   * status, alarm, all-day and busy values into values, then RRULE when recurrenceRule is set. It
   * adds no CALENDAR_ID, so insertEvent supplies that itself and an update leaves the event's
   * calendar unchanged.
   */
  public static void fillEventValues(CalendarEvent event, ContentValues values) {
    values.put(CalendarContract.Events.DTSTART, event.startTime);
    values.put(CalendarContract.Events.DTEND, event.endTime);
    values.put(CalendarContract.Events.TITLE, event.title);
    values.put(CalendarContract.Events.DESCRIPTION, event.description);
    values.put(CalendarContract.Events.EVENT_LOCATION, event.location);
    values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
    values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
    values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
    values.put(CalendarContract.Events.HAS_ALARM, 1); // 设置有闹钟提醒
    values.put(CalendarContract.Events.ALL_DAY, event.allDay);
    // 闲忙设置：busy 0
    values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

    //网页重复提醒为null表示不重复：
    // 重复频率FREQ=WEEKLY：每周
    //重复频率INTERVAL：
    // 1.每周,1表示每周
    // 2.每两周
    //WKST=MO / WKST=SU：一周的第一天是 星期一 / 星期日
    //UNTIL后接事件结束时间
    if (event.recurrenceRule != null) {
      // Maps the known templates to a type by exact string match, including the space inside the
      // last one; any other string keeps -1, which matches no case in the second switch, so the
      // rule is stored as RRULE unchanged.
      int rruleType = -1;
      switch (event.recurrenceRule) {
        case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO;UNTIL=":
          rruleType = 0;
          break;
        case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TU;UNTIL=":
          rruleType = 1;
          break;
        case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE;UNTIL=":
          rruleType = 2;
          break;
        case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TH;UNTIL=":
          rruleType = 3;
          break;
        case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR;UNTIL=":
          rruleType = 4;
          break;
        case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SA;UNTIL=":
          rruleType = 5;
          break;
        case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU;UNTIL=":
          rruleType = 6;
          break;
        case "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=":
          rruleType = 7;
          break;
        case "FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYMONTHDAY =":
          rruleType = 8;
          break;
      }
      // 重复规则
      String rrule = event.recurrenceRule;
      Date date;
      long endTime = event.endTime;
      long startTime = event.startTime;
      Calendar calendar = null;
      switch (rruleType) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
          // The weekday is already fixed in these templates, so only the end is added: the TU
          // template, for example, becomes its own text followed by
          // HmsUtils.formatUtcDate(endTime), so the recurrence stops at the event's end time.
          rrule = rruleBuffer
              .delete(0, rruleBuffer.length())
              .append(rrule)
              .append(HmsUtils.formatUtcDate(endTime))
              .toString();
          break;
        case 7:
          String week = null;
          rruleBuffer
              .delete(0, rruleBuffer.length())
              .append(rrule);
          date = new Date(startTime);
          calendar = Calendar.getInstance();
          calendar.setTime(date);
          // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting 1 gives 0
          // for Sunday through 6 for Saturday, the indexes used by the switch below.
          int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;// 获得周几（注意周日是默认的第一天）
          if (dayOfWeek < 0) {
            dayOfWeek = 0;
          }
          switch (dayOfWeek) {
            case 0:
              week = "SU";
              break;
            case 1:
              week = "MO";
              break;
            case 2:
              week = "TU";
              break;
            case 3:
              week = "WE";
              break;
            case 4:
              week = "TH";
              break;
            case 5:
              week = "FR";
              break;
            case 6:
              week = "SA";
              break;
            default:
              break;
          }
          // For a start on a Wednesday this yields FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=WE;UNTIL=
          // followed by the formatted end time.
          rrule = rruleBuffer.append(week)
              .append(";UNTIL=")
              .append(HmsUtils.formatUtcDate(endTime))
              .toString();
          break;
        case 8:
          // A weekly rule takes no BYMONTHDAY: the page's "BYMONTHDAY =" becomes BYDAY.
          rruleBuffer
              .delete(0, rruleBuffer.length())
              .append(rrule.replace("BYMONTHDAY =", "BYDAY="));
          date = new Date(startTime);
          calendar = Calendar.getInstance();
          calendar.setTime(date);
          // Appends the start's weekday; a start on a Monday appends MO.
          rrule = rruleBuffer
              .append(new String[]{"SU", "MO", "TU", "WE", "TH", "FR", "SA"}[calendar.get(Calendar.DAY_OF_WEEK) - 1])
              .append(";UNTIL=")
              .append(HmsUtils.formatUtcDate(endTime))
              .toString();
          break;
      }
      // Reached for every non-null rule; when recurrenceRule is null no RRULE key is put at all,
      // so an insert creates a single event and an update keeps whatever RRULE the row already
      // had.
      values.put(CalendarContract.Events.RRULE, rrule);
    }
  }

  /**
   * 插入
   */
  public static int insertEvent(Context context, CalendarEvent event) {
    // Returns 0 once the event is stored (together with its reminder unless reminderMinutes is
    // -2), -1 when the event or reminder insert gives no URI, and -2 without WRITE_CALENDAR on M
    // and later.
    HmsUtils.checkContextNotNull(context);
    Uri eventsUri = CalendarContract.Events.CONTENT_URI;
    Uri remindersUri = CalendarContract.Reminders.CONTENT_URI;
    //ensure calendar account for event to add in
    long calId = -1;
    // Takes the first row the provider returns from all calendars, with no filter on account or
    // visibility; calId stays -1 when the query gives null or no rows, and the finally block
    // closes the cursor even if reading the id throws.
    Cursor calendarCursor = context.getContentResolver()
        .query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
    try {
      if (null != calendarCursor && calendarCursor.getCount() > 0) {
        calendarCursor.moveToFirst();
        calId = calendarCursor.getInt(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));
      }
    } finally {
      if (null != calendarCursor) {
        calendarCursor.close();
      }
    }
    //create the calendar if necessary
    if (calId < 0) {
      // Inserting a calendar row goes through the sync-adapter form of the URI, which is why
      // CALLER_IS_SYNCADAPTER and the account parameters are appended below.
      Uri calUri = CalendarContract.Calendars.CONTENT_URI;
      ContentValues cv = new ContentValues();
      cv.put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL");
      cv.put(CalendarContract.Calendars.NAME, "SampleC");
      cv.put(CalendarContract.Calendars.ACCOUNT_NAME, "SAMPLE");
      cv.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "SAMPLE的账户");
      cv.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#515bd4"));
      cv.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
      cv.put(CalendarContract.Calendars.VISIBLE, 1);
      cv.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
      cv.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1);
      cv.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
      cv.put(CalendarContract.Calendars.OWNER_ACCOUNT, "SAMPLE");
      cv.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
      cv.put(CalendarContract.Calendars.MAX_REMINDERS, 8);
      cv.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4");
      cv.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2");
      cv.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2");
      calUri = calUri.buildUpon()
          .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
          .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "SAMPLE")
          .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
              "calendar_location")
          .build();
      ContentResolver contentResolver = context.getContentResolver();
      Uri result = null;
      calId = -1;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (context
            .checkSelfPermission(
                android.Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
          // Without the permission nothing is inserted and calId becomes -2; the event step below
          // then checks the same permission and returns -2 before writing.
          calId = -2;
        } else {
          result = contentResolver.insert(calUri, cv);
        }
      } else {
        result = contentResolver.insert(calUri, cv);
      }
      if (result != null) {
        // parseId reads the new row's id from the last path segment of the returned URI.
        calId = ContentUris.parseId(result);
      }
    }
    //insert event to calendar
    ContentValues eventValues = new ContentValues();
    eventValues.put(CalendarContract.Events.CALENDAR_ID, calId);
    fillEventValues(event, eventValues);
    Uri eventUri = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (context.checkSelfPermission(android.Manifest.permission.WRITE_CALENDAR)
          != PackageManager.PERMISSION_GRANTED) {
        return -2;
      } else {
        eventUri = context.getContentResolver()
            .insert(eventsUri, eventValues);
      }
    } else {
      eventUri = context.getContentResolver().insert(eventsUri, eventValues);
    }
    if (eventUri == null) {
      return -1;
    }
    long id = ContentUris.parseId(eventUri);
    //事件保存,以便后期删修改
    SharedPreferences.Editor editor = DataStores.getAppDataStore().prefs.edit();
    // The id is kept under event.eventKey so a later call can pass it to updateEvent or
    // deleteEvent; saving again with the same key overwrites the earlier id.
    editor.putLong(event.eventKey, id);
    PrefsUtil.apply(editor);
    // 不提醒
    if (-2 == event.reminderMinutes) {
      // A reminderMinutes of -2 means no reminder: the event stays stored and 0 is returned
      // without a Reminders row.
      return 0;
    }
    // 事件提醒的设定
    ContentValues values = new ContentValues();
    values.put(CalendarContract.Reminders.EVENT_ID, id);
    // 提前多少分钟提醒
    values.put(CalendarContract.Reminders.MINUTES, event.reminderMinutes);
    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
    // This insert has no permission check of its own; it is only reached after the event insert
    // passed the check above.
    Uri reminderUri = context.getContentResolver().insert(remindersUri, values);
    if (reminderUri == null) {
      return -1;
    }
    return 0;
  }

  /**
   * 修改日历事件
   *
   * @param eventID 日历事件id
   */
  public static int updateEvent(Context context, long eventID, CalendarEvent event) {
    // Updates the event row by _id and its reminders by event_id. Returns -2 without permission,
    // otherwise the number of event rows changed.
    HmsUtils.checkContextNotNull(context);
    Uri eventsUri = CalendarContract.Events.CONTENT_URI;
    Uri remindersUri = CalendarContract.Reminders.CONTENT_URI;
    ContentValues eventValues = new ContentValues();
    fillEventValues(event, eventValues);
    // Matches at most one row by _id; if no event has that id, rows stays 0.
    String selection = "(_id = ?)";
    String[] selectionArgs = new String[]{String.valueOf(eventID)};
    int rows = 0;
    int rowsReminder = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (context.checkSelfPermission(android.Manifest.permission.WRITE_CALENDAR)
          != PackageManager.PERMISSION_GRANTED) {
        return -2;
      } else {
        rows = context.getContentResolver()
            .update(eventsUri, eventValues, selection, selectionArgs);
      }
    } else {
      rows = context.getContentResolver()
          .update(eventsUri, eventValues, selection, selectionArgs);
    }
    // 事件提醒的设定
    ContentValues values = new ContentValues();
    // 提前多少分钟提醒
    values.put(CalendarContract.Reminders.MINUTES, event.reminderMinutes);
    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
    String selectionReminder = "(event_id = ?)";
    String[] selectionArgsReminder = new String[]{String.valueOf(eventID)};
    // Every reminder row of the event gets the same MINUTES and METHOD; an event with no reminder
    // row gets none, since this is an update and not an insert.
    rowsReminder += context.getContentResolver()
        .update(remindersUri, values, selectionReminder, selectionArgsReminder);
    // An event with or without a reminder row gives 1.
    return rows;
  }

  /**
   * 删除日历事件
   *
   * @param eventID 日历事件id
   */
  public static int deleteEvent(Context context, long eventID) {
    // Deletes the event row by _id and its reminders by event_id. Returns -2 without permission,
    // otherwise the number of event rows deleted.
    HmsUtils.checkContextNotNull(context);
    Uri eventsUri = CalendarContract.Events.CONTENT_URI;
    Uri remindersUri = CalendarContract.Reminders.CONTENT_URI;
    String selection = "(_id = ?)";
    String[] selectionArgs = new String[]{String.valueOf(eventID)};
    int rows = 0;
    int rowsReminder = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (context.checkSelfPermission(android.Manifest.permission.WRITE_CALENDAR)
          != PackageManager.PERMISSION_GRANTED) {
        return -2;
      } else {
        rows = context.getContentResolver()
            .delete(eventsUri, selection, selectionArgs);
      }
    } else {
      rows = context.getContentResolver().delete(eventsUri, selection, selectionArgs);
    }
    String selectionReminder = "(event_id = ?)";
    String[] selectionArgsReminder = new String[]{String.valueOf(eventID)};
    // Reminders are removed by event_id after the event row has been deleted.
    rowsReminder += context.getContentResolver()
        .delete(remindersUri, selectionReminder, selectionArgsReminder);
    // As in updateEvent, an event with or without a reminder row gives 1.
    return rows;
  }

}
