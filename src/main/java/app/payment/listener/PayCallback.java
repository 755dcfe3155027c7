/*
 * Declares an empty interface with no methods.
 */
package app.payment.listener;

public interface PayCallback {
}
