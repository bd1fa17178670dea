/*
 * Exercises the store owner's management screens, each reached by logging in, opening home's
 * drawer and tapping its item, with requests answered by the stub server. The screens covered are
 * products, order history, settings, offer, profile, password and preferences. Several tests save
 * a change and then start a fresh copy of the same screen, so they check what the server stored
 * rather than what is still on screen. The helpers at the end share the drawer navigation and
 * force RecyclerView layout so rows are bound. They also tell whether a tap sent a request by
 * looking for the full-screen progress overlay, and write PNG files for the photo picker.
 * PathlessImages is a content provider set up during the profile test, serving a picked image that
 * has no file path.
 */
package com.zenvenor.foxgrocery.store;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.foxgrocery.store.activity.LoginActivity;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.ViewOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store management screens opened from home's drawer, against the stub server. */
public class StoreManagementTest extends AppTest {

    // ------------------------------------------------------------------ products

    @Test
    public void productsShowCategoriesAndSwitchesSendStock() {
        // Login gives the intent for home; the drawer item then opens the products screen.
        Activity products = openFromDrawer(logInSeededStore(), R.id.ll_nav_product);
        RecyclerView list = loadedProducts(products);
        // Row 0 starts the first category and shows its header; row 1 is in the same category, so
        // its header is gone, and row 3 opens the next category.
        assertEquals("Fruits", text(row(list, 0), R.id.tv_product_header));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_product_header).getVisibility());
        assertEquals("Dairy", text(row(list, 3), R.id.tv_product_header));
        assertFalse(stock(list, 2).isChecked()); // Mangoes, out of stock
        click(stock(list, 2)); // in stock: 1
        // The overlay going away marks the end of the stock request; waiting here keeps the two
        // stock requests from overlapping.
        waitFor(() -> !shown(products, R.id.rl_progressbar_full));
        click(stock(list, 0)); // Apples out of stock: 0
        waitFor(() -> !shown(products, R.id.rl_progressbar_full));

        // A new instance of the same activity class fetches the list again, so these checks read
        // what the server saved, not the switches just clicked.
        RecyclerView reloaded = loadedProducts(start(new Intent(app, products.getClass())));
        assertTrue(stock(reloaded, 2).isChecked());
        assertFalse(stock(reloaded, 0).isChecked());
    }

    @Test
    public void emptyCatalogueShowsEmptyRecordMessage() {
        // This account has no products, so the screen should fall back to its empty-record layout.
        Activity products = openFromDrawer(logIn("empty@example.com", "secret123"), R.id.ll_nav_product);
        // As in loadedProducts, the list is only requested two seconds after the screen opens.
        idleFor(2000);
        waitFor(() -> shown(products, R.id.ll_layout_emptyRecord));
        assertEquals("No products found", text(products, R.id.tv_emptyRecord));
        // The overlay is removed even when no rows came back.
        assertFalse(shown(products, R.id.rl_progressbar_full));
    }

    // ------------------------------------------------------------------ order history

    @Test
    public void orderHistoryShowsCountsRowsAndOpensReadOnlyDetail() {
        Activity history = openFromDrawer(logInSeededStore(), R.id.ll_nav_earning_orders);
        RecyclerView list = history.findViewById(R.id.rv_orderHistory);
        // Waits until all eight orders are bound before reading the summary figures.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // Completed 1 + pending 5 + cancelled 2 = 8, matching the row count awaited above.
        assertEquals("1", text(history, R.id.tv_completeValue));
        assertEquals("5", text(history, R.id.tv_pendingOrdersValue));
        assertEquals("2", text(history, R.id.tv_cancelOrdersValue));
        assertEquals("$49.0", text(history, R.id.tv_pendingPaymentValue));
        // Row 0 holds the newest order.
        View newest = row(list, 0);
        assertEquals("Order #ORD1002", text(newest, R.id.tv_order_id));
        assertEquals("$13.3", text(newest, R.id.tv_order_amount));
        assertEquals("New", text(newest, R.id.tv_viewOrderStatus));
        assertEquals("Completed", text(row(list, 5), R.id.tv_viewOrderStatus));
        assertEquals("Rejected", text(row(list, 7), R.id.tv_viewOrderStatus));

        click(newest);
        Activity detail = start(nextStarted());
        assertTrue(detail instanceof ViewOrderActivity);
        // The detail loads asynchronously, so the test waits for the customer name to appear.
        waitFor(() -> text(detail, R.id.tv_viewOrder_customerName).equals("Tom Becker"));
        // Opened from history, the detail keeps its action buttons hidden.
        assertFalse(shown(detail, R.id.cl_viewDetailButtons));
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void settingsLoadAndSaveValuesAndOpeningDays() {
        Activity settings = openFromDrawer(logInSeededStore(), R.id.ll_nav_setting);
        // Amounts are shown with the store's currency prefix, here "$10.0".
        waitFor(() -> text(settings, R.id.edt_settingOMA).equals("$10.0"));
        assertEquals("$1.5", text(settings, R.id.edt_settingPackagingCharges));
        assertEquals("30 min", ((Spinner) settings.findViewById(R.id.spn_EDT)).getSelectedItem());
        assertEquals("5.0 Km", ((Spinner) settings.findViewById(R.id.spn_STR)).getSelectedItem());
        RecyclerView days = settings.findViewById(R.id.rv_settingDayList);
        // Position 6 holds Sunday, which starts closed.
        View sunday = row(days, 6);
        assertEquals("Sunday", text(sunday, R.id.chk_settingOpenDay));
        assertFalse(((CheckBox) sunday.findViewById(R.id.chk_settingOpenDay)).isChecked());
        assertEquals("06:00 PM", text(sunday, R.id.tv_settingClosingTime));

        // Ticking Sunday opens it, and tapping its opening time shows a TimePickerDialog.
        click(sunday.findViewById(R.id.chk_settingOpenDay));
        click(sunday.findViewById(R.id.tv_settingOpeningTime));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 8 and 30 come back after reload as "08:30 AM".
        picker.updateTime(8, 30);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ((Spinner) settings.findViewById(R.id.spn_EDT)).setSelection(4); // 45 min
        ((EditText) settings.findViewById(R.id.edt_settingOMA)).append("5");
        // The appended "5" turns "$10.0" into "$10.05", which is checked on the reloaded screen.
        click(settings.findViewById(R.id.tv_settingSave));
        waitFor(() -> "Saved successfully".equals(snackbar(settings)));

        // A fresh instance reloads the settings from the server.
        Activity reloaded = start(new Intent(app, settings.getClass()));
        waitFor(() -> text(reloaded, R.id.edt_settingOMA).equals("$10.05"));
        assertEquals("45 min", ((Spinner) reloaded.findViewById(R.id.spn_EDT)).getSelectedItem());
        View day = row(reloaded.findViewById(R.id.rv_settingDayList), 6);
        assertTrue(((CheckBox) day.findViewById(R.id.chk_settingOpenDay)).isChecked());
        assertEquals("08:30 AM", text(day, R.id.tv_settingOpeningTime));
        // The closing time was not touched, so it keeps its stored value.
        assertEquals("06:00 PM", text(day, R.id.tv_settingClosingTime));
    }

    @Test
    public void amountFieldKeepsCurrencyPrefixBareSignSavesZeroAndNoNumberSavesNothing() {
        Activity settings = openFromDrawer(logInSeededStore(), R.id.ll_nav_setting);
        waitFor(() -> text(settings, R.id.edt_settingOMA).equals("$10.0"));
        ((EditText) settings.findViewById(R.id.edt_settingPackagingCharges)).setText("$.");
        // "$." has the prefix and a dot but no digits, so the tap sends nothing and a snackbar
        // asks for a valid amount.
        assertFalse(tapSends(settings, R.id.tv_settingSave));
        assertEquals("Enter a valid amount", snackbar(settings));
        // Lets the first snackbar run its course before the next message is awaited.
        idleFor(5000);
        ((EditText) settings.findViewById(R.id.edt_settingPackagingCharges)).setText("$1.5");
        ((EditText) settings.findViewById(R.id.edt_settingOMA)).setText("10");
        // Typing "10" over the whole field leaves only "$"; the field keeps its prefix and drops
        // the rest.
        assertEquals("$", text(settings, R.id.edt_settingOMA));
        click(settings.findViewById(R.id.tv_settingSave));
        waitFor(() -> "Saved successfully".equals(snackbar(settings)));
        // The bare "$" was saved as zero and is shown back as "$0.0".
        assertEquals("$0.0", text(settings, R.id.edt_settingOMA));
    }

    // ------------------------------------------------------------------ offer

    @Test
    public void offerLoadsAndUpdateSavesIt() {
        Activity offer = openFromDrawer(logInSeededStore(), R.id.ll_nav_offers);
        waitFor(() -> text(offer, R.id.edt_offer_minBillAmount).equals("50.0"));
        assertEquals("10.0", text(offer, R.id.edt_offerDiscount));
        // The seeded offer has type 1. Position 0 is the amount type, which has no 100 cap, so 150
        // is accepted below.
        assertEquals(1, ((Spinner) offer.findViewById(R.id.spn_offerType)).getSelectedItemPosition());

        ((Spinner) offer.findViewById(R.id.spn_offerType)).setSelection(0); // amount: no 100 cap
        ((EditText) offer.findViewById(R.id.edt_offer_minBillAmount)).setText("60");
        ((EditText) offer.findViewById(R.id.edt_offerDiscount)).setText("150");
        click(offer.findViewById(R.id.tv_offerUpdate));
        waitFor(() -> "Store offer successfully updated".equals(snackbar(offer)));

        // A fresh instance reloads the offer from the server.
        Activity reloaded = start(new Intent(app, offer.getClass()));
        waitFor(() -> text(reloaded, R.id.edt_offer_minBillAmount).equals("60.0"));
        assertEquals("150.0", text(reloaded, R.id.edt_offerDiscount));
        assertEquals(0, ((Spinner) reloaded.findViewById(R.id.spn_offerType)).getSelectedItemPosition());
    }

    @Test
    public void offerOverHundredPercentRefusedOrNoNumberIsNotSaved() {
        Activity offer = openFromDrawer(logInSeededStore(), R.id.ll_nav_offers);
        waitFor(() -> text(offer, R.id.edt_offer_minBillAmount).equals("50.0"));
        EditText discount = offer.findViewById(R.id.edt_offerDiscount);
        // 101 under type 1 passes the 100 percent cap, so the field gets an error and nothing is
        // sent.
        discount.setText("101");
        assertFalse(tapSends(offer, R.id.tv_offerUpdate));
        assertEquals("Discount can not be more than 100 percent", String.valueOf(discount.getError()));

        discount.setText("10");
        EditText minBill = offer.findViewById(R.id.edt_offer_minBillAmount);
        // A 1 followed by 40 zeros is 1e40, above a float's largest value of about 3.4e38. The
        // client sends it and the server answers "Invalid offer amount".
        minBill.setText("1" + "0".repeat(40)); // beyond a float, so the server refuses it
        click(offer.findViewById(R.id.tv_offerUpdate));
        waitFor(() -> !shown(offer, R.id.rl_progressbar_full));
        assertEquals("Invalid offer amount", snackbar(offer));
        // Lets the server's snackbar clear before the local check shows the same text.
        idleFor(5000);
        // A lone dot holds no number and is refused on the device without a request.
        minBill.setText(".");
        assertFalse(tapSends(offer, R.id.tv_offerUpdate));
        assertEquals("Invalid offer amount", snackbar(offer));
    }

    // ------------------------------------------------------------------ edit profile

    @Test
    public void profileShowsStoredDataAndSavesNameGenderAndPickedPhoto() throws Exception {
        Activity profile = openFromDrawer(logInSeededStore(), R.id.ll_nav_profile);
        // The stored profile is on screen as soon as the activity starts, with no wait.
        assertEquals("Alex Morgan", text(profile, R.id.edt_editProfile_fullName));
        assertEquals("store@example.com", text(profile, R.id.edt_editProfile_email));
        assertEquals("+15551234567", text(profile, R.id.edt_editProfile_contactNo));
        assertTrue(((CompoundButton) profile.findViewById(R.id.rBtn_male)).isChecked());

        // With the permission already granted, the tap goes straight to the gallery pick intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.tv_editProfile_changePic));
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // An 8 by 8 PNG, whose bytes differ from the 16 by 16 image used later.
        File photo = png(8);
        // The picked image comes back as a file URI, which has a path the app can read directly.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView picture = profile.findViewById(R.id.iv_editProfilePic);
        waitFor(() -> {
            idleFor(200); // Picasso hands over its results in batches, 200 ms apart
            return picture.getDrawable() != null;
        });

        ((EditText) profile.findViewById(R.id.edt_editProfile_fullName)).setText("Alex M. Morgan");
        click(profile.findViewById(R.id.rBtn_female));
        click(profile.findViewById(R.id.btn_editProfile));
        waitFor(() -> "Profile updated successfully".equals(snackbar(profile)));
        assertEquals("Alex M. Morgan", text(profile, R.id.edt_editProfile_fullName));
        assertTrue(((CompoundButton) profile.findViewById(R.id.rBtn_female)).isChecked());
        // Choosing the female button stores gender 2; the empty account's 0 means none was chosen.
        assertEquals(2, MyApp.appPref.getStoreOwnerGender());
        // The stored image is a URL. Reading it back must give the exact bytes of the picked file,
        // which proves the upload left the image unchanged.
        try (InputStream stored = new URL(MyApp.appPref.getStoreOwnerImage()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), stored.readAllBytes());
        }

        // A gallery whose provider gives no file path: its image is copied, then sent.
        PathlessImages.image = png(16);
        // Registers the provider under the authority "pathless.images", matching the URI parsed
        // below.
        Robolectric.setupContentProvider(PathlessImages.class, "pathless.images");
        Uri picked = Uri.parse("content://pathless.images/1");
        // The resolver's shadow serves the file's bytes for this URI, while the provider's query
        // names only the file, with no path.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new FileInputStream(PathlessImages.image));
        // Lets the earlier success snackbar clear, so the wait below matches the second save's
        // message.
        idleFor(5000);
        click(profile.findViewById(R.id.tv_editProfile_changePic));
        shadowOf(profile).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(picked));
        click(profile.findViewById(R.id.btn_editProfile));
        waitFor(() -> "Profile updated successfully".equals(snackbar(profile)));
        try (InputStream stored = new URL(MyApp.appPref.getStoreOwnerImage()).openStream()) {
            assertArrayEquals(Files.readAllBytes(PathlessImages.image.toPath()), stored.readAllBytes());
        }
    }

    /** A gallery app's image provider that names no file path for its images. */
    public static class PathlessImages extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; query reads its
         * name.
         */
        static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the display-name column exists, whatever projection is asked for, so a caller
            // looking for a file path column finds none.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{image.getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Insert, delete and update do nothing and report nothing changed; the test only reads
         * from this provider.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void profileNeedsNameAndGender() {
        // This account's stored gender is 0, so no gender button starts checked.
        Activity profile = openFromDrawer(logIn("empty@example.com", "secret123"), R.id.ll_nav_profile);
        EditText name = profile.findViewById(R.id.edt_editProfile_fullName);
        assertFalse(tapSends(profile, R.id.btn_editProfile)); // stored gender 0: none checked
        waitFor(() -> "Please select your gender".equals(snackbar(profile)));
        // A single space counts as no name once a gender is chosen.
        name.setText(" ");
        click(profile.findViewById(R.id.rBtn_male));
        assertFalse(tapSends(profile, R.id.btn_editProfile));
        assertEquals("Enter your name", String.valueOf(name.getError()));
    }

    @Test
    public void deniedPhotoPermissionOffersAppSettings() {
        Activity profile = openFromDrawer(logInSeededStore(), R.id.ll_nav_profile);
        click(profile.findViewById(R.id.tv_editProfile_changePic));
        Intent ask = nextStarted();
        // The tap started a permission-request activity; starting it lets the test answer its
        // request.
        Activity dexter = start(ask);
        // -1 is PackageManager.PERMISSION_DENIED, given for the one permission asked.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        // After the denial, a dialog offering the app's settings is awaited.
        idleFor(1000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = nextStarted();
        // The settings intent targets this app's detail page through a "package:" data URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    // ------------------------------------------------------------------ change password

    @Test
    public void changePasswordChangesItAndClearsFields() {
        Activity change = openFromDrawer(logInSeededStore(), R.id.ll_nav_changePassword);
        fillPasswords(change, "secret123", "fresh456", "fresh456");
        waitFor(() -> "Password changed successfully".equals(snackbar(change)));
        // After a successful change, the old and confirm fields are emptied.
        assertEquals("", text(change, R.id.edt_oldPassword));
        assertEquals("", text(change, R.id.edt_confirmPassword));
        // Logging in with the new password reaches home, so the server stored it; the old one is
        // refused just below.
        assertEquals(MainActivity.class.getName(), logIn("store@example.com", "fresh456").getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email)).setText("store@example.com");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret123");
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> "Invalid email or password".equals(snackbar(login)));
    }

    @Test
    public void changePasswordRefusesEmptyUnmatchedAndWrongOld() {
        Activity change = openFromDrawer(logInSeededStore(), R.id.ll_nav_changePassword);
        // An empty old password is refused on the device and no request is sent.
        assertFalse(fillPasswords(change, "", "fresh456", "fresh456"));
        assertEquals("Enter your old password", String.valueOf(((EditText) change.findViewById(R.id.edt_oldPassword)).getError()));
        // The confirm value differs in its last digit, so it is refused locally.
        assertFalse(fillPasswords(change, "secret123", "fresh456", "fresh457"));
        assertEquals("Passwords do not match", String.valueOf(((EditText) change.findViewById(R.id.edt_confirmPassword)).getError()));

        // A wrong old password passes the local checks and is sent; the server refuses it and the
        // field keeps what was typed.
        assertTrue(fillPasswords(change, "wrong", "fresh456", "fresh456"));
        waitFor(() -> "Old password is incorrect".equals(snackbar(change)));
        assertEquals("wrong", text(change, R.id.edt_oldPassword));
    }

    // ------------------------------------------------------------------ preferences

    @Test
    public void preferencesUpdateStoresCurrencyAndReturnsHome() {
        Activity prefs = openFromDrawer(logInSeededStore(), R.id.ll_nav_preference);
        assertTrue(shown(prefs, R.id.iv_toolbar_back));
        assertEquals("Update", text(prefs, R.id.btn_selectLanAndCountry));
        Spinner currency = prefs.findViewById(R.id.spn_selectCurrency);
        // The spinner gets its adapter only once the currency list has loaded, so selection must
        // wait for it.
        waitFor(() -> currency.getAdapter() != null);
        currency.setSelection(1); // Euro
        click(prefs.findViewById(R.id.btn_selectLanAndCountry));
        // Success returns home and reports through a toast rather than a snackbar.
        Intent home = waitForStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Preferences updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("€", MyApp.appPref.getStoreCurrency());
    }

    @Test
    public void preferencesFailureShowsMessage() {
        Activity prefs = openFromDrawer(logInSeededStore(), R.id.ll_nav_preference);
        waitFor(() -> ((Spinner) prefs.findViewById(R.id.spn_selectCurrency)).getAdapter() != null);
        // With the stub server stopped, the update request fails.
        server.stop();
        click(prefs.findViewById(R.id.btn_selectLanAndCountry));
        waitFor(() -> "Something went wrong. Please try again.".equals(snackbar(prefs)));
        assertNull(nextStarted());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens home with the login's intent, opens its drawer, taps the item and starts that screen. */
    private Activity openFromDrawer(Intent home, int item) {
        MainActivity main = startHome(home);
        click(main.findViewById(R.id.iv_toolbar_back));
        click(main.findViewById(item));
        return start(nextStarted());
    }

    /** Taps the view and tells whether the screen's progress overlay went up: a request was sent. */
    private static boolean tapSends(Activity activity, int id) {
        // performClick runs the listener at once. The overlay is read before idleFor(0) lets
        // queued work run, so a request that finishes quickly cannot hide it first.
        activity.findViewById(id).performClick();
        boolean sent = shown(activity, R.id.rl_progressbar_full);
        idleFor(0);
        return sent;
    }

    private static RecyclerView loadedProducts(Activity products) {
        idleFor(2000); // the list is asked for two seconds after the screen opens
        RecyclerView list = products.findViewById(R.id.rv_productList);
        // Seven rows are expected for the seeded catalogue.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        return list;
    }

    private static CompoundButton stock(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.switch_productStatus);
    }

    private static boolean fillPasswords(Activity change, String old, String fresh, String confirm) {
        ((EditText) change.findViewById(R.id.edt_oldPassword)).setText(old);
        ((EditText) change.findViewById(R.id.edt_newPassword)).setText(fresh);
        ((EditText) change.findViewById(R.id.edt_confirmPassword)).setText(confirm);
        // True when the tap raised the overlay, that is when the input passed the local checks and
        // a request went out.
        return tapSends(change, R.id.tv_changePassword);
    }

    /** The row at the position, laid out tall enough that every row is bound. */
    private static View row(RecyclerView list, int position) {
        // Measuring exactly 1000 by 5000 pixels gives the list room to bind every row of these
        // short lists. findViewHolderForAdapterPosition returns null for a row that is not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static File png(int size) throws IOException {
        // Each call writes a new temporary file, so images from separate calls never share a path.
        File photo = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A blank ARGB bitmap compressed as PNG at quality 100; the size alone sets its bytes.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    private static String text(View parent, int id) {
        // Works for any TextView subclass, such as EditText or CheckBox labels, found under a row
        // or other view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

}
