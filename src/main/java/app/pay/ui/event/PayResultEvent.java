package app.pay.ui.event;

/**
 * The result the pay screen returned.
 */
public class PayResultEvent {
}
