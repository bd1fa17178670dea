/*
 * Entry screen with two text buttons: sign-up opens SignUpActivity and login opens LoginActivity,
 * and each opens on top because this activity is not finished.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvenor.foxgrocery.store.R;

public class LogInAndSignUpBtnActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in_and_sign_up_btn);
        // Binding only attaches onViewClicked to the two ids; this class has no bound fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_sign_up, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_up:
                startActivity(new Intent(this,SignUpActivity.class));
                break;
            case R.id.tv_login:
                startActivity(new Intent(this,LoginActivity.class));
                break;
        }
    }
}
