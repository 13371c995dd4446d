/*
 * Robolectric tests of the settings screen. Two checkboxes and two seek bars each write a static
 * field in DotsSettings and a value in the "settings" preferences, and opening the screen again
 * reads both back. setUp resets the shared sounds and opens a fresh screen for each test. The last
 * test plays a game with both switches off and checks that it shows no word and makes no sound.
 */
package pl.weldevo.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DotsSettingsTest {

    private ActivityController<DotsSettings> controller;
    private DotsSettings settings;

    @Before
    public void setUp() {
        TestSupport.freshSounds();
        controller = Robolectric.buildActivity(DotsSettings.class).setup();
        settings = controller.get();
    }

    private void release(int bar, int progress) {
        SeekBar seekBar = settings.findViewById(bar);
        seekBar.setProgress(progress);
        // Calling the listener directly acts as lifting the finger, which is when the screen is
        // expected to apply and store a volume.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    @Test
    public void eachSwitchFlipsItsFieldAndStoredValue() {
        CheckBox sound = settings.findViewById(R.id.id_done_sound);
        CheckBox words = settings.findViewById(R.id.id_disp_word);
        // The sound switch starts checked, and its click leaves dispWords alone.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(DotsSettings.playOnDone);
        // The default passed here is true, so the check passes only if false was really written.
        assertFalse(TestSupport.prefs().getBoolean("playOnDone", true));
        assertFalse(sound.isChecked());
        assertTrue(DotsSettings.dispWords);

        words.performClick();
        assertFalse(DotsSettings.dispWords);
        assertFalse(TestSupport.prefs().getBoolean("dispWords", true));
        assertFalse(words.isChecked());
        words.performClick();
        assertTrue(DotsSettings.dispWords);
        // The default here is false, so a true result means true was stored.
        assertTrue(TestSupport.prefs().getBoolean("dispWords", false));
        assertTrue(words.isChecked());
    }

    @Test
    public void lettingGoOfTheBarsSetsTheVolumesAndStoresThem() {
        // Progress 25 gives the menu music a volume of 0.25, progress divided by 100.
        release(R.id.id_mvol, 25);
        assertEquals(0.25f, shadowOf(DotsSettings.menuMusic).getLeftVolume(), 1e-6);
        assertEquals(25, TestSupport.prefs().getInt("m_vol", 0));

        release(R.id.id_evol, 50);
        assertEquals(50, TestSupport.prefs().getInt("e_vol", 0));
        // Letting go of the effects bar plays the click sound, and its first playback is at the
        // new volume, 50 / 100 = 0.5.
        assertEquals(0.5f, shadowOf(DotsSettings.fxSounds).getResourcePlaybacks(R.raw.click).get(0).leftVolume, 1e-6);
    }

    @Test
    public void openingAgainShowsTheStoredValuesAndBackOpensTheMenu() {
        // commit writes the values before the new screen is built and reads them.
        TestSupport.prefs().edit().putBoolean("playOnDone", false).putBoolean("dispWords", true)
                .putInt("m_vol", 10).putInt("e_vol", 90).commit();
        controller = Robolectric.buildActivity(DotsSettings.class).setup();
        settings = controller.get();
        assertFalse(((CheckBox) settings.findViewById(R.id.id_done_sound)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.id_disp_word)).isChecked());
        assertEquals(10, ((SeekBar) settings.findViewById(R.id.id_mvol)).getProgress());
        assertEquals(90, ((SeekBar) settings.findViewById(R.id.id_evol)).getProgress());
        // The stored effects volume also reaches the static efectsVolume, not only the bar.
        assertEquals(90, DotsSettings.efectsVolume);
        TestSupport.assertMusicFollowsAndBackOpensMenu(controller);
    }

    @Test
    public void theGameShowsNoNameAndPlaysNoSoundWhenBothAreOff() {
        // Each click flips a switch, and both start on, so both end off.
        settings.findViewById(R.id.id_done_sound).performClick();
        settings.findViewById(R.id.id_disp_word).performClick();
        int[] created = {0};
        // Counts the players created from here on; zero means no name was spoken.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0]++);

        DotsGame game = Robolectric.buildActivity(DotsGame.class).setup().get();
        TestSupport.joinAll(game);
        // Five seconds covers the popup at about 2.3 s and the naming step after it, so a missing
        // word or sound is not just early timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, game.mainLay.getChildCount());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.id_final_word).getVisibility());
        assertFalse(TestSupport.endingSoundPlayed());
        assertEquals(View.VISIBLE, game.findViewById(R.id.end_popup).getVisibility());
        assertEquals(0, created[0]);
    }
}
