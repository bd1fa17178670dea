package com.zenvenor.foxgrocery.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.offer.OfferModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the store's offer: a minimum bill amount, a discount value and a discount type (amount or
 * percentage). It loads the current offer on open and saves it on update.
 */
public class OfferActivity extends AppCompatActivity {

    private static final String TAG = "OfferActivity";


    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_offer_minBillAmount)
    EditText edtOfferMinBillAmount;
    @BindView(R.id.edt_offerDiscount)
    EditText edtOfferDiscount;
    @BindView(R.id.spn_offerType)
    AppCompatSpinner spnOfferType;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    /**
     * init Activity when on Create call
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);

        initialization();
    }

    /**
     * initialize all variables and calling api here
     */
    private void initialization() {

        // set up toolbar title
        tvToolbarTitle.setText(getString(R.string.offer));

        // set up spinner without changing the default selection
        setEDTSpinner(-1);

        // calling service to get offer
        getAndUpdateOffer(0, 0, 0, false); // call with false to only fetch
    }

    /**
     * click handler for toolbar back and offer update
     *
     * @param view {@link View}
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_offerUpdate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_offerUpdate:
                validateAndUpdate();
                break;
        }
    }

    /**
     * method to validate user input data for offer
     * <p>
     * 1. when percentage is selected the discount may not exceed 100,
     * if greater show error in edittext
     */
    private void validateAndUpdate() {

        String offerAmount = edtOfferMinBillAmount.getText().toString();
        String discount = edtOfferDiscount.getText().toString();

        // An empty field is sent as 0 rather than left out; one that is no number sends nothing.
        float minBillAmount, discountOffer;
        try {
            minBillAmount = TextUtils.isEmpty(offerAmount) ? 0 : Float.parseFloat(offerAmount);
            discountOffer = TextUtils.isEmpty(discount) ? 0 : Float.parseFloat(discount);
        } catch (NumberFormatException e) {
            showProgress(false, getString(R.string.api_msg_65));
            return;
        }

        int spinnerPosition = spnOfferType.getSelectedItemPosition();

        // 1. when percentage is selected the discount may not exceed 100,
        // if greater show error in edittext
        if (spinnerPosition == 1) {
            // Exactly 100 is still accepted. On error nothing is sent, and the message stays until
            // the user edits or picks another type.
            if (discountOffer > 100) edtOfferDiscount.setError(getString(R.string.discountPercent));
            else getAndUpdateOffer(minBillAmount, discountOffer, spinnerPosition, true);
        } else getAndUpdateOffer(minBillAmount, discountOffer, spinnerPosition, true);


    }

    /**
     * set spinner for percentage and Amount selection for discount type
     *
     * @param selectedSpinnerAt discount type from api (1-based), selected when greater than 0
     */
    private void setEDTSpinner(int selectedSpinnerAt) {

        // set text data inside spinner list
        String amountLabel = getString(R.string.amount_) + "( " + MyApp.appPref.getStoreCurrency() + ")";
        // Array order fixes the positions: 0 is amount and 1 is percentage. The API type is always
        // position + 1.
        String percentageLabel = getString(R.string.percentage_);

        String[] discountTypes = {amountLabel, percentageLabel};

        // set adapter with simple spinner layout
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, discountTypes);

        // set dropdown layout
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter must be set before setSelection, because the selection indexes into it.
        spnOfferType.setAdapter(arrayAdapter);

        // Converts the 1-based API type back to a spinner position, for example type 2 gives
        // position 1 (percentage). A value of 0 or -1 keeps the default position 0.
        if (selectedSpinnerAt > 0) spnOfferType.setSelection(selectedSpinnerAt - 1);

        // bind selection
        spnOfferType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing type clears the over-100 error set for percentage.
                edtOfferDiscount.setError(null);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Accept Minimum bill amount , offer amount and offer type
     *
     * @param offerMinBillAmount minimum bill amount
     * @param offerDiscount      value
     * @param offerDiscountType  spinner position of discount type
     * @param isUpdate           true to update the offer, false to only fetch it
     */
    private void getAndUpdateOffer(float offerMinBillAmount, float offerDiscount, int offerDiscountType, boolean isUpdate) {

        int storeID = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int storeServiceID = MyApp.appPref.getStoreServiceID();

        // Every callback path below hides the progress again, so none may return early.
        showProgress(true, null);

        Log.d(TAG, "getAndUpdateOffer:  " +
                " storeID : " + storeID +
                " storeServiceID : " + storeServiceID +

                " minBilAmt : " + offerMinBillAmount +
                " discountOffer : " + offerDiscount +
                " discountType : " + offerDiscountType +
                " isUpdate : " + isUpdate);

        // The type is sent 1-based (position 0 becomes 1), and the last argument is 1 to update or
        // 0 to fetch. A plain fetch therefore still sends 0, 0 and type 1.
        ApiClient.getApiInterface().getAndUpdateOffer(storeID, accessToken, storeServiceID, offerMinBillAmount, offerDiscount, (offerDiscountType + 1), isUpdate ? 1 : 0)
                .enqueue(new Callback<OfferModel>() {
                    @Override
                    public void onResponse(Call<OfferModel> call, Response<OfferModel> response) {
                        if (response.isSuccessful()) {
                            OfferModel model = response.body();

                            if (model != null) setOfferData(model); //data manipulation

                            // The server's message tells whether the update was saved.
                            if (isUpdate)
                                CommonUtil.snackBarToast(rlProgressbarFull, model != null ? CommonUtil.getApiMsg(OfferActivity.this, model.getMessageCode()) : getString(R.string.api_Server_error));

                            // Hidden only after setOfferData, so the fields are filled before the
                            // overlay disappears.
                            showProgress(false, null); //progress visibility

                        } else showProgress(false, getResources().getString(R.string.api_Server_error));
                    }

                    @Override
                    public void onFailure(Call<OfferModel> call, Throwable t) {
                        showProgress(false, getResources().getString(R.string.api_fail_error));
                    }
                });

    }

    /**
     * @param show when show view
     * @param msg  null if Success and it's value when error occurred
     *             hide views and set error if have
     */
    private void showProgress(boolean show, String msg) {
        if (show) rlProgressbarFull.setVisibility(View.VISIBLE);
        else {
            rlProgressbarFull.setVisibility(View.GONE);
            // Errors are anchored on the toolbar title, while the update confirmation uses the
            // progress layout.
            if (msg != null) CommonUtil.snackBarToast(tvToolbarTitle, msg);
        }
    }

    /**
     * @param model contains offer details
     *              For Success response , get message from response message code
     */
    private void setOfferData(OfferModel model) {

        Log.d(TAG, "setOfferData: " + model.toString());

        // show data only when api status is ok, message taken from message code
        if (CommonUtil.apiStatus(OfferActivity.this, model.getStatus(), CommonUtil.getApiMsg(this, model.getMessageCode()), true)) {

            float offerMinBillAmount = model.getOfferMinBillAmount();
            float offerDiscount = model.getOfferDiscount();
            int offerDiscountType = model.getOfferDiscountType();
            // set data on view correctly.
            edtOfferMinBillAmount.setText("" + offerMinBillAmount);
            edtOfferDiscount.setText("" + offerDiscount);
            // Rebuilds the adapter and selects the type the server returned.
            setEDTSpinner(offerDiscountType);

        }
    }

}
