package pl.weldevo.dots;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests share: playable sounds, fresh shared players and the stored settings. */
final class TestSupport {

    private TestSupport() {
    }

    /** Lets MediaPlayer.create play the raw sounds and drops the players of an earlier test. */
    static void freshSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DotsSettings.menuMusic = null;
        DotsSettings.fxSounds = null;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
