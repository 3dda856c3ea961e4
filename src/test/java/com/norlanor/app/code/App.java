/*
 * Drives the app through Robolectric the way a user does. launch resolves the launcher intent from
 * the package manager and builds that activity. openMenu waits for the splash to start the menu
 * and builds the menu from that very intent, and openExitScreen clicks the menu's button and
 * builds the screen it starts. The other helpers click views, read the next started intent from
 * the activity's shadow and advance the main looper's clock. The two shared assertions cover the
 * back and floating-menu behaviour common to the readers, and they read the splash's interstitial,
 * so launch or openMenu must run before them.
 */
package com.norlanor.app.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;
import com.kiswa.islamicapp.daroodmustaghas.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as its users do and follows the screens that it opens. */
final class App {
    private App() {
    }

    /** Starts the activity that the launcher starts, from the launcher's intent. */
    @SuppressWarnings("unchecked")
    static SplashActivity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from the launch intent's component, so the test follows
        // whichever activity the manifest marks as launcher; the cast below fails if that is not
        // SplashActivity.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so everything the splash
        // does while starting has run when this returns.
        return (SplashActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Launches the app and opens the menu that the splash starts. */
    static ActivityController<MenuScene> openMenu() throws Exception {
        // The menu is built from the intent the splash actually started, so it gets whatever
        // extras the splash put there; waitForStart has already asserted that the target is
        // MenuScene.
        return Robolectric.buildActivity(MenuScene.class, waitForStart(launch(), MenuScene.class)).setup();
    }

    /** Opens the exit screen the way the menu's more-features button does. */
    static BackPressActivity openExitScreen(MenuScene menu) throws InterruptedException {
        menu.findViewById(R.id.id_morefeature).performClick();
        // The button does not start the next screen synchronously; 500 ms of looper time lets the
        // deferred start run before waitForStart looks for it.
        idle(500);
        return Robolectric.buildActivity(BackPressActivity.class, waitForStart(menu, BackPressActivity.class)).setup().get();
    }

    /** Waits up to 5 s for the activity to start the given screen and returns its intent. */
    static Intent waitForStart(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        Intent next = null;
        // Polls with real sleeps of 50 ms, at most about 100 times in 5 s; on timeout next stays
        // null and the assertion below fails with a NullPointerException rather than an assertion
        // message.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Each call removes the intent it returns, so a later call sees only activities
            // started after this one.
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Clicks the view and returns the intent that it started. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Null means the click started nothing synchronously, which tests use to prove a start or
        // finish is deferred.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts that the intent views the URL. */
    static void assertViews(String url, Intent intent) {
        // Only the action and the data string are compared; any package, flags or chooser wrapping
        // on the intent go unchecked.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * Advances the main looper's clock by the given time, running every posted task that falls
     * due; idle(0) runs only what is already due, such as a dialog's posted click handling.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the splash's interstitial holds an ad that is loaded and not shown yet. */
    static boolean interstitialLoaded() {
        // The tests call this only after launch or openMenu has run the splash that sets the
        // interstitial up.
        return SplashActivity.getInstance().interstitialAd.isLoaded();
    }

    /** A reader's back: with the drawer open it only closes it; else it shows the interstitial and finishes. */
    static void assertBackClosesDrawerThenFinishes(Activity reader, DrawerLayout drawer) {
        // An ad is loaded first so that the second back has something to show; with the ads stub
        // the load completes at once.
        SplashActivity.getInstance().interstitialAd.loadAd(new AdRequest.Builder().build());
        // Opened without animation so the drawer is fully open before the first back arrives.
        drawer.openDrawer(Gravity.START, false);
        reader.onBackPressed();
        // Robolectric draws no frames, so the drawer's slide is stepped here as each frame would
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(Gravity.START); frame++) {
            drawer.computeScroll();
            idle(16);
        }
        // The loop gives up after 100 frames of 16 ms, about 1.6 s of looper time, so a drawer
        // still open fails here.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first back is consumed by the drawer: the reader keeps running and the ad stays
        // unshown.
        assertFalse(reader.isFinishing());
        assertTrue(interstitialLoaded());

        // The second back must show the ad, which clears its loaded flag, and finish the reader.
        reader.onBackPressed();
        assertFalse(interstitialLoaded());
        assertTrue(reader.isFinishing());
    }

    /**
     * A reader's floating menu: the orientation buttons reload the same pages, night and day switch
     * the view, home opens the menu sliding left and other opens the exit screen.
     */
    static void assertFloatingMenu(Activity reader, PDFView pdf, int otherEnterAnimation) {
        // Captured before switching orientation, so that the reload can be checked to keep the
        // same asset and page list.
        String asset = pdf.getAssetName();
        int[] pages = pdf.getPages();
        assertTrue(pdf.isSwipeVertical());
        // Going horizontal reloads the document; only the swipe direction may change, not the
        // asset or pages.
        click(reader, R.id.menu_horizen);
        assertFalse(pdf.isSwipeVertical());
        assertEquals(asset, pdf.getAssetName());
        assertArrayEquals(pages, pdf.getPages());
        click(reader, R.id.menu_vertical);
        assertTrue(pdf.isSwipeVertical());
        click(reader, R.id.menu_night);
        assertTrue(pdf.isNightMode());
        click(reader, R.id.menu_day);
        assertFalse(pdf.isNightMode());
        // Home must start MenuScene and set the slide-left enter transition; each later click
        // overrides the pending transition read from the shadow.
        assertEquals(MenuScene.class.getName(), click(reader, R.id.menu_home).getComponent().getClassName());
        assertEquals(R.anim.animate_slide_left_enter, shadowOf(reader).getPendingTransitionEnterAnimationResourceId());
        assertEquals(BackPressActivity.class.getName(), click(reader, R.id.menu_other).getComponent().getClassName());
        // The enter animation for the other button differs between readers, so each caller passes
        // the one its reader uses.
        assertEquals(otherEnterAnimation, shadowOf(reader).getPendingTransitionEnterAnimationResourceId());
    }

    /** Selects the reader's drawer item and returns the intent that it started. */
    static Intent select(Activity reader, int itemId) {
        ((NavigationView) reader.findViewById(R.id.nav_viewS)).getMenu().performIdentifierAction(itemId, 0);
        // performIdentifierAction fires the navigation view's item listener as a tap would; the
        // intent is then taken from the shadow, or null if nothing started.
        return shadowOf(reader).getNextStartedActivity();
    }
}
