package lib.app.core.base.event;

/**
 * A message handed to a page: whom it is for, what to do, and with what.
 */
public class EventMessage {
    public String target;
    public String action;
    public String value;
}
