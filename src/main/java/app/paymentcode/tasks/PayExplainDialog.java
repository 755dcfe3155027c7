/*
 * A dialog that shows the first entry of a PayExplainBean as HTML text, or a fixed message when
 * the bean has no usable entry.
 */
package app.paymentcode.tasks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.paymentcode.R;

import com.brameza.mobilegroup.common.nettestapi.bean.PayExplainBean;

public class PayExplainDialog extends Dialog {
    public TextView contentView = null;

    public PayExplainDialog(Context context, PayExplainBean bean) {
        super(context);
        setContentView(R.layout.dialog_payexplain);
        contentView = findViewById(R.id.dialog_payexplain_content);
        // Only element 0 is shown; a null list, an empty list or a null first element all lead to
        // the fallback text. The bean itself must be non-null, since getData is called on it
        // directly.
        if (bean.getData() != null && bean.getData().size() >= 1
                && bean.getData().get(0) != null) {
            contentView.setText(Html.fromHtml(bean.getData().get(0).getContent(), null, null));
        } else {
            contentView.setText("获取充值说明失败");
        }
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so that only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
}
