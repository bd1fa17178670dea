/*
 * A two-button dialog built on the AndroidX AlertDialog, with a title, a text view and chained
 * setters for labels, visibility and cancel behaviour. Both buttons forward to one listener with a
 * flag for which was pressed and the dialog itself. Neither button closes the dialog, so the
 * listener or a call to dismiss must do it. Views are inflated and bound in the constructor, so
 * the setters are usable at once.
 */
package com.zenvenor.foxgrocery.store.custom_view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvenor.foxgrocery.store.R;

public class SimpleDialogUtil {

    private Activity activity;

    TextView tvTitle, tvText;
    private TextView btnRight, btnLeft;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    private ConnDialogListener onDialogListener;

    public SimpleDialogUtil(Activity activity) {

        this.activity = activity;

        createDialog();
    }


    private void createDialog() {

        builder = new AlertDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_simple, null);

        tvTitle = view.findViewById(R.id.tv_simple_dialog_title);
        tvText = view.findViewById(R.id.tv_simple_dialog_text);
        btnRight = view.findViewById(R.id.btn_right_simple_dialog);
        btnLeft = view.findViewById(R.id.btn_left_simple_dialog);

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a listener this tap does nothing and the dialog stays open.
                if (onDialogListener != null)
                    onDialogListener.onDialogConnBtnClick(true, alertDialog);

            }
        });

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onDialogListener != null)
                    onDialogListener.onDialogConnBtnClick(false, alertDialog);

            }
        });

        builder.setView(view);

        alertDialog = builder.create();

        // A transparent window background leaves only the layout's own drawing visible.
        Window window = alertDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);

    }


    public SimpleDialogUtil setOnDialogConnListener(ConnDialogListener onDialogConnListener) {

        this.onDialogListener = onDialogConnListener;

        return this;

    }

    public SimpleDialogUtil setTitle(String title) {

        tvTitle.setText(title);
        return this;

    }

    public SimpleDialogUtil setRightBtn(boolean visibility, String text) {

        // Passing true only sets the label; it does not show again a button hidden by an earlier
        // false call.
        if (visibility)
            btnRight.setText(text);
        else
            btnRight.setVisibility(View.GONE);
        return this;

    }

    public SimpleDialogUtil setLeftBtn(boolean visibility, String text) {

        // Follows the same rule as the right button: false hides it, and true changes only the
        // text.
        if (visibility)
            btnLeft.setText(text);
        else
            btnLeft.setVisibility(View.GONE);

        return this;

    }

    public SimpleDialogUtil setCancelable(boolean cancel) {

        // Applies directly to the created dialog, so it works whether called before or after show.
        alertDialog.setCancelable(cancel);
        return this;

    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {

        alertDialog.dismiss();

    }


    public SimpleDialogUtil setButtonStyle(boolean showDrawable) {

        return this;

    }

    public interface ConnDialogListener {

        /**
         * isRight is true for the right button and false for the left; the dialog is passed so the
         * listener can dismiss it.
         */
        void onDialogConnBtnClick(boolean isRight, AlertDialog alertDialog);
    }
}
