/*
 * Declares an empty class that holds no state or behaviour.
 */
package app.push.stub;

public class PushTask {
}
