/*
 * Declares an empty class that carries no state or behavior.
 */
package app.payment.controller;

public class EmptyArchHolder {
}
