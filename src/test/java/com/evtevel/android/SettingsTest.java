/*
 * Tests MainActivity's settings, device list, feedback, support, plan and privacy PDF screens,
 * plus the MyWorker re-login. It uses TestBackend over HTTP and the SessionManager singleton for
 * stored account values. Before each test an account is registered on the backend with a login
 * POST, MainActivity is started and onboarding is waited for. The same credentials are then
 * written into SessionManager so later screens act as that user. Tests move between screens by
 * navigating the NavHostFragment directly, look up views in its primary fragment, and idle the
 * main looper after each action.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.evtevel.android.api.ApiService;
import com.evtevel.android.api.RetrofitUtils;
import com.evtevel.android.repository.MainRepository;
import com.evtevel.android.room.database.MainDatabase;
import com.google.gson.Gson;
import com.evtevel.android.session.SessionManager;
import com.evtevel.android.ui.MainActivity;
import com.evtevel.android.ui.settings.PlanFragment;
import com.evtevel.android.viewModals.ServersViewModel;
import com.github.barteksc.pdfviewer.PDFView;
import im.crisp.client.ChatActivity;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings, devices, feedback, support, plan, privacy PDF and the periodic re-login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A singleton shared by all tests in the JVM, so a value set by one test stays until another
     * overwrites it; tests set the values their assertions depend on.
     */
    static final SessionManager S = SessionManager.INSTANCE;
    /**
     * Three plans in the JSON form the plan screen reads from the session. The plan test expects
     * the 12-month entry as the first row, though it is last here.
     */
    static final String PLANS = "[{\"id\":34,\"name\":\"1 Month\",\"price\":9.99,\"sku_ids\":\"one_month_sub\",\"sub_title\":\"billed monthly\"},"
            + " {\"id\":35,\"name\":\"6 Months\",\"price\":34.99,\"sku_ids\":\"six_month_sub\",\"sub_title\":\"billed every 6 months\"},"
            + " {\"id\":36,\"name\":\"12 Months\",\"price\":41.99,\"sku_ids\":\"twelve_month_sub\",\"sub_title\":\"billed every 12 months\"}]";
    ActivityController<MainActivity> controller;
    /**
     * The per-test device id, used as ANDROID_ID and as the login email, password and uuid.
     */
    String udid;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start(); // before the app is made, so that its Retrofit calls the stand-in
    }

    @Before
    public void startApp() throws Exception {
        // start() is called again here for the backend's base URL.
        String url = TestBackend.start();
        udid = "device-" + System.nanoTime();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, udid);
        // a guest account on the server, as the guest login leaves it (its password is the device id)
        HttpURLConnection c = (HttpURLConnection) new URL(url + "/app-api-v1/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"email\":\"" + udid + "\",\"password\":\"" + udid + "\",\"uuid\":\"" + udid + "\",\"model\":\"Test Phone\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Session values are written only after onboarding shows, so the app's own start-up has
        // already run when they are set.
        poll(() -> current() == R.id.onboardingFragment, "onboarding");
        S.setUserMail(udid);
        S.setUserPassword(udid);
        S.setUdid(udid);
        // Turning guest mode off makes the session describe a signed-in account whose mail and
        // password are the device id.
        S.setGuestMode(false);
    }

    @After
    public void closeApp() {
        controller.close();
    }

    NavHostFragment host() {
        // The nav host owns navigation, and its child fragment manager holds the screen currently
        // shown.
        return (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    int current() {
        return host().getNavController().getCurrentDestination().getId();
    }

    Fragment open(int destination) {
        // Navigating and then idling lets the fragment transaction commit, so the returned primary
        // navigation fragment is the screen just opened.
        host().getNavController().navigate(destination);
        ShadowLooper.idleMainLooper();
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    View view(int id) {
        // Views are found only in the current screen, so an id such as backButton resolves to the
        // one that is shown.
        return host().getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The list is measured and laid out at 1080x1920 so it creates view holders; without a layout
     * pass, findViewHolderForAdapterPosition has no holder to return.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Unlike waitFor, this checks after every idle and fails with the name of what it awaited,
     * after roughly 10 s of real sleeping.
     */
    static void poll(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    @Test
    public void settingsShowsAccountAndLogsOutToLogin() {
        // User type 3 shows as "Free", and the stored device count of 2 is shown as "2".
        S.setUserType(3);
        S.setDeviceListSize(2);
        open(R.id.settingsFragment);
        assertEquals(udid, text(R.id.addressText));
        assertEquals("2", text(R.id.deviceNumText));
        assertEquals("Free", text(R.id.premiumtext));
        assertEquals("Log out", text(R.id.logoutText));
        // a paid plan whose stored expiry is not a day such as 01-Jan-2027 shows it as stored
        S.setUserType(2);
        S.setUserStatus("1");
        S.setExpireAt("0000-00-00 00:00:00");
        open(R.id.settingsFragment);
        // Pushing 2 into the activity-scoped ServersViewModel's settings state is what the expiry
        // text check follows.
        new ViewModelProvider(controller.get()).get(ServersViewModel.class).getSettingStateUi().setValue(2);
        ShadowLooper.idleMainLooper();
        assertEquals(controller.get().getString(R.string.expire_on) + " 0000-00-00 00:00:00", text(R.id.getPremText));
        // Marking the session logged in gives logout something to clear. Afterwards the login
        // screen shows, the flag is false and the device count is reset to 0.
        S.setLoggedIn(true);
        click(R.id.logoutCons);
        assertEquals(R.id.loginFragment, current());
        assertEquals(false, S.isLoggedIn());
        assertEquals(0, S.getDeviceListSize());
    }

    @Test
    public void deviceListShowsTheServersDevices() throws Exception {
        open(R.id.deviceListFragment);
        RecyclerView list = (RecyclerView) view(R.id.deviceRecycler);
        // The setup's login left one device with model "Test Phone". The list fills from the
        // backend, so it is polled, and the session's device count is updated to 1.
        poll(() -> list.getAdapter().getItemCount() == 1, "device list");
        assertEquals(1, S.getDeviceListSize());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.addressText)).getText().toString().startsWith("Test Phone , "));
    }

    @Test
    public void feedbackWarnsThenSendsAndShowsTheAnswer() throws Exception {
        open(R.id.feedBackFragment);
        // Validation runs in order: empty text first, then a missing emoji, and only then is the
        // feedback sent.
        click(R.id.feedButton);
        assertEquals("Feedback text field is empty", text(R.id.feedWarn));
        ((EditText) view(R.id.adressedit)).setText("Good UI, easy to use");
        click(R.id.feedButton);
        assertEquals("Please select an emoji", text(R.id.feedWarn));
        click(R.id.feedThree);
        click(R.id.feedButton);
        // The answer text comes back from the backend, and the progress view is hidden once it is
        // shown.
        poll(() -> text(R.id.feedWarn).equals("Thank you for your feedback. We are glad you like the app!"), "feedback answer");
        assertEquals(View.GONE, view(R.id.progress).getVisibility());
    }

    @Test
    public void supportOpensLiveChatAndMail() throws Exception {
        open(R.id.supportFragment);
        click(R.id.liveCons);
        // Live chat starts Crisp's ChatActivity.
        assertEquals(ChatActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        click(R.id.emailCons);
        assertNull(shadowOf(controller.get()).getNextStartedActivity()); // no mail app: nothing to start
        // An activity that accepts ACTION_SEND for text/plain is registered, so the support screen
        // can find a mail app. The second click then starts a send intent with the support address
        // and the username text.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, send);
        click(R.id.emailCons);
        Intent sent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("support@mail.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("UserName: " + udid, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFromEachSettingsScreenReturnsToTheOneSettingsScreen() {
        open(R.id.settingsFragment);
        // From each screen opened from settings, back returns to settings. The entry below it is
        // not another settings entry, so back navigation does not pile up duplicate settings
        // screens.
        for (int screen : new int[] {R.id.supportFragment, R.id.deviceListFragment, R.id.feedBackFragment, R.id.planFragment}) {
            open(screen);
            click(R.id.backButton);
            assertEquals(R.id.settingsFragment, current());
            assertNotEquals(R.id.settingsFragment, host().getNavController().getPreviousBackStackEntry().getDestination().getId());
        }
    }

    @Test
    public void planListsStoredPlansAndBillingAnswersUnpaid() {
        // With an empty package list the plan screen shows the fetch error toast.
        S.setInAppPackagesList("");
        open(R.id.planFragment);
        assertEquals("Couldn't fetching data!", ShadowToast.getTextOfLatestToast());
        S.setInAppPackagesList(PLANS);
        open(R.id.planFragment);
        RecyclerView list = (RecyclerView) view(R.id.packageRv);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("12 Months", ((TextView) first.findViewById(R.id.packageDuration)).getText().toString());
        // The price text is "$" plus the price, a space and sub_title. The first row gets the
        // twelve-month selected background, while row 2 keeps the plain one.
        assertEquals("$41.99 billed every 12 months", ((TextView) first.findViewById(R.id.packagePrice)).getText().toString());
        assertEquals(R.drawable.package_selected_bg_twelve, shadowOf(first.findViewById(R.id.parentCl).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.package_bg, shadowOf(row(list, 2).findViewById(R.id.parentCl).getBackground()).getCreatedFromResId());
        // Upgrading answers with the billing connection error toast here.
        click(R.id.upgradePlan);
        assertEquals("Couldn't connect with google play billing!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testOnlyPaidPurchaseIsSentAndServerAnswersUnverified() throws Exception {
        S.setInAppPackagesList(PLANS);
        PlanFragment plan = (PlanFragment) open(R.id.planFragment);
        // Play billing is never paid here: this purchase is made up by the test alone
        Purchase purchase = new Purchase("{\"productId\":\"twelve_month_sub\",\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "sig-1");
        List<Purchase> purchases = new ArrayList<>(List.of(purchase));
        // The billing callback is called directly with OK and the purchase. The fragment sends it
        // to the backend for verification, which reports the SKU as not verified through the view
        // model's error message, and the latest dialog is then closed.
        plan.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases);
        poll(() -> plan.getLoginSignupViewModel().getErrorMessage().contains("twelve_month_sub could not be verified"), "verify-payment");
        poll(() -> !ShadowDialog.getLatestDialog().isShowing(), "dialog closed");
    }

    @Test
    public void pdfViewLoadsThePrivacyPolicyAsset() throws Exception {
        open(R.id.pdfViewFragment);
        // Opening the PDF screen copies the privacypolicy.pdf asset into the files directory. The
        // copy's length is compared with available() on the asset stream, used as the asset's
        // size.
        File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "privacypolicy.pdf");
        assertTrue(copy.exists());
        assertEquals(RuntimeEnvironment.getApplication().getAssets().open("privacypolicy.pdf").available(), copy.length());
        assertNotNull((PDFView) view(R.id.pdfView));
    }

    @Test
    public void workerLogsInAgainStoresValuesAndReplacesRows() throws Exception {
        // allowMainThreadQueries lets DAO access through this handle run from the test's thread.
        MainDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase.class, "oneclickprof_database")
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // A row for another user, with values in the order of the column list; the worker's
        // refresh must remove it.
        sql.execSQL("INSERT INTO ip_bundle (ipId, username, connectionType, isAdblocker, isFastServer, isFree, isGaming, isOnlineStream,"
                + " network, priority, type, vpnServerId, isFav, isconnected, isrecent, lastSelectedTime)"
                + " VALUES (99, 'old-user', 0, 0, 0, 0, 0, 0, 0, 0, 5, 999, 0, 0, 0, 0)");
        // Emptying the list makes the later check prove that the worker stored the packages.
        S.setInAppPackagesList("");
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // Parameters are built by hand: a random id, empty input, no tags, run attempt 1,
        // generation 0 and a single-thread executor.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(),
                1, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        // The worker is created through the application's WorkerFactory, the path WorkManager
        // would take; the instanceof check proves the factory returns MyWorker.
        ListenableWorker worker = app.getWorkManagerConfiguration().getWorkerFactory().createWorker(app, MyWorker.class.getName(), params);
        assertTrue(worker instanceof MyWorker);
        // doWork runs synchronously and must report success.
        assertTrue(((MyWorker) worker).doWork() instanceof ListenableWorker.Result.Success);
        assertTrue(S.getInAppPackagesList().contains("twelve_month_sub")); // stored before the work reports done
        assertEquals("one_month_sub,six_month_sub,twelve_month_sub", S.getPackageSkuId());
        // After the re-login the session holds user type 3, the SKU ids joined by commas, and last
        // selected ipId 1.
        assertEquals(3, S.getUserType());
        assertEquals(1, S.getLastSelectedServerIpId());
        // The rows are replaced after doWork returns, so this is polled: old-user's row goes and
        // the device's 9 server rows appear.
        poll(() -> count(sql, "old-user") == 0 && count(sql, udid) == 9, "replaced rows");
        // no server to be reached: the work asks to be retried
        ApiService unreachable = RetrofitUtils.INSTANCE.retrofitInstance("http://127.0.0.1:1/", new Gson(), new OkHttpClient())
                .create(ApiService.class);
        MyWorker offline = new MyWorker(app, params, new MainRepository(unreachable, db.IpBundleDao(), db.FavDao(),
                db.RecentServerDao(), db.PurchasePackageDao()));
        // When the server cannot be reached, the work returns Retry rather than failure.
        assertTrue(offline.doWork() instanceof ListenableWorker.Result.Retry);
        db.close();
    }

    static int count(SupportSQLiteDatabase sql, String user) {
        // COUNT(*) always returns exactly one row, so moveToFirst needs no check.
        try (android.database.Cursor c = sql.query("SELECT COUNT(*) FROM ip_bundle WHERE username = ?", new Object[] {user})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
