package com.CymeFen.morefollower.liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.CymeFen.morefollower.liker.OtherActivity.PrivacyPolicy_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_PermissionGrant_Activity;
import com.CymeFen.morefollower.liker.extra.OneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Arrays;

/** The start: splash, the two welcome screens, the permission screen and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.POST_NOTIFICATIONS};

    static String nextClass(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensGetStartedAfterItsDelayAndFinishes() {
        QuoreSplash splash = Robolectric.buildActivity(QuoreSplash.class).setup().get();
        assertNull(nextClass(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GetStartedActivity.class.getName(), nextClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void getStartedStartAsksForPermissionsUntilAllAreGranted() {
        GetStartedActivity activity = Robolectric.buildActivity(GetStartedActivity.class).setup().get();
        assertNotNull(GetStartedActivity.pizza);
        click(activity, R.id.btnStart);
        assertEquals(Downloader_PermissionGrant_Activity.class.getName(), nextClass(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[0], PERMISSIONS[1], PERMISSIONS[2], PERMISSIONS[3]);
        click(activity, R.id.btnStart);
        assertEquals("one missing permission is enough", Downloader_PermissionGrant_Activity.class.getName(), nextClass(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        click(activity, R.id.btnStart);
        assertEquals(GetStartedActivity2.class.getName(), nextClass(activity));
    }

    @Test
    public void getStartedBackLeavesThroughTheAdExit() {
        GetStartedActivity activity = Robolectric.buildActivity(GetStartedActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionScreenAsksAndMovesOnOnceAllAreGranted() {
        Downloader_PermissionGrant_Activity activity = Robolectric.buildActivity(Downloader_PermissionGrant_Activity.class).setup().get();
        click(activity, R.id.btn_check);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(PERMISSIONS)));

        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(GetStartedActivity2.class.getName(), nextClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionDenialStaysWithoutAskingAgainInALoop() {
        Downloader_PermissionGrant_Activity activity = Robolectric.buildActivity(Downloader_PermissionGrant_Activity.class).setup().get();
        click(activity, R.id.btn_check);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity();  // the system's permission dialog
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);  // dialog interrupted
        assertNull(nextClass(activity));
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertNull(nextClass(activity));
        assertFalse(activity.isFinishing());

        // the button asks again; already granted permissions go straight on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        click(activity, R.id.btn_check);
        assertEquals(GetStartedActivity2.class.getName(), nextClass(activity));
    }

    @Test
    public void secondWelcomeStartOpensDashboardAndPrivacyShowsTheAppsPolicy() {
        GetStartedActivity2 activity = Robolectric.buildActivity(GetStartedActivity2.class).setup().get();
        click(activity, R.id.btnStart);
        assertEquals(DashboardActivity.class.getName(), nextClass(activity));

        click(activity, R.id.btnPrivacyPolicy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicy_Activity.class.getName(), privacy.getComponent().getClassName());
        PrivacyPolicy_Activity policy = Robolectric.buildActivity(PrivacyPolicy_Activity.class, privacy).setup().get();
        WebView webView = policy.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(AppID.privacy_policy_url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aPolicyLinkThatNoAppOpensLeavesThePageOpen() {
        PrivacyPolicy_Activity policy = Robolectric.buildActivity(PrivacyPolicy_Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView webView = policy.findViewById(R.id.wvPrivacyPolicy);

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:privacy@apps.example"));
        assertFalse(policy.isFinishing());
    }

    @Test
    public void aWifiOnlyDeviceOnWifiIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        assertTrue(new ConnectionDetect(context).isConnectingToInternet());
    }

    @Test
    public void secondWelcomeShareAndRateSendTheSettingsIntents() {
        GetStartedActivity2 activity = Robolectric.buildActivity(GetStartedActivity2.class).setup().get();
        String pkg = activity.getPackageName();
        click(activity, R.id.btnShareApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=" + pkg,
                share.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, R.id.btnRateApp);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + pkg, rate.getDataString());
    }

    @Test
    public void dashboardCardsOpenTheirScreensWhichStart() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(activity, R.id.btnVideoDownload);
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("true", first.getStringExtra("isFromSplash"));

        activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
        click(activity, R.id.btnVideoDownload);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.CymeFen.morefollower.liker.activity.MainActivity.class.getName(), home.getComponent().getClassName());
        click(activity, R.id.btnHashTags);
        Intent tags = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuoreMain.class.getName(), tags.getComponent().getClassName());
        click(activity, R.id.btnStatusSaver);
        Intent status = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), status.getComponent().getClassName());

        Robolectric.buildActivity(OneActivity.class, first).setup();
        Robolectric.buildActivity(com.CymeFen.morefollower.liker.activity.MainActivity.class, home).setup();
        Robolectric.buildActivity(QuoreMain.class, tags).setup();
        Robolectric.buildActivity(MainActivity.class, status).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
