package lib.mobile.modules.launcher.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * The splash page's animation: the logo fades and grows in, then the listener hears its end.
 */
public class SplashAnimator {
    public static final long DURATION = 1500L;

    /**
     * Starts the animation once per listener: a rebind with the same listener leaves it running.
     */
    @BindingAdapter("animatorListener")
    public static void start(View view, Animator.AnimatorListener oldListener, Animator.AnimatorListener listener) {
        if (listener == null || listener == oldListener) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f, 1f));
        animator.setDuration(DURATION);
        animator.addListener(listener);
        animator.start();
    }
}
