// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A title, a message and cancel / confirm buttons. With bindLayoutId 0 the views are built in
 * code; otherwise that layout is inflated and must hold TextViews with the ids tv_title,
 * tv_content, tv_cancel and tv_confirm (looked up by name in the app's resources).
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {

    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public CharSequence title;
    public CharSequence content;
    public CharSequence hint;
    public CharSequence cancelText;
    public CharSequence confirmText;
    public boolean isHideCancel;

    protected final int bindLayoutId;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public TextView getConfirmTextView() {
        buildViews();
        return tvConfirm;
    }

    public TextView getCancelTextView() {
        buildViews();
        return tvCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        buildViews();
    }

    @Override
    protected void onCreate() {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tvCancel.setOnClickListener(this);
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tvConfirm.setText(confirmText);
            }
            tvConfirm.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v == tvConfirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // Confirm always dismisses here after the listener runs, unlike XPopup, which
            // dismisses after confirm only when the popup's autoDismiss option is set (it is on by
            // default).
            dismiss();
        }
    }

    private void buildViews() {
        if (centerPopupContainer.getChildCount() > 0) {
            return;
        }
        Context context = getContext();
        if (bindLayoutId != 0) {
            LayoutInflater.from(context).inflate(bindLayoutId, centerPopupContainer, true);
            tvTitle = findByName("tv_title");
            tvContent = findByName("tv_content");
            tvCancel = findByName("tv_cancel");
            tvConfirm = findByName("tv_confirm");
            return;
        }
        int pad = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, dp(12));
        box.setBackground(rounded(Color.WHITE, dp(10)));

        tvTitle = text(context, 18, Color.parseColor("#222222"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        box.addView(tvTitle);

        tvContent = text(context, 15, Color.parseColor("#555555"));
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(0, dp(12), 0, dp(16));
        box.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = button(context, "取消", Color.parseColor("#666666"), rounded(Color.WHITE, dp(18)));
        ((GradientDrawable) tvCancel.getBackground()).setStroke(dp(1), Color.parseColor("#CCCCCC"));
        tvConfirm = button(context, "确定", Color.WHITE, rounded(Color.parseColor("#1E88E5"), dp(18)));
        LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0, dp(40), 1f);
        LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0, dp(40), 1f);
        right.leftMargin = dp(12);
        buttons.addView(tvCancel, left);
        buttons.addView(tvConfirm, right);
        box.addView(buttons);

        centerPopupContainer.addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (TextView) centerPopupContainer.findViewById(id);
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private TextView button(Context context, String label, int color, GradientDrawable background) {
        TextView view = text(context, 16, color);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackground(background);
        return view;
    }

    private GradientDrawable rounded(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
