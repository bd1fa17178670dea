/*
 * Lets the store pick a display language and a currency, either during first-run setup or later
 * from the home screen. On create it either sends a logged-in store straight to the splash screen
 * or builds the form: a fixed one-entry language spinner, and a currency spinner filled from an
 * asynchronous list request. Confirming first writes the chosen currency into the app preferences.
 * A logged-in store then sends the choice to the server and applies the locale only on success,
 * while a store that is not logged in applies it at once. Applying the locale finishes this
 * activity and opens either the main screen or the splash.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.BaseModel;
import com.zenvenor.foxgrocery.store.models.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.zenvenor.foxgrocery.store.models.countryAndCurrencyList.CurrencyListItem;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;

import java.util.AbstractList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectLanguageAndCurrency extends AppCompatActivity {
    private static final String TAG = "===selectLanguage";
    public static final String LOCAL_EN = "en";
    @BindView(R.id.iv_toolbar_back)
    ImageView btnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.spn_selectLanguage)
    AppCompatSpinner spnSelectLanguage;
    @BindView(R.id.spn_selectCurrency)
    AppCompatSpinner spnSelectCurrency;
    @BindView(R.id.btn_selectLanAndCountry)
    Button btnSelectLanAndCountry;
    /**
     * The only entry offered; setLanguages selects its index 0 for the "en" code, and the language
     * sent on confirm is always LOCAL_EN.
     */
    String  language[] = {"English"};
    /**
     * Null until the currency list response arrives; setCurrency then does nothing and
     * updateSetting falls back to its defaults.
     */
    List<CurrencyListItem> currencyList;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        ButterKnife.bind(this);
        intiUI();
    }

    private void intiUI() {
        Log.d(TAG, "intiUI: isLoggedIn===" + MyApp.appPref.isStoreLogin());
        Intent intent = getIntent();
        // With a null intent neither branch runs, so the form is never built.
        if (intent != null) {
            // A logged-in store skips this screen unless it was opened from the home screen
            boolean isFromHomeScreen = intent.getBooleanExtra(Constant.KEY_IS_FROM_HOME_SCREEN, false);
            if (isFromHomeScreen) {
                initialization();
            } else if (MyApp.appPref.isStoreLogin()) {
                openSplash();
            } else initialization();
        }

    }

    private void openSplash() {
        startActivity(new Intent(SelectLanguageAndCurrency.this, SplashActivity.class));
        finish();
    }

    private void initialization() {
        // The request is asynchronous, so the currency spinner stays empty until its response
        // arrives, after the toolbar and button set-up below.
        getCountryAndCurrencyData();
        setLanguages(language);
        tvToolbarTitle.setText(getString(R.string.preferences));
        // Not logged in means first-run setup: no back arrow, a centred title and a "next" label;
        // otherwise the button reads "update".
        if (!(MyApp.appPref.isStoreLogin())) {
            btnToolbarBack.setVisibility(View.GONE);
            tvToolbarTitle.setGravity(Gravity.CENTER);
            btnSelectLanAndCountry.setText(getString(R.string.next));
        } else btnSelectLanAndCountry.setText(getString(R.string.update));
    }

    private void setLanguages(String[] language) {
        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, language);
        spnSelectLanguage.setAdapter(langAdapter);
        String selectedLangCode = MyApp.appPref.getLanguageCode();
        Log.d(TAG, "setLanguages: " + selectedLangCode);
        // Only LOCAL_EN has a case; any other stored code leaves the spinner on its default first
        // position.
        switch (selectedLangCode) {
            case LOCAL_EN:
                spnSelectLanguage.setSelection(0);
                break;
        }
    }

    private void setCurrency() {
        if (currencyList != null) {
            // Read-only view that builds each label on demand from currencyList, e.g. name
            // "Dollar" and symbol "$" give "Dollar $"; toArray below copies the labels into an
            // array for the adapter, index for index.
            List<String> list = new AbstractList<String>() {
                @Override
                public String get(int i) {
                    return currencyList.get(i).getCurrencyName() + " " + currencyList.get(i).getCurrencySymbol();
                }

                @Override
                public int size() {
                    return currencyList.size();
                }
            };
            String[] currency = list.toArray(new String[0]);
            ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, currency);
            spnSelectCurrency.setAdapter(currencyAdapter);
            String selectedCurrency = MyApp.appPref.getSelectedCurrency();
            Log.d(TAG, "setCurrency: " + selectedCurrency);
            Log.d(TAG, "setCurrency:lenght " + currency.length);
            // The saved preference holds a symbol, not a label, so symbols are compared; the first
            // item with that symbol is selected and the loop returns, and with no match the
            // spinner keeps its first item.
            for (int i = 0; i < currencyList.size(); i++) {
                String cSymbol = currencyList.get(i).getCurrencySymbol();
                Log.d(TAG, "setCurrency:=> " + cSymbol);
                if (cSymbol.equals(selectedCurrency)) {
                    spnSelectCurrency.setSelection(i);
                    return;
                }

            }
        }
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_selectLanAndCountry})
    public void onViewClicked(View view) {
        // Both bound views route here; dispatch is by view id.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_selectLanAndCountry:
                updateSetting();
                break;
        }
    }

    /**
     * Identifies the store by its stored id, access token and service id. Only a success status
     * applies the locale; a failure status shows the message looked up from its message code, and
     * an HTTP error or network failure shows the generic failure message, each through
     * showProgress.
     */
    private void updateCountry(final String lang, String facode, String cSymbol) {
        if (CommonUtil.isOnline(SelectLanguageAndCurrency.this)) {
            showProgress(true, "");
            Call<BaseModel> call = ApiClient.getApiInterface().updateCountryAndCurrency(MyApp.appPref.getStoreID(), MyApp.appPref.getAccessToken(), MyApp.appPref.getStoreServiceID(), lang, facode, cSymbol);
            call.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    String msg = "";
                    if (response.isSuccessful()) {
                        Log.d(TAG, "onResponse: update::=== " + response.body());
                        BaseModel baseModel = response.body();
                        if (baseModel != null) {
                            boolean isSuccess = CommonUtil.apiStatus(SelectLanguageAndCurrency.this, baseModel.getStatus(), baseModel.getMessage(), true);
                            if (isSuccess) {
                                // setLocale finishes this activity, so the toast that follows is
                                // created from a finishing activity, and msg stays empty.
                                setLocale(lang);
                                Toast.makeText(SelectLanguageAndCurrency.this, getString(R.string.update_preferences), Toast.LENGTH_SHORT).show();
                            } else {
                                msg = CommonUtil.getApiMsg(SelectLanguageAndCurrency.this, baseModel.getMessageCode());
                            }
                        }
                    } else {
                        msg = getString(R.string.api_fail_msg);
                    }
                    showProgress(false, msg);
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    showProgress(false, getString(R.string.api_fail_msg));
                }
            });
        } else showToast(getString(R.string.internet_conn_lost_title));
    }

    private void updateSetting() {
        int lanPosition = spnSelectLanguage.getSelectedItemPosition();
        int currencyPosition = spnSelectCurrency.getSelectedItemPosition();
        String cSymbol = "$";
        String facode = "+1";
        String currencyCode = "LKR";
        int currencyId = 0;
        // With a loaded list, all three values come from the item at the currency spinner's
        // position, which matches currencyList because setCurrency built the labels index by
        // index.
        if (this.currencyList != null) {
            cSymbol = currencyList.get(currencyPosition).getCurrencySymbol();
            currencyCode = currencyList.get(currencyPosition).getCurrencyCode();
            currencyId = currencyList.get(currencyPosition).getCurrencyId();
        }
        Log.d(TAG, " \n cSymbol::" + cSymbol + " \n currencyCode::" + currencyCode);
        // Written before any server call, so the local choice stays saved even if the update later
        // fails; selected and store currency both take the symbol.
        MyApp.appPref.setCountryCode(facode);
        MyApp.appPref.setSelectedCurrency(cSymbol);
        MyApp.appPref.setStoreCurrency(cSymbol);
        MyApp.appPref.setSelectedCurrencyCode(currencyCode);
        MyApp.appPref.setSelectedCurrencyId(currencyId);


        // A logged-in store must have the server accept the change first; otherwise the locale is
        // applied straight away.
        if (MyApp.appPref.isStoreLogin()) {
            updateCountry(LOCAL_EN, facode, cSymbol);
        } else {
            setLocale(LOCAL_EN);
        }

    }

    /**
     * Replaces the locale in the app resources' configuration and stores the code, so later
     * resource lookups use it. A logged-in store then goes to MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing MainActivity in the
     * task; otherwise the splash opens. Both paths finish this activity.
     */
    public void setLocale(String lang) {
        Log.d(TAG, "setLocale: " + lang);
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        MyApp.appPref.setLanguageCode(lang);
        if (MyApp.appPref.isStoreLogin()) {
            Intent refresh = new Intent(this, MainActivity.class);
            refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(refresh);
            finish();
        } else openSplash();

    }

    /**
     * Offline, only a snackbar is shown and currencyList stays null. An unsuccessful response or
     * null body yields the failure message; success stores the list and fills the spinner before
     * the overlay is hidden.
     */
    public void getCountryAndCurrencyData() {
        if (CommonUtil.isOnline(SelectLanguageAndCurrency.this)) {
            showProgress(true, "");
            Call<CountryAndCurrencyListPojo> call = ApiClient.getApiInterface().getCountryAndCurrency();
            call.enqueue(new Callback<CountryAndCurrencyListPojo>() {
                @Override
                public void onResponse(Call<CountryAndCurrencyListPojo> call, Response<CountryAndCurrencyListPojo> response) {
                    String msg = "";
                    if (response.isSuccessful()) {
                        CountryAndCurrencyListPojo countryAndCurrencyListPojo = response.body();
                        if (countryAndCurrencyListPojo != null) {
                            currencyList = countryAndCurrencyListPojo.getCurrencyList();
                            setCurrency();
                        } else {
                            msg = getString(R.string.api_fail_msg);
                        }
                    } else {
                        msg = getString(R.string.api_fail_msg);
                    }
                    showProgress(false, msg);

                }

                @Override
                public void onFailure(Call<CountryAndCurrencyListPojo> call, Throwable t) {
                    showProgress(false, getString(R.string.api_fail_msg));
                }
            });
        } else showToast(getString(R.string.internet_conn_lost_title));
    }

    /**
     * An empty message means success and shows nothing; any other message appears as a snackbar
     * after the full-screen overlay is hidden.
     */
    private void showProgress(boolean isLoading, String msg) {
        if (isLoading) rlProgressbarFull.setVisibility(View.VISIBLE);
        else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) showToast(msg);
        }
    }

    /**
     * Snackbar anchored on the toolbar title view.
     */
    private void showToast(String msg) {
        CommonUtil.snackbarToast(tvToolbarTitle, msg);
    }
}
