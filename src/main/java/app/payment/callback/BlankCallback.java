/*
 * Defines a LoadSir callback whose onCreateView returns layout id 0.
 */
package app.payment.callback;

import com.kingja.loadsir.callback.Callback;

public class BlankCallback extends Callback {
    @Override
    public int onCreateView() {
        return 0;
    }
}
