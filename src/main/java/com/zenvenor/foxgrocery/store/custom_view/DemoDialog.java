/*
 * Builds a non-cancelable dialog whose message carries a tappable web link, and whose OK button
 * records in the app preferences that the dialog was seen. Construction inflates the layout,
 * creates the dialog and fills in the message at once, so showDialog only changes visibility.
 */
package com.zenvenor.foxgrocery.store.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;

public class DemoDialog {

    Activity activity;

    private TextView tvDemoDialogMessage;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    public DemoDialog(Activity activity) {
        this.activity = activity;
        setView(activity);
    }

    private void setView(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_demo_dialog, null);
        builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // With cancel off, back presses and outside taps do not close it; only the OK button
        // dismisses it.
        builder.setCancelable(false);

        alertDialog = builder.create();
        TextView btnOk = view.findViewById(R.id.btn_dialog_ok);

        tvDemoDialogMessage = view.findViewById(R.id.tv_demoDialog_message);

        Window alertDialogWindow = alertDialog.getWindow();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        if (alertDialogWindow != null)
            alertDialogWindow.setBackgroundDrawableResource(android.R.color.transparent);


        btnOk.setOnClickListener(v -> {
            // The flag is saved before dismissing, and only this button sets it.
            MyApp.appPref.setDemoDialogOpen(true);
            alertDialog.dismiss();
        });

        getDemoMessage(activity);
    }

    private void getDemoMessage(Activity activity) {

        String message1 = activity.getString(R.string.dialog_message1) + " ";

        String message2 = activity.getString(R.string.site_link);

        String message3 = " " + activity.getString(R.string.dialog_message2);

        // The link text sits between two message parts, joined to each by a single space.
        String message = message1 + message2 + message3;

        Spannable spannableString = new SpannableString(message);

        final int mainThemeColor = activity.getResources().getColor(R.color.colorPrimary);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link opens a fixed web address in whatever app handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://storefront.example"));
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link styling from super, then swaps its color for the app's
                // primary color.
                ds.setColor(mainThemeColor);

            }
        };

        // With a 6-character first part and a 4-character link, start is 6 and end is 10, which
        // covers just the link text; start is the first place the link text occurs in the message.
        int start = message.indexOf(message2);
        int end = message1.length() + message2.length();

        spannableString.setSpan(clickableSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDemoDialogMessage.setText(spannableString);
        // Without a link movement method, taps on the span would not reach its onClick.
        tvDemoDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Does nothing when the dialog is absent, and returns this so the call can be chained on the
     * constructor.
     */
    public DemoDialog showDialog(boolean show) {

        if (alertDialog != null) {
            if (show) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }

        return this;
    }

}
