/*
 * Holds a static Activity list and an eagerly created singleton; no code here adds to or removes
 * from the list.
 */
package ui.chooser;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 存储activity数据
 */
public class ActivityTracker {

  public static ActivityTracker instance = new ActivityTracker();
  public static List<Activity> activities = new ArrayList<>();

  public static ActivityTracker getInstance() {
    if (instance == null) {
      instance = new ActivityTracker();
    }
    return instance;
  }
}
