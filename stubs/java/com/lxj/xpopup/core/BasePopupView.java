// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup drawn as a full-window layer on top of its activity's decor view. Its first child is
 * the content container that subclasses place (centre, bottom, next to a view); the rest of the
 * layer is the optional dim background, which takes taps outside the content.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    protected Handler handler = new Handler(Looper.getMainLooper());
    /** Run once right after the next dismiss. */
    protected Runnable dismissWithRunnable;

    private boolean contentReady;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && info().isDismissOnBackPressed) {
                    dismiss();
                }
                return true;
            }
        });
    }

    /** The layout put into the content container; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound for the content height in pixels; 0 means no bound. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Builds the content container's views; called once, before the first onCreate. */
    protected void initPopupContent() {
    }

    /** Called once, when the popup is first shown and its views exist. */
    protected void onCreate() {
    }

    /** Called after each dismiss. */
    protected void onDismiss() {
    }

    /** Called after each show, once the layer is in the window. */
    protected void doAfterShow() {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return this;
        }
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context, got " + getContext());
        }
        if (activity.isFinishing()) {
            return this;
        }
        if (!contentReady) {
            contentReady = true;
            initPopupContent();
        }
        PopupInfo info = info();
        setBackgroundColor(info.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
        }
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDismiss();
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) {
            after.run();
        }
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delay);
    }

    /** Dismisses after delay milliseconds, then runs runnable. */
    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (info().isClickThrough) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && info().isDismissOnTouchOutside
                && !insideContent(event)) {
            dismiss();
        }
        return true;
    }

    final PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    private boolean insideContent(MotionEvent event) {
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        Rect bounds = new Rect();
        content.getHitRect(bounds);
        return bounds.contains((int) event.getX(), (int) event.getY());
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
