/*
 * Robolectric tests of the other-apps screen, which lays its entries out in two columns of icon
 * and title views. entries reads a column back as icon resource name, title and top margin, so the
 * whole layout is compared as plain strings. A tap on an icon or a title opens that entry's store
 * page and logs one hit, or shows a toast when no activity handles it; Back returns to the Menu
 * with the music.
 */
package pl.weldevo.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    private ActivityController<OtherApps> controller;
    private OtherApps screen;

    @Before
    public void setUp() {
        TestSupport.freshSounds();
        controller = Robolectric.buildActivity(OtherApps.class).setup();
        screen = controller.get();
    }

    /** Each entry of a column as "icon title row-top". */
    private List<String> entries(int column) {
        ViewGroup layout = screen.findViewById(column);
        List<String> entries = new ArrayList<>();
        // The children alternate icon, title, icon, title, so i steps by 2 and i + 1 is the title
        // of icon i.
        for (int i = 0; i < layout.getChildCount(); i += 2) {
            ImageView icon = (ImageView) layout.getChildAt(i);
            // getCreatedFromResId gives the resource the drawable was made from, and
            // getResourceEntryName turns it into a name such as icon1.
            int iconId = shadowOf(icon.getDrawable()).getCreatedFromResId();
            entries.add(screen.getResources().getResourceEntryName(iconId) + " "
                    + ((TextView) layout.getChildAt(i + 1)).getText() + " "
                    + ((RelativeLayout.LayoutParams) icon.getLayoutParams()).topMargin);
        }
        return entries;
    }

    @Test
    public void everyEntryButThisAppsOwnShowsInAlternatingColumnsWithNoGap() {
        // 480 px high: icons 120 px, row r starts at 32 + 152 r; entry 4 is this app.
        assertEquals(Arrays.asList("icon1 Other app 1 32", "icon3 Other app 3 184", "icon6 Other app 6 336",
                "icon8 Other app 8 488", "icon10 Other app 10 640"), entries(R.id.leftLayout));
        // The entries alternate between columns: 1 left, 2 right, 3 left; 4 is skipped, so 5 goes
        // right and 6 left, and neither column has a gap.
        assertEquals(Arrays.asList("icon2 Other app 2 32", "icon5 Other app 5 184", "icon7 Other app 7 336",
                "icon9 Other app 9 488", "icon11 Other app 11 640"), entries(R.id.rightLayout));
    }

    @Test
    public void tappingAnEntrysIconOrTitleOpensItsStorePageAndSendsOneEvent() {
        ViewGroup left = screen.findViewById(R.id.leftLayout);
        // Child 0 is the first entry's icon; child 3 is the second left entry's title, app 3, so
        // titles link as well as icons.
        left.getChildAt(0).performClick();
        Intent store = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.otherapp1", store.getDataString());
        left.getChildAt(3).performClick();
        assertEquals("market://details?id=com.example.otherapp3", TestSupport.nextStarted().getDataString());
        // Two taps give two hits, each labelled with the URL it opened.
        assertEquals(2, TestSupport.sentHits().size());
        assertTrue(TestSupport.sentHits().get(1).contains("&el=market://details?id=com.example.otherapp3"));
    }

    @Test
    public void withNoStoreATapShowsToastAndSendsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((ViewGroup) screen.findViewById(R.id.rightLayout)).getChildAt(0).performClick();
        assertEquals(screen.getString(R.string.msg_browsernotfound), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), TestSupport.sentHits());
    }

    @Test
    public void backOpensTheMenuAndTheMusicFollows() {
        TestSupport.assertMusicFollowsAndBackOpensMenu(controller);
    }
}
