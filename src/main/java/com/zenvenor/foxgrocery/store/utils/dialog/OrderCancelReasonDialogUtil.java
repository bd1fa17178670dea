/*
 * Shows a dialog that asks for an order-cancellation reason as soon as it is constructed: the
 * constructor stores the activity and calls createDialog, which inflates the layout, binds the
 * text field and shows the dialog. When OK is pressed, a non-empty reason goes to the listener
 * registered through setOnCancelOrderListener; an empty one produces a toast instead. The listener
 * has to be registered before the user presses OK.
 */
package com.zenvenor.foxgrocery.store.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;

public class OrderCancelReasonDialogUtil {

    private static final String TAG="===dialogCancelOrder";
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    private Activity activity;
    @BindView(R.id.edt_cancel_reason)
    EditText edtCancelReason;

    public OrderCancelReasonDialogUtil(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    private void createDialog() {

        builder = new AlertDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_order_cancel, null);
        // Fills edtCancelReason from the inflated layout, so this must run before any button click
        // reads the field; the returned Unbinder is discarded.
        ButterKnife.bind(this, layout);
        builder.setView(layout);
        builder.setTitle(activity.getString(R.string.cancel_reason));
        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String cancelReason = edtCancelReason.getText().toString();
                // Only a zero-length string counts as empty here, so a reason of three spaces is
                // still passed to the listener.
                if (!TextUtils.isEmpty(cancelReason)) {
                    cancelDialogListener.onCancelDialogListener(cancelReason);
                } else {
                    // AlertDialog buttons dismiss the dialog by default, so after this toast the
                    // dialog is already closed.
                    CommonUtil.showToast(activity, activity.getString(R.string.please_enter_cancel_reason));
                }
            }
        });
        builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog = builder.create();
        builder.show();

    }



    public void setOnCancelOrderListener(CancelDialogListener cancelDialogListener) {
        this.cancelDialogListener = cancelDialogListener;
    }

    /**
     * Stays null until setOnCancelOrderListener is called.
     */
    private CancelDialogListener cancelDialogListener;

    public interface CancelDialogListener {
        void onCancelDialogListener(String reason);
    }
}
