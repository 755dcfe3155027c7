/*
 * Its mutable public field lets several callers share one int.
 */
package app.model.holder;

/**对int包装*/
public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
