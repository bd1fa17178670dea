/*
 * A reusable dialog with a title, a message, an optional text input and one or two buttons,
 * configured through chained setters that report clicks to one listener. The constructor inflates
 * and binds the views, so the setters can run right after it. A positive click passes the typed
 * text, or an empty string when the input is hidden. A negative click passes an empty string and
 * then dismisses. Without a listener, both buttons do nothing.
 */
package com.zenvenor.foxgrocery.store.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.utils.ValidateText;

public class SimpleDialog {

    private TextView tvDialogTitle;
    private TextView tvDialogMessage;
    private EditText edtDialog;

    private Button btnDialogPositive;
    private Button btnDialogNegative;

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    private SimpleDialogInterface simpleDialogInterface;


    public SimpleDialog(Activity activity) {
        initialization(activity);
    }

    private void initialization(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.reject_order_dialog, null);
        bindViews(view);
        builder.setView(view);

        alertDialog = builder.create();
        Window alertDialogWindow = alertDialog.getWindow();
        if (alertDialogWindow != null)
            alertDialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * Views are found by id in the inflated layout, so each id must exist there or the listener
     * setup below fails on null.
     */
    private void bindViews(View view) {
        tvDialogTitle = view.findViewById(R.id.tv_dialogTitle);
        tvDialogMessage = view.findViewById(R.id.tv_dialogMessage);
        edtDialog = view.findViewById(R.id.edt_dialog);
        btnDialogPositive = view.findViewById(R.id.btn_dialogPositive);
        btnDialogNegative = view.findViewById(R.id.btn_dialogNegative);

        btnDialogPositive.setOnClickListener(v -> {
            if (simpleDialogInterface != null) {
                // When the input is shown, the callback fires only if ValidateText.getText returns
                // non-empty text; otherwise the dialog stays open and nothing is reported.
                if (edtDialog.getVisibility() == View.VISIBLE) {
                    String reason = ValidateText.getText(edtDialog, "Enter Reason");
                    if (!TextUtils.isEmpty(reason)) {
                        simpleDialogInterface.onButtonClick(true, reason);
                    }
                } else {
                    // The positive button never dismisses the dialog itself, so the listener has
                    // to call showDialog(false).
                    simpleDialogInterface.onButtonClick(true, "");
                }
            }
        });

        btnDialogNegative.setOnClickListener(v -> {
            if (simpleDialogInterface != null) {
                simpleDialogInterface.onButtonClick(false, "");
                // Dismisses only after the listener has run, and only when a listener is set.
                showDialog(false);
            }
        });
    }

    public SimpleDialog setTitle(String title) {
        tvDialogTitle.setText(title);
        return this;
    }

    public SimpleDialog setCancelable(boolean isCancelable) {
        alertDialog.setCancelable(isCancelable);
        return this;
    }

    public SimpleDialog setMessage(String message) {
        tvDialogMessage.setText(message);
        return this;
    }

    public SimpleDialog setPositiveButton(String positiveButton) {
        btnDialogPositive.setText(positiveButton);
        return this;
    }

    public SimpleDialog setNegativeButton(String negativeButton) {
        // Passing null hides the button; any other string shows it again with that label.
        if (negativeButton == null) {
            btnDialogNegative.setVisibility(View.GONE);
        } else {
            btnDialogNegative.setVisibility(View.VISIBLE);
            btnDialogNegative.setText(negativeButton);
        }
        return this;
    }

    public SimpleDialog setInputFiled(String inputField) {
        // The argument becomes the input's hint, not its text; null hides the input, which also
        // makes the positive button report an empty string.
        if (inputField == null) {
            edtDialog.setVisibility(View.GONE);
        } else {
            edtDialog.setVisibility(View.VISIBLE);
            edtDialog.setHint(inputField);
        }
        return this;
    }

    public void showDialog(boolean isShow) {
        // Clears the input on both show and dismiss, so a reopened dialog never shows the last
        // entry.
        edtDialog.setText("");
        if (isShow) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    public SimpleDialog setButtonClickListener(SimpleDialogInterface simpleDialogInterface) {
        this.simpleDialogInterface = simpleDialogInterface;
        return this;
    }

    public interface SimpleDialogInterface {
        /**
         * isPossitive is true for the positive button; data is the entered text or an empty
         * string.
         */
        void onButtonClick(boolean isPossitive, String data);
    }
}
