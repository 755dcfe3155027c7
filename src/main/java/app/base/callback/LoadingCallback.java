package app.base.callback;

import com.brameza.mobilegroup.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The loading state page: shown while a screen waits for its data.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
