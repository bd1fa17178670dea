/*
 * Shows and edits a store's delivery settings: estimated delivery time, delivery radius, minimum
 * order amount, packaging charges and per-day opening times. onCreate binds the views, fills both
 * spinners from the fixed value arrays and calls getAndUpdateSetting with isUpdate false to load
 * the current values. The save button collects the form in updateStoreSetting and calls the same
 * method with isUpdate true. Either reply goes through setSettingData, which refills the fields,
 * the adapter and the spinner selections. The isSaveBtnClick flag decides whether that refresh
 * ends with a success message.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.adapters.AdapterSettingOpeningDays;
import com.zenvenor.foxgrocery.store.models.setting.SettingModel;
import com.zenvenor.foxgrocery.store.models.setting.StoreTimingsItem;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.ValidateText;

import java.util.AbstractList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends AppCompatActivity {
    private static final String TAG = "SettingActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_settingDayList)
    RecyclerView rvSettingDayList;
    @BindView(R.id.spn_EDT)
    AppCompatSpinner spnEDT;
    @BindView(R.id.spn_STR)
    AppCompatSpinner spnSTR;
    @BindView(R.id.edt_settingOMA)
    EditText edtSettingOMA;
    @BindView(R.id.edt_settingPackagingCharges)
    EditText edtSettingPackagingCharges;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    AdapterSettingOpeningDays adapterSettingOpeningDays;

    /**
     * Choices for the delivery-time spinner, each labelled with the min string. The spinner lists
     * them in this order, so a selected position indexes straight back into this array.
     */
    Integer[] EDT_Values = {10, 15, 20, 30, 45, 60};
    /**
     * Radius choices shown with a Km suffix. A server radius selects an entry only when its float
     * cast equals one of these exactly.
     */
    float[] storeDeliveryRadius = {0.5f, 1, 5, 10, 15, 20, 25, 30};
    /**
     * Read once, at construction. It is the prefix both amount fields keep, and the text stripped
     * from them before parsing.
     */
    private String storeCurrency;
    /**
     * Set by the save button and cleared in setSettingData after an accepted reply, so only a
     * save's reply shows the saved message. A save that fails leaves it set until the next
     * accepted reply.
     */
    private boolean isSaveBtnClick;

    /**
     * Runs before onCreate, so the currency is taken from the app preferences when the activity is
     * instantiated, and MyApp.appPref must already exist by then.
     */
    public SettingActivity() {
        storeCurrency = MyApp.appPref.getStoreCurrency();
    }

    /**
     * Called through the binding class's debouncing listeners. The save branch sets the flag
     * before sending the request so that setSettingData can tell a save's reply from the initial
     * load.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_settingSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_settingSave:
                isSaveBtnClick = true;
                updateStoreSetting();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initialization, which dereferences every bound view.
        ButterKnife.bind(this);
        initialization();
        // With isUpdate false the request sends 0 as its update flag, and the reply fills the
        // form.
        getAndUpdateSetting(0, 0, 0, 0, null, false);
    }


    /**
     * Both spinners get adapters without a forced selection. Each amount field is seeded with the
     * currency before its watcher is attached, so the seeding does not trigger the watcher.
     */
    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.setting));
        adapterSettingOpeningDays = new AdapterSettingOpeningDays();
        setEstimateDeliveryTimeSpinner(-1); //set default position to 0
        setStoreDeliveryRadiusSpinner(-1); //set default position to 0
        prepareDayList();
        setOrderMinAmountListener();
        setOrderPackagingChangesListener();
    }


    private void prepareDayList() {
        rvSettingDayList.setLayoutManager(new LinearLayoutManager(this));
        rvSettingDayList.setAdapter(adapterSettingOpeningDays);
    }

    /**
     * Reads the form, converts it to request values and sends it as an update. An amount that does
     * not parse shows the invalid-amount message and sends nothing.
     */
    private void updateStoreSetting() {
        String oma = ValidateText.getText(edtSettingOMA);
        String packagingCharges = ValidateText.getText(edtSettingPackagingCharges);

        int EDT_Position = spnEDT.getSelectedItemPosition();
        int STR_Position = spnSTR.getSelectedItemPosition();

        // a field holding only the currency sign counts as 0
        String omaValue;
        // Every occurrence of the currency is stripped, not just the prefix. With currency "$",
        // "$12.5" gives 12.5f. Any remainder that isn't a float literal sends nothing.
        float OMA, packingCharges;
        String packagingChargesValue;
        try {
            OMA = !TextUtils.isEmpty(oma) && !TextUtils.isEmpty(omaValue = oma.replace(storeCurrency, "")) ? Float.parseFloat(omaValue) : 0;
            packingCharges = !TextUtils.isEmpty(packagingCharges) && !TextUtils.isEmpty(packagingChargesValue = packagingCharges.replace(storeCurrency, "")) ? Float.parseFloat(packagingChargesValue) : 0;
        } catch (NumberFormatException e) {
            // Used here only for its snackbar: the overlay is already hidden and no request has
            // started.
            showProgress(false, getString(R.string.invalid_amount));
            return;
        }

        Log.d(TAG, "updateStoreSetting: " + OMA);
        Log.d(TAG, "updateStoreSetting: " + packingCharges);

        // The adapter was built from EDT_Values in the same order, so the selected position maps
        // back to its minutes value.
        int EDT = EDT_Values[EDT_Position];
        // Same mapping for the radius, so position 0 sends 0.5f.
        float STR = storeDeliveryRadius[STR_Position];

        Log.d(TAG, "updateStoreSetting: " + EDT);
        Log.d(TAG, "updateStoreSetting: " + STR);

        // The adapter's current store times are serialised into one JSON string for the request.
        String storeTiming = new Gson().toJson(adapterSettingOpeningDays.getStoreTime());

        Log.d(TAG, "updateStoreSetting: " + storeTiming);
        getAndUpdateSetting(EDT, STR, OMA, packingCharges, storeTiming, true);
    }

    /**
     * Keeps the currency sign at the start of the field. If an edit removes it, the whole text
     * resets to just the sign and the cursor moves to the end. With "$", deleting the sign from
     * "$25" leaves "$".
     */
    private void setOrderMinAmountListener() {
        edtSettingOMA.setText(storeCurrency);
        edtSettingOMA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().startsWith(storeCurrency)) {
                    // This setText re-enters the watcher, which stops at once because the new text
                    // starts with the currency.
                    edtSettingOMA.setText(storeCurrency);
                    Selection.setSelection(edtSettingOMA.getText(), edtSettingOMA.getText().length());
                }
            }
        });
    }

    /**
     * Same guard as the minimum-amount field, applied to packaging charges.
     */
    private void setOrderPackagingChangesListener() {
        edtSettingPackagingCharges.setText(storeCurrency);
        edtSettingPackagingCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().startsWith(storeCurrency)) {
                    edtSettingPackagingCharges.setText(storeCurrency);
                    Selection.setSelection(edtSettingPackagingCharges.getText(), edtSettingPackagingCharges.getText().length());
                }
            }
        });
    }


    /**
     * Rebuilds the adapter from EDT_Values on every call. A value of -1 means there is nothing to
     * select, so the new adapter stays at its first entry. It is called with -1 at start-up and
     * with the server value after each accepted reply.
     */
    private void setEstimateDeliveryTimeSpinner(int EDT) {
        // The AbstractList only exposes get and size over EDT_Values so that toArray can build the
        // labels; for example, 15 becomes "15 " followed by the min string.
        String[] EDT_List = new AbstractList<String>() {
            @Override
            public String get(int index) {
                return EDT_Values[index] + " " + getString(R.string.min);
            }

            @Override
            public int size() {
                return EDT_Values.length;
            }
        }.toArray(new String[0]);

        ArrayAdapter edtAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, EDT_List);
        edtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnEDT.setAdapter(edtAdapter);
        // Selects the first exact match. A value not in EDT_Values leaves the first entry
        // selected.
        if (EDT != -1) { // set default position to EDT
            for (int i = 0; i < EDT_Values.length; i++) {
                Log.d(TAG, "setEstimateDeliveryTimeSpinner: " + EDT_Values[i] + "==" + EDT);
                if (EDT_Values[i] == EDT) {
                    spnEDT.setSelection(i);
                    return;
                }
            }
        }
    }

    /**
     * Same pattern as the delivery-time spinner. Labels come from float-to-string conversion, so 1
     * becomes "1.0 Km" and 0.5f becomes "0.5 Km".
     */
    private void setStoreDeliveryRadiusSpinner(float STR) {

        String[] STR_List = new AbstractList<String>() {
            @Override
            public String get(int index) {
                return storeDeliveryRadius[index] + " Km";
            }

            @Override
            public int size() {
                return storeDeliveryRadius.length;
            }
        }.toArray(new String[0]);
        ArrayAdapter strAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, STR_List);
        strAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSTR.setAdapter(strAdapter);
        if (STR != -1) {  // set default position to STR
            for (int i = 0; i < storeDeliveryRadius.length; i++) {
                // Exact float comparison: a server radius of 0.5 cast to float equals 0.5f and
                // selects index 0. A value that is not in the array leaves the first entry
                // selected.
                if (storeDeliveryRadius[i] == STR) {
                    spnSTR.setSelection(i);
                    break;
                }
            }
        }
    }


    /**
     * Loads or saves the settings through one endpoint. The store ID, access token and service ID
     * are read from preferences on each call. The progress overlay stays visible until the
     * asynchronous callback hides it, which every response and failure path does.
     */
    private void getAndUpdateSetting(int EDT, float STR, float OMA, float packingCharges, String storeTiming, boolean isUpdate) {
        int storeID = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int storeServiceID = MyApp.appPref.getStoreServiceID();


        Log.d(TAG, "getAndUpdateSetting:=> ");
        Log.d(TAG, "getAndUpdateSetting: " +
                "\n storeID : " + storeID +
                "\n storeServiceID : " + storeServiceID +
                "\n EDT : " + EDT +
                "\n storeDeliveryRadius : " + STR +
                "\n OMA : " + OMA +
                "\n packagingCharge : " + packingCharges +
                "\n storeTiming : " +
                "\n isUpdate  : " + isUpdate);

        showProgress(true, null);
        ApiClient.getApiInterface()
                .getAndUpdateSetting(storeID, accessToken, storeServiceID, EDT, STR, OMA, packingCharges, storeTiming, isUpdate ? 1 : 0) //if isUpdate 1 then update else get data
                .enqueue(new Callback<SettingModel>() {
                    @Override
                    public void onResponse(Call<SettingModel> call, Response<SettingModel> response) {
                        // A non-2xx code shows the server error message. A successful reply with
                        // no body only hides the progress overlay.
                        if (response.isSuccessful()) {
                            SettingModel settingModel = response.body();
                            if (settingModel != null) {
                                setSettingData(settingModel);
                            } else {
                                showProgress(false, null);
                            }
                        } else {
                            showProgress(false, getResources().getString(R.string.api_Server_error));
                        }

                    }

                    @Override
                    public void onFailure(Call<SettingModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        showProgress(false, getResources().getString(R.string.api_fail_error));
                    }
                });
    }


    /**
     * Applies a reply from either a load or a save. When CommonUtil.apiStatus accepts the status,
     * the amounts are written back with currency, the adapter gets the store timings, and both
     * spinners are rebuilt to select the returned values. Otherwise only the mapped API message is
     * shown.
     */
    private void setSettingData(SettingModel settingModel) {
        Log.d(TAG, "setSettingData: " + settingModel.toString());
        int status = settingModel.getStatus();
        int messageCode = settingModel.getMessageCode();
        String apiMsg = CommonUtil.getApiMsg(this, messageCode);
        if (CommonUtil.apiStatus(this, status, apiMsg, true)) {
            int EDT = settingModel.getEtaDeliveryTime();
            double storeDeliveryRadius = settingModel.getServiceRadius();
            double OMA = settingModel.getOrderMinAmount();
            double packagingCharges = settingModel.getPackagingCharges();

            String OMA_withCurrency = CommonUtil.getPriceWithCurrency(OMA);
            String packagingCharges_withCurrency = CommonUtil.getPriceWithCurrency(packagingCharges);

            // These setText calls pass through the currency watchers. If the formatted text does
            // not start with storeCurrency, the watcher replaces it with the bare sign.
            edtSettingOMA.setText(OMA_withCurrency);
            edtSettingPackagingCharges.setText(packagingCharges_withCurrency);
            List<StoreTimingsItem> storeTiming = settingModel.getStoreTimings();
            Log.d(TAG, "setSettingData: " + new Gson().toJson(storeTiming));
            adapterSettingOpeningDays.updateSetting(storeTiming);
            setEstimateDeliveryTimeSpinner(EDT);
            setStoreDeliveryRadiusSpinner((float) storeDeliveryRadius);

            if (isSaveBtnClick) {
                showProgress(false, getString(R.string.saved_successfully));
                isSaveBtnClick = false;
            } else {
                showProgress(false, null);
            }

        } else {
            showProgress(false, apiMsg);
        }
    }


    /**
     * Hiding the overlay also shows the message, if there is one, as a snackbar anchored on the
     * toolbar title. Showing the overlay ignores the message.
     */
    private void showProgress(boolean isShow, String message) {
        if (isShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (message != null) {
                CommonUtil.snackBarToast(tvToolbarTitle, message);
            }
        }
    }
}
