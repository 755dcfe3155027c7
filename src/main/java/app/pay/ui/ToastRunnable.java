/*
 * Packs an activity, a context and a message into a Runnable whose run shows the message as a
 * short toast; run uses only the context and the message.
 */
package app.pay.ui;

import android.content.Context;
import android.widget.Toast;

import com.icbc.paysdk.PayModeListActivity;

public class ToastRunnable implements Runnable
{

    /**
     * Shows the given message as a short toast when run.
     */
    public ToastRunnable( PayModeListActivity activity , Context context , String message )
    {
        this.activity = activity;
        this.context = context;
        this.message = message;
    }

    public final PayModeListActivity activity;
    public final Context context;
    public final String message;

    @Override
    public void run()
    {
        // Android requires a Looper on the thread that shows a toast, so the caller that runs this
        // decides whether it works.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
