/*
 * Checked exception holding just a detail message.
 */
package calendar.reminder;

public class CalendarException extends Exception {

  public CalendarException(String detailMessage) {
    super(detailMessage);
  }
}
