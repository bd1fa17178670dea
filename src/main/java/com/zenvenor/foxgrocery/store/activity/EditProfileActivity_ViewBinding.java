/*
 * Connects EditProfileActivity's bound fields and click handler to real views. The constructor
 * looks up each id under source, stores the view in the matching activity field, and gives the
 * three clickable views listeners that forward to target.onClick. unbind undoes this once: it
 * nulls the fields, removes the listeners and drops the held views; a second call throws
 * IllegalStateException.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
    private EditProfileActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f090121;
    private View view7f090070;
    private View view7f0901ff;

    @UiThread
    public EditProfileActivity_ViewBinding(EditProfileActivity target) {
        // The decor view is the window's root, so any id in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string names the field or method in the error raised when an id is missing or
        // has the wrong view type.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
        target.ivEditProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_editProfilePic, "field 'ivEditProfilePic'", ImageView.class);
        target.edtEditProfileFullName = Utils.findRequiredViewAsType(source, R.id.edt_editProfile_fullName, "field 'edtEditProfileFullName'", EditText.class);
        target.edtEditProfileEmail = Utils.findRequiredViewAsType(source, R.id.edt_editProfile_email, "field 'edtEditProfileEmail'", EditText.class);
        target.edtEditProfileContactNo = Utils.findRequiredViewAsType(source, R.id.edt_editProfile_contactNo, "field 'edtEditProfileContactNo'", EditText.class);
        target.rBtnMale = Utils.findRequiredViewAsType(source, R.id.rBtn_male, "field 'rBtnMale'", RadioButton.class);
        target.rBtnFemale = Utils.findRequiredViewAsType(source, R.id.rBtn_female, "field 'rBtnFemale'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
        view7f090121 = view;
        // A debouncing listener ignores another click on any such view until the first has passed
        // through the main looper, so a fast double tap on save does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_editProfile, "method 'onClick'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_editProfile_changePic, "method 'onClick'");
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes any later unbind hit the check above and throw.
        this.target = null;

        target.tvToolbarTitle = null;
        target.rlProgressbarFull = null;
        target.ivEditProfilePic = null;
        target.edtEditProfileFullName = null;
        target.edtEditProfileEmail = null;
        target.edtEditProfileContactNo = null;
        target.rBtnMale = null;
        target.rBtnFemale = null;

        // Removing the listeners matters because each one captures target; left in place, they
        // would keep the activity reachable from its views.
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
    }
}
