package pl.weldevo.dots;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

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

    /** The analytics hits that the Tracker stand-in kept in the log. */
    static List<String> sentHits() {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) hits.add(item.msg);
        return hits;
    }
}
