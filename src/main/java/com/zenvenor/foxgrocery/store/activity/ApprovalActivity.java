/*
 * Shows an approval status screen with a logout button; the message text can come from the
 * launching Intent under Constant.STATUS_MESSAGE. onCreate inflates the layout and binds views
 * through ButterKnife before it reads the Intent, so the message TextView exists by the time it is
 * written.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;

public class ApprovalActivity extends AppCompatActivity {

    private static final String TAG = "ApprovalActivity";
    @BindView(R.id.iv_approval_icon)
    ImageView ivApprovalIcon;
    @BindView(R.id.tv_approvalMessage)
    TextView tvApprovalMessage;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        ButterKnife.bind(this);
        getIntentData();
        initialization();
    }

    /**
     * A missing extra leaves the layout's own text in place. The value is logged either way,
     * including null.
     */
    private void getIntentData() {
        String message = getIntent().getStringExtra(Constant.STATUS_MESSAGE);
        if (message != null) {
            tvApprovalMessage.setText(message);
        }
        Log.d(TAG, "initialization:message=> " + message);
    }

    private void initialization() {

    }

    /**
     * Only the logout button is routed here, so the switch has a single case.
     */
    @OnClick({R.id.btn_approvalLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_approvalLogout:
                CommonUtil.logOutFromApp(ApprovalActivity.this);
                break;
        }
    }

    /**
     * Shows or hides the full-screen progress overlay. When hiding, a snackbar appears only if the
     * message is neither null nor empty.
     */
    private void showProgressbar(boolean show, String msg) {
        if (show) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                CommonUtil.snackBarToast(tvApprovalMessage, msg);
            }
        }
    }

}
