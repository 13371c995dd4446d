/*
 * Robolectric tests of the Menu. Each button starts its screen and finishes the menu, Back asks in
 * a dialog before leaving, and Rate us opens the store page and logs one analytics hit, or shows a
 * toast when no activity can open it. Resuming puts one banner into adsLayout, and the shared menu
 * music plays on into another screen but pauses when the app is left. setUp clears the static
 * players, so each test starts with a fresh menu and fresh music.
 */
package pl.weldevo.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private ActivityController<Menu> controller;
    private Menu menu;

    @Before
    public void setUp() {
        TestSupport.freshSounds();
        controller = Robolectric.buildActivity(Menu.class).setup();
        menu = controller.get();
    }

    private void assertOpens(int button, Class<?> screen) {
        // Starting the screen and finishing the menu both happen within the click, with no looper
        // idling needed.
        menu.findViewById(button).performClick();
        assertEquals(screen.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void startOpensTheGame() {
        assertOpens(R.id.menu_start, DotsGame.class);
    }

    @Test
    public void settingsOpensTheSettings() {
        assertOpens(R.id.menu_settings, DotsSettings.class);
    }

    @Test
    public void moreGamesOpensOtherApps() {
        assertOpens(R.id.menu_moregames, OtherApps.class);
    }

    @Test
    public void backAsksBeforeLeavingAndOkReleasesTheMusicUntilTheMenuOpensAgain() {
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's title and message come from string resources.
        assertEquals(menu.getString(R.string.menu_exit_title), shadowOf(dialog).getTitle().toString());
        assertEquals(menu.getString(R.string.menu_exit), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's dismissal is posted, so the looper is idled before the checks; the negative
        // button keeps the menu and its music.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());
        assertTrue(DotsSettings.menuMusic.isPlaying());

        // The player itself is kept, because the static field may hold a different player by the
        // time of the check.
        MediaPlayer music = DotsSettings.menuMusic;
        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
        // After the menu is destroyed the kept player is in END, the state of a released
        // MediaPlayer.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

        // A new menu makes new music and plays it.
        Robolectric.buildActivity(Menu.class).setup();
        assertTrue(DotsSettings.menuMusic.isPlaying());
    }

    @Test
    public void rateUsOpensTheStorePageAndSendsOneEvent() {
        menu.findViewById(R.id.menu_rateus).performClick();
        Intent store = TestSupport.nextStarted();
        String url = "market://details?id=pl.weldevo.dots";
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A market URI with the app's own package, viewed with ACTION_VIEW.
        assertEquals(url, store.getDataString());
        assertEquals(1, TestSupport.sentHits().size());
        assertTrue(TestSupport.sentHits().get(0).contains("&ec=Link"));
        // &ec and &el are the hit's event category and event label parameters.
        assertTrue(TestSupport.sentHits().get(0).contains("&el=" + url));
    }

    @Test
    public void rateUsWithNoStoreShowsToastAndSendsNothing() {
        // checkActivities(true) makes startActivity throw when nothing can handle the intent,
        // which takes the menu down its no-store path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.findViewById(R.id.menu_rateus).performClick();
        assertEquals(menu.getString(R.string.msg_browsernotfound), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), TestSupport.sentHits());
    }

    @Test
    public void resumePutsOneBannerIntoTheAdsLayout() {
        // setup() already resumed the menu once, so this second resume must resume the banner and
        // not add another.
        controller.pause().resume();
        RelativeLayout ads = menu.findViewById(R.id.adsLayout);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void musicKeepsPlayingIntoAnotherScreenAndPausesWhenTheAppIsLeft() {
        assertTrue(DotsSettings.menuMusic.isPlaying());
        controller.pause();
        assertFalse(DotsSettings.menuMusic.isPlaying());
        controller.resume();
        assertTrue(DotsSettings.menuMusic.isPlaying());

        menu.findViewById(R.id.menu_start).performClick();
        // After Start is clicked, pausing no longer stops the music, since the next screen goes on
        // using it.
        controller.pause();
        assertTrue(DotsSettings.menuMusic.isPlaying());
    }
}
