/*
 * Runs the store's home screen: four order tabs (new, accepted, processing, dispatched) in a
 * ViewPager, a navigation drawer, and a looping ring with a jump to ViewOrderActivity when an
 * order notification arrives. onCreate binds views and prepares the shared ring player, then
 * either sends a notification launch straight to ViewOrderActivity or calls initialization, which
 * builds the tabs once, fetches orders and registers the broadcast receiver. Every order list,
 * whether from a fetch, a status update, a tab callback or ViewOrderActivity's result, passes
 * through HomeOrderResponse. HomeOrderResponse stores the four lists and pushes them into the tab
 * fragments. API and status errors show a snackbar and clear all four tabs.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.adapters.ViewPagerAdapter;
import com.zenvenor.foxgrocery.store.custom_view.CustomTabLayout;
import com.zenvenor.foxgrocery.store.custom_view.DemoDialog;
import com.zenvenor.foxgrocery.store.custom_view.SimpleDialogUtil;
import com.zenvenor.foxgrocery.store.fragments.AcceptedOrderFragment;
import com.zenvenor.foxgrocery.store.fragments.DispatchedOrderFragment;
import com.zenvenor.foxgrocery.store.fragments.NewOrderFragment;
import com.zenvenor.foxgrocery.store.fragments.ProcessingOrderFragment;
import com.zenvenor.foxgrocery.store.interfaces.OrderActionInterface;
import com.zenvenor.foxgrocery.store.models.home_pojo.HomeModel;
import com.zenvenor.foxgrocery.store.models.home_pojo.Orders;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CallLogOutApiUtil;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OrderActionInterface methods near the end turn status changes, refresh requests and tab
 * visibility into API calls or into pushes of the stored lists.
 */
public class MainActivity extends AppCompatActivity implements OrderActionInterface {

    private static final String TAG = "===mainActivity";

    /**
     * Request code for ViewOrderActivity; onActivityResult ignores results carrying any other
     * code.
     */
    public static final int ACTIVITY_CODE = 102;
    //UI views
    //--------------------------------
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    /**
     * The toolbar has no real back action: iv_toolbar_back shows the drawer icon and opens this
     * drawer.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_nav_imageView)
    ImageView ivNavImageView;
    @BindView(R.id.tv_nav_name)
    TextView tvNavName;
    @BindView(R.id.tv_nav_version)
    TextView tvNavVersion;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tabs)
    CustomTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    //--------------------------------
    private ViewPagerAdapter adapter;
    /**
     * The four tab fragments stay null until setupViewPager runs, and the null checks in
     * HomeOrderResponse and orderListError depend on that.
     */
    private NewOrderFragment newOrderFragment;
    private AcceptedOrderFragment acceptedOrderFragment;
    private ProcessingOrderFragment processingOrderFragment;
    private DispatchedOrderFragment dispatchedOrderFragment;
    /**
     * A new Handler is made on each initialization and only posts the delayed demo dialog.
     */
    private Handler handler;
    private Runnable runnable;

    //get the data from notification
    LocalBroadcastManager localBroadcastManager;
    /**
     * Handles order broadcasts sent on the "MyStoreData" action. The receiver is registered once,
     * by the first initialization(), so it is inactive while a notification-launched screen waits
     * for ViewOrderActivity.
     */
    BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: " + intent);
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras == null)
                    return;

                // The -1 default means a broadcast without a type key does nothing; only type 1 is
                // handled.
                int notificationType = extras.getInt(Constant.NOTIFICATION_TYPE, -1);
                if (notificationType == 1) {
                    int notificationOrderStatus = extras.getInt(Constant.NOTIFICATION_ORDER_STATUS, -1);
                    //call API to update the order List
                    getOrdersApiCall();
                    // Any type-1 broadcast refreshes the lists, but only status 1 also selects the
                    // first tab (new orders) and may open the order screen.
                    if (notificationOrderStatus == 1) {

                        //focus on Pending order tab
                        focusTab(0);

                        //open viewOrder page
                        if (!ViewOrderActivity.isViewOrderOpen) {
                            // isViewOrderOpen keeps a second ViewOrderActivity from being stacked
                            // while one is already showing.
                            Log.d(TAG, "onReceive:fromNotification ");
                            fromNotification(extras);
                        }
                    }
                }
            }

        }
    };

    //---------------api result data of every order_code...------
    private List<Orders> pendingOrders, acceptedOrders, processingOrder, dispatchedOrder;
    private DemoDialog demoDialog;

    /**
     * This player is static, so one instance is shared by every MainActivity in the process and
     * kept once it is prepared. Nothing in this class stops it.
     */
    public static MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: after a recreation the tabs are the new instances that
        // setupViewPager keeps in its fields.
        super.onCreate(null);
        // The toggle gets no toolbar, so it only keeps the drawer state in sync; opening the
        // drawer goes through the iv_toolbar_back click.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // The player is set up before getIntentData so a notification launch can ring at once from
        // playRing.
        mediaPayerIni();
        // On a notification launch, tabs, fetch and receiver are all skipped here. Only a
        // RESULT_OK return from ViewOrderActivity then runs initialization in onActivityResult.
        if (getIntentData())
            return;
        initialization();


    }

    /**
     * Builds the shared ring player only when none exists, so a new activity or a second call
     * reuses a prepared one.
     */
    private void mediaPayerIni() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();

            Uri ringUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.order_ring);
            try {
                mMediaPlayer.setDataSource(this, ringUri);
                AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                // The volume is read from the ring stream, the same stream the player is set to
                // use below.
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                // The player is prepared only when the ring stream volume is above zero. With the
                // ringer silenced none is kept, so the next order's playRing builds it again.
                if (volume != 0) {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    mMediaPlayer.prepare();
                    mMediaPlayer.setLooping(true);
                } else {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }

            } catch (IOException e) {
                e.printStackTrace();
                // A player whose source failed to load can't play, so none is kept and the next
                // order's playRing builds it again.
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * Returns true when the launch extras carry FROM_NOTIFICATION set to true; in that case all
     * extras are already on their way to ViewOrderActivity.
     */
    private boolean getIntentData() {
        Bundle extras = getIntent().getExtras();
        Log.d(TAG, "getIntentData:extras " + extras);
        boolean isFromNotification = false;
        if (extras != null) {
            // A missing key reads as false, which means a normal start.
            isFromNotification = extras.getBoolean(Constant.FROM_NOTIFICATION);
            if (isFromNotification) {
                Log.d(TAG, "getIntentData:fromNotification ");
                fromNotification(extras);
            }
        }
        return isFromNotification;
    }

    /**
     * The preference flag is read when the runnable fires, one second after posting, not when it
     * is posted. So a dialog marked open in that time is not shown twice.
     */
    private void openDemoDialog() {

        runnable = () -> {
            if (!MyApp.appPref.getIsDemoDialogOpen()) {
                demoDialog = new DemoDialog(MainActivity.this);
                // Showing a dialog on a finishing activity's window would fail, so the delayed
                // show is dropped if the screen is closing.
                if (!isFinishing())
                    demoDialog.showDialog(true);
            }
        };
        // Every call of initialization posts one more runnable, and the field keeps only the
        // latest; the preference flag decides which of them show anything.
        handler.postDelayed(runnable, 1000);
    }

    private void fromNotification(Bundle extras) {
        //play the ringing
        playRing();
        //goto the viewOrder Activity
        Log.d(TAG, "fromNotification: viewOrder====");
        // The whole bundle is passed on unchanged, so ViewOrderActivity receives the same order
        // keys the notification or broadcast carried.
        Intent intent = new Intent(getApplicationContext(), ViewOrderActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, ACTIVITY_CODE);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // These are read on every resume, not once, so profile changes made in other screens
        // appear when the user comes back.
        String storeImage = MyApp.appPref.getStoreOwnerImage();
        String storeName = MyApp.appPref.getStoreOwnerName();
        tvNavName.setText(storeName);

        if (!TextUtils.isEmpty(storeImage)) {
            // Picasso's resize(500, 0) sets the width to 500 px and scales the height to keep the
            // aspect ratio; an empty path leaves the current image in place.
            Picasso.get().load(storeImage).resize(500, 0).into(ivNavImageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode + "," + data);
        if (requestCode == ACTIVITY_CODE) {
            // Any result other than RESULT_OK changes nothing, and on a notification launch it
            // leaves the tabs unbuilt.
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    // Lists returned by ViewOrderActivity are applied first. On a notification
                    // launch the fragments are still null, so HomeOrderResponse only stores them,
                    // and initialization then builds the tabs and fetches fresh lists.
                    Serializable serializableExtra = data.getSerializableExtra(Constant.ORDERS_LIST);
                    Log.d(TAG, "onActivityResult: " + serializableExtra);
                    if (serializableExtra != null)
                        HomeOrderResponse((HomeModel) serializableExtra);

                }

                // On an already built screen this runs again: setupViewPager returns early and the
                // receiver is not registered twice. A new fetch and another demo dialog post still
                // happen.
                initialization();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // localBroadcastManager is set only when the receiver is registered, so a null value means
        // there is nothing to unregister.
        if (localBroadcastManager != null)
            localBroadcastManager.unregisterReceiver(mMessageReceiver);

    }

    /**
     * Can run more than once (from onCreate and from each RESULT_OK in onActivityResult), so each
     * step below is either guarded or safe to repeat.
     */
    private void initialization() {
        handler = new Handler();

        prepareToolbar();
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);


        tvNavVersion.setText(CommonUtil.getVersionCodeAndName());

        getOrdersApiCall();

        // The null check makes registration happen once per activity, however often initialization
        // runs.
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(this);
            localBroadcastManager.registerReceiver(mMessageReceiver, new IntentFilter(Constant.BROADCAST_INTENT_DATA));
        }

        openDemoDialog();
    }


    private void prepareToolbar() {
        tvHeaderLayout.setText(getString(R.string.app_name));
        tvHeaderLayout.setGravity(Gravity.CENTER);
        ivToolbarBack.setImageResource(R.drawable.ic_drawer);
    }

    private void setupViewPager(ViewPager viewPager) {

        // The adapter acts as a one-time flag: once tabs exist, repeated initialization calls keep
        // the same fragments and their data.
        if (adapter != null)
            return;

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        newOrderFragment = new NewOrderFragment();
        acceptedOrderFragment = new AcceptedOrderFragment();
        processingOrderFragment = new ProcessingOrderFragment();
        dispatchedOrderFragment = new DispatchedOrderFragment();

        // Order of addFragment sets tab positions: 0 new, 1 accepted, 2 processing, 3 dispatched.
        // focusTab(0) in the receiver depends on this.
        adapter.addFragment(newOrderFragment, getString(R.string.tabNew));
        adapter.addFragment(acceptedOrderFragment, getString(R.string.tabAccepted));
        adapter.addFragment(processingOrderFragment, getString(R.string.tabProcessing));
        adapter.addFragment(dispatchedOrderFragment, getString(R.string.tabDisPatched));
        viewPager.setAdapter(adapter);
        // ViewPager keeps this many pages alive on each side of the current one; with four pages
        // no page is more than three away, so all four fragments stay created.
        viewPager.setOffscreenPageLimit(4);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first; only a closed drawer lets back leave the
        // screen.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    //OnClick --------------------------------
    @OnClick({R.id.iv_toolbar_back, R.id.ll_nav_logOut, R.id.ll_nav_profile, R.id.ll_nav_earning_orders, R.id.ll_nav_setting,
            R.id.ll_nav_changePassword, R.id.ll_nav_preference, 2131296576, R.id.ll_nav_offers, R.id.ll_nav_product})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back: {
                drawerLayout.openDrawer(Gravity.START);
                break;
            }

            case R.id.ll_nav_profile: {
                startActivity(new Intent(MainActivity.this, EditProfileActivity.class));
                break;
            }
            case R.id.ll_nav_product: {
                startActivity(new Intent(MainActivity.this, ProductActivity.class));
                break;
            }

            case R.id.ll_nav_setting: {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                break;
            }
            case R.id.ll_nav_earning_orders: {
                startActivity(new Intent(MainActivity.this, OrderHistoryActivity.class));
                break;
            }
            case R.id.ll_nav_changePassword: {
                startActivity(new Intent(MainActivity.this, ChangePasswordActivity.class));
                break;
            }
            // Logout goes through a confirmation dialog rather than acting at once.
            case R.id.ll_nav_logOut: {
                logoutDialog();
                break;
            }
            case R.id.ll_nav_preference: {
                startActivity(new Intent(MainActivity.this, SelectLanguageAndCurrency.class).putExtra(Constant.KEY_IS_FROM_HOME_SCREEN, true));
                break;
            }
            case R.id.ll_nav_offers: {
                startActivity(new Intent(MainActivity.this, OfferActivity.class));
                break;
            }
        }
        // Any drawer item, after starting its screen, also closes the drawer.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }

    }

    private void logoutDialog() {
        SimpleDialogUtil simpleDialogUtil = new SimpleDialogUtil(MainActivity.this);
        // Without a connection no dialog is shown, only a snackbar on the drawer layout.
        if (CommonUtil.isOnline(MainActivity.this)) {
            // Right button is cancel and left button is logout, so isRight false below means the
            // user chose logout.
            simpleDialogUtil.setTitle(getString(R.string.log_out_dialog_title)).setRightBtn(true, getString(R.string.cancel)).setLeftBtn(true, getString(R.string.logout)).setCancelable(true)
                    .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                        @Override
                        public void onDialogConnBtnClick(boolean isRight, AlertDialog ad) {
                            simpleDialogUtil.dismiss();
                            if (!isRight)
                                new CallLogOutApiUtil(MainActivity.this, rlProgressbarFull).callLogOutApi();

                        }
                    }).setButtonStyle(true).show();
        } else {
            CommonUtil.snackBarToast(drawerLayout, getString(R.string.internet_conn_lost_title));
        }
    }
    //OnClick --------------------------------

    private void getOrdersApiCall() {
        // Store id, access token and service id all come from preferences on each call, so the
        // request always uses the current login.
        int storeId = MyApp.appPref.getStoreID();
        String authenticateKey = MyApp.appPref.getAccessToken();
        int StoreServiceID = MyApp.appPref.getStoreServiceID();

        Log.d(TAG, "getOrdersApiCall:  storeID " + storeId + " storeServiceID " + StoreServiceID);

        // The callback runs later on the main thread. A body goes to HomeOrderResponse, while a
        // null body or non-2xx reply shows the server error. A network failure shows the failure
        // message, and both errors also clear the tabs.
        ApiClient.getApiInterface().getOrders(storeId, authenticateKey, StoreServiceID).enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, Response<HomeModel> response) {

                Log.d(TAG, "onResponse: " + response);
                if (response.isSuccessful()) {
                    HomeModel homeModel = response.body();
                    Log.d(TAG, "onResponse: " + homeModel);
                    if (homeModel != null) {
                        HomeOrderResponse(homeModel);
                    } else {
                        showSnapToast(getResources().getString(R.string.api_Server_error));
                    }
                } else {
                    showSnapToast(getResources().getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                showSnapToast(getResources().getString(R.string.api_fail_error));
            }
        });
    }

    /**
     * The server answers a status change with the full set of order lists, so one call both
     * changes the order and refreshes all four tabs through HomeOrderResponse.
     */
    private void updateOrderStatus(int orderId, int updateStatus, String rejectedReason) {
        int storeId = MyApp.appPref.getStoreID();
        String authenticateKey = MyApp.appPref.getAccessToken();
        int StoreServiceID = MyApp.appPref.getStoreServiceID();
        ApiClient.getApiInterface().updateOrderStatus(storeId, authenticateKey, StoreServiceID, orderId, updateStatus, rejectedReason).enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, Response<HomeModel> response) {

                Log.d(TAG, "onResponse: " + response);
                if (response.isSuccessful()) {
                    HomeModel homeModel = response.body();
                    Log.d(TAG, "onResponse: " + homeModel);
                    if (homeModel != null) {
                        HomeOrderResponse(homeModel);
                    } else {
                        showSnapToast(getResources().getString(R.string.api_Server_error));
                    }
                } else {
                    showSnapToast(getResources().getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                showSnapToast(getResources().getString(R.string.api_fail_error));
            }
        });
    }

    /**
     * @param orderId        id of the order which status has changed
     * @param status         new status of the order
     * @param rejectedReason rejection reason
     */
    @Override
    public void onStatusChange(int orderId, int status, String rejectedReason) {
        Log.d(TAG, "onStatusChange:  updateStatus=> " + status + " rejectedReason=> " + rejectedReason + " orderId=> " + orderId);

        // Nothing is changed locally; the tabs only change when the update response arrives.
        updateOrderStatus(orderId, status, rejectedReason);


    }

    @Override
    public void onTabVisible(Fragment visibleFragment) {

        // Fragments are matched by identity against the fields, so only the four instances made in
        // setupViewPager get data. A list that is still null before the first response is passed
        // on as null.
        if (visibleFragment == newOrderFragment) {
            newOrderFragment.updateData(pendingOrders);
        }


        if (visibleFragment == acceptedOrderFragment) {
            acceptedOrderFragment.updateData(acceptedOrders);
        }
        if (visibleFragment == processingOrderFragment) {
            processingOrderFragment.updateData(processingOrder);
        }
        if (visibleFragment == dispatchedOrderFragment) {
            dispatchedOrderFragment.updateData(dispatchedOrder);
        }

    }

    @Override
    public void onOrderListChange(HomeModel homeModel) {
        // A null model is ignored, leaving the current lists as they are.
        if (homeModel != null)
            HomeOrderResponse(homeModel);
    }

    @Override
    public void onOrderRefreshed() {
        getOrdersApiCall();
    }

    private void HomeOrderResponse(HomeModel homeModel) {
        Log.d(TAG, "HomeOrderResponse: " + homeModel.toString());
        int status = homeModel.getStatus();
        String messageCode = CommonUtil.getApiMsg(this, homeModel.getMessageCode());
        // apiStatus decides whether the status counts as success, using the text getApiMsg derived
        // from the message code. On failure that text is shown as the snackbar and the tabs are
        // cleared.
        if (CommonUtil.apiStatus(this, status, messageCode, true)) {

            // Lists are stored even when the fragments do not exist yet, so onTabVisible can
            // deliver them later.
            pendingOrders = homeModel.getPendingOrders();
            acceptedOrders = homeModel.getAcceptedOrders();
            processingOrder = homeModel.getProcessingOrder();
            dispatchedOrder = homeModel.getDispatchedOrder();

            Log.d(TAG, "onResponse:pendingOrders " + pendingOrders);
            Log.d(TAG, "onResponse:acceptedOrders " + acceptedOrders);
            Log.d(TAG, "onResponse:processingOrder " + processingOrder);
            Log.d(TAG, "onResponse:dispatchedOrder " + dispatchedOrder);

            //send the order lists to their tabs
            if (newOrderFragment != null && acceptedOrderFragment != null && processingOrderFragment != null && dispatchedOrderFragment != null) {
                newOrderFragment.updateData(pendingOrders);
                acceptedOrderFragment.updateData(acceptedOrders);
                processingOrderFragment.updateData(processingOrder);
                dispatchedOrderFragment.updateData(dispatchedOrder);
            }

        } else {
            showSnapToast(messageCode);
        }
    }

    private void showSnapToast(String message) {
        // Every API error path ends here, so an error always shows a snackbar on the toolbar title
        // and then empties all four tabs.
        CommonUtil.snackBarToast(tvHeaderLayout, message);
        orderListError();
    }

    private void orderListError() {
        // tabs are not created yet when opened straight from a notification
        if (newOrderFragment == null || acceptedOrderFragment == null || processingOrderFragment == null || dispatchedOrderFragment == null)
            return;
        newOrderFragment.updateData(null);
        acceptedOrderFragment.updateData(null);
        processingOrderFragment.updateData(null);
        dispatchedOrderFragment.updateData(null);
    }

    private void focusTab(int position) {
        // getTabAt returns null for a position outside the tab count, and then nothing is
        // selected.
        TabLayout.Tab tab = tabLayout.getTabAt(position);

        if (tab != null) {
            tab.select();
        }
    }

    private void playRing() {
        // The shared player may have been released (silent ringer or load failure), so it is
        // rebuilt here. The second check stops when rebuilding again kept no player.
        if (mMediaPlayer == null)
            mediaPayerIni();
        if (mMediaPlayer == null)
            return;
        Log.d(TAG, "playRing:playing " + mMediaPlayer.isPlaying());
        Log.d(TAG, "playRing:mpay " + mMediaPlayer);
        // A player already ringing is not restarted, so repeated notifications keep one continuous
        // loop.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            Log.d(TAG, "playRing: start");
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }
    }
}
