package app.update.ui.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The update screens that are open, so they can all be closed at once.
 */
public class UpdateActivityStack {
    public static final UpdateActivityStack instance = new UpdateActivityStack();

    public final List<Activity> activities = new ArrayList<>();

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
