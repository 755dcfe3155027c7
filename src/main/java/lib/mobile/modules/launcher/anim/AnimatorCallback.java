/*
 * Adapts a Runnable into an animator listener that runs it each time an attached animation ends.
 */
package lib.mobile.modules.launcher.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs its action when an animation ends.
 */
public class AnimatorCallback extends AnimatorListenerAdapter {
    public final Runnable onEnd;

    public AnimatorCallback(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancel, because Android calls onAnimationEnd after
        // onAnimationCancel.
        onEnd.run();
    }
}
