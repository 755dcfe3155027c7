package app.update.ui.event;

/**
 * An update event posted on EventBus; code says what happened.
 */
public class EventMessage<T> {
    public int code;
}
