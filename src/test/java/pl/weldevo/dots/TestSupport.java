package pl.weldevo.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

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

    static void touch(DotStripeView view, int action, Point at) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0));
    }

    /** Touches each dot in order: down, move and up at its place. */
    static void joinAll(DotsGame game) {
        for (Point dot : game.targets) {
            touch(game.gameView, MotionEvent.ACTION_DOWN, dot);
            touch(game.gameView, MotionEvent.ACTION_MOVE, dot);
            touch(game.gameView, MotionEvent.ACTION_UP, dot);
        }
    }

    /** What the game view draws over its background. */
    static Bitmap drawn(DotStripeView view) {
        Bitmap bitmap = Bitmap.createBitmap(820, 480, Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean endingSoundPlayed() {
        ShadowSoundPool pool = shadowOf(DotsSettings.fxSounds);
        for (int sound : new int[] {R.raw.excellent, R.raw.yeeeeah, R.raw.welldone, R.raw.great, R.raw.good}) {
            if (pool.wasResourcePlayed(sound)) return true;
        }
        return false;
    }

    /**
     * The music pauses when the screen is left on its own and plays again when it comes back; Back
     * opens the Menu and the music plays on into it.
     */
    static void assertMusicFollowsAndBackOpensMenu(ActivityController<? extends Activity> screen) {
        assertTrue(DotsSettings.menuMusic.isPlaying());
        screen.pause();
        assertFalse(DotsSettings.menuMusic.isPlaying());
        screen.resume();
        assertTrue(DotsSettings.menuMusic.isPlaying());
        screen.get().onBackPressed();
        screen.pause();
        assertTrue(DotsSettings.menuMusic.isPlaying());
        assertEquals(Menu.class.getName(), nextStarted().getComponent().getClassName());
    }
}
