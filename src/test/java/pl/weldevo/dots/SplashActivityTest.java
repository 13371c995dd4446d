/*
 * Robolectric tests of the launch screen. Starting it shows the first frame of the logo, starts
 * the menu music, loads the four stored settings into DotsSettings statics and prepares five
 * ending sounds. Once the main looper idles without an ad having loaded, it opens the Menu and
 * finishes. The second test checks that a new splash releases the old music and that a destroyed
 * splash stops updating its logo.
 */
package pl.weldevo.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshSounds();
    }

    private static Bitmap shown(ImageView view) {
        // The logo must hold a BitmapDrawable; this returns its bitmap, or null once the drawable
        // has been emptied.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void launchShowsFirstFramePlaysMusicLoadsSettingsAndOpensMenuWhenNoAdCame() {
        TestSupport.prefs().edit().putBoolean("playOnDone", false).putBoolean("dispWords", false)
                .putInt("m_vol", 30).putInt("e_vol", 40).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        ImageView logo = splash.findViewById(R.id.loader_logo);
        Bitmap first = shown(logo);

        // The first frame is 0.232 of 820 px wide: (int) 190.24 = 190 px.
        assertEquals((int) (820 * 0.232), first.getWidth());
        assertTrue(DotsSettings.menuMusic.isPlaying());
        // Stored m_vol 30 becomes a volume of 0.3.
        assertEquals(0.3f, shadowOf(DotsSettings.menuMusic).getLeftVolume(), 1e-6);
        assertFalse(DotsSettings.playOnDone);
        assertFalse(DotsSettings.dispWords);
        assertEquals(30, DotsSettings.miusicVolume);
        assertEquals(40, DotsSettings.efectsVolume);
        assertEquals(5, DotsSettings.endingSounds.size());

        // The ad stand-in serves no ad, so the splash moves on to the Menu.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Menu.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The animation shows frame 1 again after 2 s and frame 2 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // assertSame checks identity: 2000 ms on, the very same bitmap is shown as frame 1 again,
        // and 100 ms later a different one.
        assertSame(first, shown(logo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotSame(first, shown(logo));
    }

    @Test
    public void splashMadeAgainReleasesTheOldMusicAndTheOldScreenNoLongerAnimates() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        MediaPlayer oldMusic = DotsSettings.menuMusic;
        ImageView oldLogo = first.get().findViewById(R.id.loader_logo);
        // The first splash is destroyed before the second one is made.
        first.pause().stop().destroy();

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Making the second splash leaves the player from the first one released (END) and starts
        // new music.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(oldMusic).getState());
        assertTrue(DotsSettings.menuMusic.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds covers the logo's frame changes; the destroyed screen's logo then holds no
        // bitmap.
        assertNull(shown(oldLogo));
    }
}
