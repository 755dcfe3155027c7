package app.pay.ui.event;

/**
 * The pay mode the user chose on the pay screen.
 */
public class PayModeEvent {
}
