package base.state;

import com.brameza.mobilegroup.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The loading view shown while the launcher waits for its data.
 */
public class SuccessStateCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
