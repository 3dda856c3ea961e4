/*
 * Covers the menu screen built by App.openMenu. Opening the reader locks five link buttons until
 * the menu resumes, and each link starts its view intent. The more-features button rotates and
 * then starts the exit screen after a delay. On back the menu finishes and, when online, starts
 * the exit screen. When offline it shows a no-internet dialog whose OK or cancel unlocks the
 * buttons. Connectivity is set through Robolectric's ShadowConnectivityManager, and the online
 * back test relies on its default state counting as online.
 */
package com.norlanor.app.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kiswa.islamicapp.daroodmustaghas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {
    /**
     * The buttons that are locked while another screen or the dialog is up; the link_btn buttons
     * are not among them.
     */
    private static final int[] LOCKED = {R.id.id_showapp, R.id.id_fivestar, R.id.id_listen, R.id.id_moreapp, R.id.id_privacyPolicy};

    /**
     * Compares each locked button's clickable flag, not its enabled state.
     */
    private static void assertClickable(boolean clickable, MenuScene menu) {
        for (int id : LOCKED) {
            assertEquals(clickable, menu.findViewById(id).isClickable());
        }
    }

    @Test
    public void readerOpensAndButtonsStayLockedUntilMenuResumes() throws Exception {
        ActivityController<MenuScene> controller = App.openMenu();
        MenuScene menu = controller.get();

        // Starting the reader locks the buttons at once, while the menu is still in front.
        assertEquals(Night_ModeRead.class.getName(), App.click(menu, R.id.id_showapp).getComponent().getClassName());
        assertClickable(false, menu);
        // Only the pause and resume cycle that a return to the menu brings unlocks them again.
        controller.pause().resume();
        assertClickable(true, menu);
    }

    @Test
    public void linksViewTheirUrls() throws Exception {
        MenuScene menu = App.openMenu().get();
        String store = "https://play.google.com/store/apps/details?id=";

        // Rating links to this app's own store page, built from the package name.
        App.assertViews(store + menu.getPackageName(), App.click(menu, R.id.id_fivestar));
        App.assertViews(store + "com.example.prayerbook", App.click(menu, R.id.id_listen));
        App.assertViews("https://play.google.com/store/apps/developer?id=ExampleDeveloper", App.click(menu, R.id.id_moreapp));
        App.assertViews("https://app-blog.example/p/privacy-policy.html", App.click(menu, R.id.id_privacyPolicy));
        App.assertViews(store + "com.example.firstapp&hl=en", App.click(menu, R.id.id_link_btn1));
        App.assertViews(store + "com.example.secondapp", App.click(menu, R.id.id_link_btn2));
        App.assertViews(store + "com.example.thirdapp&hl=en", App.click(menu, R.id.id_link_btn3));
        // The fourth link button opens the sixth app's page, not a fourth one.
        App.assertViews(store + "com.example.sixthapp&hl=en", App.click(menu, R.id.id_link_btn4));
    }

    @Test
    public void moreFeatureRotatesThenOpensExitScreen() throws Exception {
        MenuScene menu = App.openMenu().get();

        // Null proves the start is deferred until the rotation has played.
        assertNull(App.click(menu, R.id.id_morefeature));
        Animation rotation = menu.moreFeatureButton.getAnimation();
        assertTrue(rotation instanceof RotateAnimation);
        // The duration is compared with rotate_fast loaded the same way, so changing that resource
        // keeps this check in step.
        assertEquals(AnimationUtils.loadAnimation(menu, R.anim.rotate_fast).getDuration(), rotation.getDuration());
        // 500 ms of looper time lets the deferred start run.
        App.idle(500);
        assertEquals(BackPressActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnlineFinishesMenuAndOpensExitScreen() throws Exception {
        MenuScene menu = App.openMenu().get();

        menu.onBackPressed();

        assertTrue(menu.isFinishing());
        assertEquals(BackPressActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.animate_in_out_enter, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.animate_in_out_exit, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
        // Online, back takes the exit-screen path only, so no dialog may have been created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOfflineShowsDialogWhoseOkOrCancelUnlocksButtons() throws Exception {
        MenuScene menu = App.openMenu().get();
        // A null active network makes isOnline false, which sends back down the dialog path.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        menu.onBackPressed();

        // The menu still finishes but starts nothing; the dialog is shown by a finishing activity.
        assertTrue(menu.isFinishing());
        assertNull(shadowOf(menu).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("You need to have Mobile Data or wifi to access this. Press ok to Exit",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable() != null);
        // The buttons stay locked for as long as the dialog shows.
        assertClickable(false, menu);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog dismisses and runs its button callback through posted messages, so the looper
        // must run before the checks.
        App.idle(0);

        assertClickable(true, menu);
        assertFalse(dialog.isShowing());

        // A second back shows a fresh dialog; cancelling it, as back or an outside tap would, must
        // unlock the buttons too.
        menu.onBackPressed();
        ShadowDialog.getLatestDialog().cancel();
        App.idle(0);
        assertClickable(true, menu);
    }

    @Test
    public void onlineNeedsAnActiveNetworkAndWifiOrMobileConnected() throws Exception {
        MenuScene menu = App.openMenu().get();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Ethernet only makes the active network non-null; whether the menu counts as online then
        // depends on wifi or mobile, looked up by type.
        NetworkInfo ethernet = network(ConnectivityManager.TYPE_ETHERNET, true);

        connectivity.setActiveNetworkInfo(null);
        assertFalse(menu.isOnline(menu));

        connectivity.setActiveNetworkInfo(ethernet);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
        // An active network with wifi and mobile both disconnected still counts as offline.
        assertFalse(menu.isOnline(menu));

        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
        // Wifi connected on its own is enough.
        assertTrue(menu.isOnline(menu));

        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
        // Mobile connected on its own is enough as well.
        assertTrue(menu.isOnline(menu));
    }

    /**
     * Builds a NetworkInfo whose detailed and coarse states agree, so isConnected and getState
     * both reflect the flag; the subtype is 0 and it is always marked available.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
