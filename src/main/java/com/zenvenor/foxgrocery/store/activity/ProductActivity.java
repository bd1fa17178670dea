/*
 * Shows the store's products grouped by category in a RecyclerView and lets the user flip each
 * product's stock status. onCreate binds the views, then initialization creates the adapter and an
 * empty row list. prepareProducts then wires the adapter's status listener and, after a two-second
 * delay, fetches the list using the store ID, access token and store service ID saved in
 * MyApp.appPref. The response is flattened into one row per product, with the category name on the
 * first product of each category, and handed to the adapter. A status toggle sends an update
 * request, and showProgress drives the full-screen spinner and the empty-record message for both
 * calls.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.adapters.AdapterProducts;
import com.zenvenor.foxgrocery.store.models.product.ProductListItem;
import com.zenvenor.foxgrocery.store.models.product.ProductListModel;
import com.zenvenor.foxgrocery.store.models.product.ProductListRecyclerView;
import com.zenvenor.foxgrocery.store.models.product.ProductsItem;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductActivity extends AppCompatActivity {
    private static final String TAG = "ProductActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout layoutEmptyRecord;
    @BindView(R.id.tv_emptyRecord)
    TextView tvEmptyRecord;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rv_productList)
    RecyclerView rvProductList;

    /**
     * Flat row list the adapter shows; ProductListItemResponse appends to it and nothing in this
     * class clears it.
     */
    private ArrayList<ProductListRecyclerView> productListRecyclerViews;
    AdapterProducts adapterProducts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Binding must run before initialization because it fills the @BindView fields that
        // initialization and every later step read; without it those fields stay null.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.products));
        // Adapter and row list are created before prepareProducts, which attaches the adapter now
        // and fills the list only when the response arrives.
        adapterProducts = new AdapterProducts();
        productListRecyclerViews = new ArrayList<>();
        prepareProducts();
    }

    private void prepareProducts() {
        rvProductList.setLayoutManager(new LinearLayoutManager(this));
        rvProductList.setAdapter(adapterProducts);
        // The listener maps the toggle's boolean to the 1/0 form the update call sends, e.g. true
        // becomes 1 (in stock); the position argument is ignored.
        adapterProducts.setProductStatusListener((position, productId, productStatus) ->
                changeProductStatusApiCall(productId, productStatus ? 1 : 0));
        // The spinner is raised before the delay so it covers both the two seconds and the request
        // time.
        showProgress(true, null);
        // The no-argument Handler binds to the looper of the thread that creates it, here the UI
        // thread, so getProductList starts on the main thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //call product-list
                getProductList();
            }
        }, 2000);
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClick(View view) {
        // The ID check limits the method to the back icon, the only view bound to it.
        if (view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    /**
     * Product list api call
     */
    private void getProductList() {
        // Credentials and IDs are read from the saved preferences on every call rather than cached
        // in the activity.
        int storeID = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int storeServiceID = MyApp.appPref.getStoreServiceID();
        Log.d(TAG, "getProductList:  storeID : " + storeID + " storeServiceID : " + storeServiceID);

        Call<ProductListModel> productListModelCall = ApiClient.getApiInterface().getProductList(storeID, accessToken, storeServiceID);
        // enqueue runs the request in the background; on Android, Retrofit delivers these
        // callbacks on the main thread, so they can update views directly.
        productListModelCall.enqueue(new Callback<ProductListModel>() {
            @Override
            public void onResponse(Call<ProductListModel> call, Response<ProductListModel> response) {
                // A 2xx with a null body only hides the spinner. A non-2xx shows the server-error
                // text in the empty-record area, and a transport failure shows the failure text
                // there.
                if (response.isSuccessful()) {
                    ProductListModel model = response.body();
                    if (model != null) {
                        // response update to list
                        ProductListItemResponse(model);
                    }
                    // A null message only hides the spinner, so an empty-record message already
                    // set by ProductListItemResponse stays visible.
                    showProgress(false, null);
                } else {
                    showProgress(false, getResources().getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<ProductListModel> call, Throwable t) {
                showProgress(false, getResources().getString(R.string.api_fail_error));
            }
        });
    }
    //*********************************************** Common Methods**********************************************************

    /**
     * show hide progress
     *
     * @param isShow  boolean
     * @param message string
     */
    private void showProgress(boolean isShow, String message) {
        // Showing only raises the overlay. Hiding with a non-null message also reveals the
        // empty-record layout with that text, and this method never hides that layout again.
        if (isShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (message != null) {
                layoutEmptyRecord.setVisibility(View.VISIBLE);
                tvEmptyRecord.setText(message);
            }
        }
    }

    /**
     * product list response
     *
     * @param model product list api val
     */
    private void ProductListItemResponse(ProductListModel model) {
        Log.d(TAG, "ProductListItemResponse: " + model);
        int status = model.getStatus();
        // The text is looked up from the message code once and reused for both the failure
        // snackbar and the empty-list message.
        String message = CommonUtil.getApiMsg(ProductActivity.this, model.getMessageCode());
        if (CommonUtil.apiStatus(ProductActivity.this, status, message, true)) {//api status success
            // Categories and their products are added in response order; a category with an empty
            // products list adds no rows, so it also gets no header.
            for (ProductListItem productListItem : model.getProductList()) {
                String categoryName = productListItem.getCategoryName();
                List<ProductsItem> productsList = productListItem.getProducts();
                for (int i = 0; i < productsList.size(); i++) {
                    int productId = productsList.get(i).getProductId();
                    String productName = productsList.get(i).getProductName();
                    int productStatus = productsList.get(i).getProductStatus();

                    // For category "Fruit" with products A, B, C this adds ("Fruit", A), (null,
                    // B), (null, C), so only the first row of a category carries its name.
                    if (i == 0) { // for first item add header view
                        //add header view
                        productListRecyclerViews.add(new ProductListRecyclerView(categoryName, productId, productName, productStatus));
                    } else { // add normal item
                        productListRecyclerViews.add(new ProductListRecyclerView(null, productId, productName, productStatus));
                    }
                }
            }
            // update in items array
            adapterProducts.updateData(productListRecyclerViews);
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, message);
        }
        // This runs after either branch. If no rows exist, the API message is shown in the
        // empty-record area, e.g. for a success with no categories or for a failure status.
        if (productListRecyclerViews.size() == 0) {
            showProgress(false, message);
        }
    }

   /******************************************* Api call functionality *******************************************************/

    /**
     * product status change
     *
     * @param productId int
     * @param isInStock int, 1 in stock, 0 out of stock
     */
    private void changeProductStatusApiCall(int productId, int isInStock) {


        int storeID = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int storeServiceID = MyApp.appPref.getStoreServiceID();

        // call product status update api
        Log.d(TAG, "changeProductStatusApiCall:  storeID : " + storeID + " storeServiceID : " + storeServiceID +
                " productId : " + productId + " productStatus : " + isInStock);

        // The same full-screen overlay blocks the screen while the update is in flight.
        showProgress(true, null);

        Call<JsonObject> jsonObjectCall = ApiClient.getApiInterface().updateProductStatus(storeID, accessToken, storeServiceID, productId, isInStock);
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body();
                    Log.d(TAG, "onResponse: " + jsonObject);
                    if (jsonObject != null) {
                        // The body must contain "status" and "message"; Gson's JsonObject.get
                        // returns null for a missing member.
                        int status = jsonObject.get("status").getAsInt();
                        String apiMsg = jsonObject.get("message").getAsString();

                        // When "message_code" is present, the localized text from
                        // CommonUtil.getApiMsg replaces the raw server message.
                        if (jsonObject.get("message_code") != null) {
                            int message_code = jsonObject.get("message_code").getAsInt();
                            apiMsg = CommonUtil.getApiMsg(getApplicationContext(), message_code);
                        }
                        // The outcome is only reported through CommonUtil.apiStatus; the row list
                        // and adapter are not touched here.
                        CommonUtil.apiStatus(ProductActivity.this, status, apiMsg, true);

                    }
                    showProgress(false, null);
                } else {
                    // Update errors go to a snackbar rather than the empty-record area, so the
                    // product list stays on screen.
                    showProgress(false, null);
                    CommonUtil.snackBarToast(tvToolbarTitle, getResources().getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
                showProgress(false, null);
                CommonUtil.snackBarToast(tvToolbarTitle, getResources().getString(R.string.api_fail_error));
            }
        });
    }
}
