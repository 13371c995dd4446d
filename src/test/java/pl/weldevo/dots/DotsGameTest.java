/*
 * Robolectric tests of the dot-joining game screen, drawn with native graphics. They open
 * DotsGame, send touches through TestSupport, render the game view into a bitmap and read pixel
 * colours at the dots, then move the main looper's clock to check timed effects: the hint, the
 * final word, the end popup and the spoken name. Which puzzle is current lives in DotsSetups
 * statics, so a test moves it with getNextSetup before opening a screen. Moving between puzzles is
 * checked by polling on the test thread rather than by idling the looper.
 */
package pl.weldevo.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DotsGameTest {

    /**
     * The colour of the hinted dot; the hint test compares a pixel with it exactly, so it must
     * match what the view paints.
     */
    private static final int ORANGE = Color.rgb(234, 121, 0);

    /**
     * Shadows of every MediaPlayer created during a test, in creation order, so the last entry is
     * the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.freshSounds();
        // Fade-ins run on the clock as on a device, and do not move it on.
        ShadowView.setUseRealViewAnimations(true);
        // Records each new player, so the spoken name can be found as the one player created after
        // the popup shows.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Both flags are static and another test may have left them off; with both on, the ending
        // shows the word and plays a sound.
        DotsSettings.playOnDone = true;
        DotsSettings.dispWords = true;
    }

    private static void wait(int ms) {
        // Runs every main-looper task due within ms and moves the virtual clock on by that much,
        // so the screen's delays fire at exact, repeatable times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A dot's own colour, read inside its circle above its number. */
    private static int colourOf(Bitmap drawn, Point dot) {
        // dot is a dot's centre in view coordinates, the same points that game.targets holds.
        return drawn.getPixel(dot.x, dot.y - 13);
    }

    @Test
    public void joiningTheDotsInOrderFinishesThePicture() {
        // The elephant's five dots lie far enough apart to tell the closing line from the others.
        while (!"truskawka".equals(DotsSetups.getNextSetup())) {
        }
        DotsSetups.direction = 0;
        // The loop above leaves the strawberry current, and the game opened here shows the
        // Elephant, the setup after it.
        DotsGame game = open(null);
        assertEquals("Elephant", DotsSetups.getSetupName());
        DotStripeView view = game.gameView;
        Vector<Point> dots = game.targets;
        assertEquals(dots.size(), view.dotsCount);
        // Before any touch, every dot is drawn blue.
        Bitmap start = TestSupport.drawn(view);
        for (Point dot : dots) assertEquals(Color.BLUE, colourOf(start, dot));

        // A press 200 px to the right of the first dot hits no dot, so currentIndex stays at -1,
        // with nothing joined.
        TestSupport.touch(view, MotionEvent.ACTION_DOWN, new Point(dots.get(0).x + 200, dots.get(0).y));
        assertEquals(-1, view.currentIndex);

        // After all dots are joined in order, currentIndex is the last index, a joined dot turns
        // red, and the midpoint of the line from the last dot back to the first is red too, which
        // shows that the picture was closed.
        TestSupport.joinAll(game);
        assertEquals(dots.size() - 1, view.currentIndex);
        Point last = dots.get(dots.size() - 1);
        Bitmap joined = TestSupport.drawn(view);
        assertEquals(Color.RED, colourOf(joined, dots.get(1)));
        assertEquals(Color.RED, joined.getPixel((last.x + dots.get(0).x) / 2, (last.y + dots.get(0).y) / 2));

        // 100 ms later mainLay holds a second, animating child, the word shows the setup's name,
        // and an ending sound has played.
        wait(100);
        assertEquals(2, game.mainLay.getChildCount());
        assertNotNull(game.mainLay.getChildAt(1).getAnimation());
        TextView word = game.findViewById(R.id.id_final_word);
        assertEquals(View.VISIBLE, word.getVisibility());
        assertEquals(DotsSetups.getSetupName(), word.getText().toString());
        assertTrue(TestSupport.endingSoundPlayed());
        // 100 + 2199 = 2299 ms after the last touch the popup is still gone; 1 ms later, at 2300
        // ms, it shows.
        wait(2199);
        assertEquals(View.GONE, game.findViewById(R.id.end_popup).getVisibility());
        wait(1);
        assertEquals(View.VISIBLE, game.findViewById(R.id.end_popup).getVisibility());
        // Within the next 600 ms exactly one new player is created, and it is started on the
        // setup's own sound.
        int playersBeforeName = players.size();
        wait(600);
        assertEquals(playersBeforeName + 1, players.size());
        ShadowMediaPlayer spoken = players.get(players.size() - 1);
        assertEquals(DotsSetups.getSetupSound(), spoken.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, spoken.getState());
    }

    @Test
    public void theNextDotIsHintedAfterThreeSecondsWithoutProgress() {
        // Timeline: the first dot is touched at 1000 ms; at 3000 ms the next dot is still blue; at
        // 4000 ms, 3000 ms after that touch, it turns orange, so the hint delay counts from the
        // last progress and not from opening.
        DotsGame game = open(null);
        Vector<Point> dots = game.targets;
        wait(1000);
        TestSupport.touch(game.gameView, MotionEvent.ACTION_DOWN, dots.get(0));
        wait(2000);
        Bitmap drawn = TestSupport.drawn(game.gameView);
        assertEquals(Color.RED, colourOf(drawn, dots.get(0)));
        assertEquals(Color.BLUE, colourOf(drawn, dots.get(1)));
        wait(1000);
        assertEquals(ORANGE, colourOf(TestSupport.drawn(game.gameView), dots.get(1)));
    }

    private static DotsGame open(Intent intent) {
        // setup() takes the activity through create, start and resume; a null intent gives it
        // Robolectric's default intent.
        return Robolectric.buildActivity(DotsGame.class, intent).setup().get();
    }

    /**
     * The arrows and the popup's restart button start the next puzzle and finish this one on a
     * thread of their own: waits for both.
     */
    private static DotsGame openNext(DotsGame game, int control) throws InterruptedException {
        game.findViewById(control).performClick();
        Intent started = TestSupport.nextStarted();
        // Polls every 10 ms, at most 500 times (about 5 s), until an intent has been started and
        // the game is finishing; the started intent then opens the new screen, so whatever it
        // carries reaches the new game.
        for (int i = 0; (started == null || !game.isFinishing()) && i < 500; i++) {
            Thread.sleep(10);
            if (started == null) started = TestSupport.nextStarted();
        }
        assertTrue(game.isFinishing());
        assertEquals(DotsGame.class.getName(), started.getComponent().getClassName());
        return open(started);
    }

    @Test
    public void arrowsAndTheRestartButtonMoveBetweenPuzzles() throws InterruptedException {
        DotsGame game = open(null);
        String first = DotsSetups.getSetupName();
        game = openNext(game, R.id.id_right_arrow);
        String second = DotsSetups.getSetupName();
        assertNotEquals(first, second);
        // Right and then left return to the first puzzle; the popup's restart button, pressed on
        // the first puzzle, brings up the second one again.
        game = openNext(game, R.id.id_left_arrow);
        assertEquals(first, DotsSetups.getSetupName());
        openNext(game, R.id.restartButtonPopUp);
        assertEquals(second, DotsSetups.getSetupName());
    }

    @Test
    public void thePopupsMenuButtonAndBackOpenTheMenuAndTheMusicFollows() {
        DotsGame game = open(null);
        game.findViewById(R.id.koniecButtonPopUp).performClick();
        assertEquals(Menu.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(game.isFinishing());
        // The first screen is already finishing, so a fresh game screen is used for the music and
        // Back checks.
        TestSupport.assertMusicFollowsAndBackOpensMenu(Robolectric.buildActivity(DotsGame.class).setup());
    }

    @Test
    public void setupsWrapAtBothEndsOfTheirList() {
        // getNextSetup runs until "slon" is current; from there the previous setup is the last
        // one, "truskawka", and after going forward again the next one is "banan", so the list
        // wraps at both ends.
        while (!"slon".equals(DotsSetups.getNextSetup())) {
        }
        assertEquals("Elephant", DotsSetups.getSetupName());
        assertEquals(R.raw.elephant, DotsSetups.getSetupSound());
        assertEquals("truskawka", DotsSetups.getPrevSetup());
        assertEquals("Strawberry", DotsSetups.getSetupName());
        assertEquals("slon", DotsSetups.getNextSetup());
        assertEquals("banan", DotsSetups.getNextSetup());
    }

    @Test
    @Config(qualifiers = "w1000dp-h600dp-land-mdpi")
    public void pointsComeFromBaseXmlAndThePictureFitsWithoutEnlarging() throws IOException {
        DotsGame game = open(null);
        // slon fits at scale 1, so trg = (500 - 306 / 2, 250 - 246 / 2) = (347, 127); the other
        // two shrink, one to 0.45 of the 1000 px width and the other to 0.8 of the 500 px usable
        // height.
        assertFit(game, "slon", 300, 240, 1f);
        assertFit(game, "ksiezyc", 540, 440, 1000 * 0.45f / 540);
        assertFit(game, "drzewo", 480, 440, 500 * 0.8f / 440);
    }

    /** On a screen 1000 px wide pictures are decoded whole, and 100 px of its height are kept free. */
    private static void assertFit(DotsGame game, String name, int width, int height, float scale) throws IOException {
        // baseLoader places the picture so that its scaled size plus 6 px is centred on (500,
        // 250); trg is its top-left corner.
        game.baseLoader(name);
        assertEquals(500 - ((int) (width * scale) + 6) / 2, game.trg.x);
        assertEquals(250 - ((int) (height * scale) + 6) / 2, game.trg.y);
        List<Point> points = new ArrayList<>();
        try (InputStream in = game.getAssets().open(name + "/base.xml")) {
            // The "\A" delimiter reads the whole file as one string, and the regex takes each x, y
            // pair in order, apart from the loader's own parsing.
            Matcher m = Pattern.compile("<x>(\\d+)</x><y>(\\d+)</y>").matcher(new Scanner(in).useDelimiter("\\A").next());
            while (m.find()) points.add(new Point(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        }
        assertEquals(points.size(), game.dotsCount);
        for (int i = 0; i < points.size(); i++) {
            // Each target is its base point scaled, cut to int, then shifted by trg.
            assertEquals((int) (points.get(i).x * scale) + game.trg.x, game.targets.get(i).x);
            assertEquals((int) (points.get(i).y * scale) + game.trg.y, game.targets.get(i).y);
        }
    }
}
