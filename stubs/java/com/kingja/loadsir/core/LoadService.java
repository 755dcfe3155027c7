// Stand-in for LoadSir (com.kingja.loadsir), which no registry here serves: only the members this app calls.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state layer over one target. The target's views are moved into a FrameLayout that takes
 * their place; a state page is inflated into that frame the first time it is shown and the
 * original views are hidden while it is up. showSuccess() brings the original views back.
 */
public class LoadService {

    private final FrameLayout frame;
    private final List<View> contentViews = new ArrayList<>();
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private final Callback.OnReloadListener listener;
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadService(Object target, List<Callback> callbackList, Callback.OnReloadListener listener) {
        this.listener = listener;
        for (Callback callback : callbackList) {
            callbacks.put(callback.getClass(), callback);
        }
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            frame = new FrameLayout(content.getContext());
            // Every child of the content area moves into the frame, keeping its FrameLayout params.
            while (content.getChildCount() > 0) {
                View child = content.getChildAt(0);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                content.removeViewAt(0);
                frame.addView(child, lp);
                contentViews.add(child);
            }
            content.addView(frame, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (target instanceof View && ((View) target).getParent() instanceof ViewGroup) {
            View view = (View) target;
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeViewAt(index);
            frame = new FrameLayout(view.getContext());
            // The frame takes the target's place, size rules and id, so sibling constraints that
            // name the target still find it.
            frame.setId(view.getId());
            frame.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contentViews.add(view);
            parent.addView(frame, index, lp);
        } else {
            throw new IllegalArgumentException("LoadSir can register an Activity or a View with a parent, not " + target);
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Shows the page of a registered callback class; SuccessCallback shows the original views. */
    public void showCallback(final Class<? extends Callback> callback) {
        if (callback != SuccessCallback.class && !callbacks.containsKey(callback)) {
            throw new IllegalArgumentException("The Callback (" + callback.getName() + ") was not added to LoadSir");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(callback);
        } else {
            frame.post(new Runnable() {
                @Override
                public void run() {
                    show(callback);
                }
            });
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    private void show(Class<? extends Callback> callback) {
        boolean success = callback == SuccessCallback.class;
        View page = success ? null : pageFor(callback);
        for (View view : contentViews) {
            view.setVisibility(success ? View.VISIBLE : View.GONE);
        }
        for (View other : pages.values()) {
            other.setVisibility(other == page ? View.VISIBLE : View.GONE);
        }
        current = callback;
    }

    private View pageFor(Class<? extends Callback> type) {
        View page = pages.get(type);
        if (page == null) {
            page = callbacks.get(type).inflateRootView(frame, listener);
            frame.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(type, page);
        }
        return page;
    }
}
