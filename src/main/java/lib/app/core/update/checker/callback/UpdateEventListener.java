package lib.app.core.update.checker.callback;

/**
 * Told of an update's steps; every step has nothing to do unless overridden.
 */
public interface UpdateEventListener {
}
