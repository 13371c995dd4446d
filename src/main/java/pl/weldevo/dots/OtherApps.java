/*
 * Shows, in landscape, a two-column list of other apps built at run time from numbered resources
 * (icon, title, store id); tapping an icon or title opens that app's store page. The entry whose
 * store id equals this app's package is left out, and later entries move up one slot. Music and
 * sounds are shared with the menu through DotsSettings, with the same isNotSelfAction rule:
 * leaving through startMenu keeps the music playing, and leaving any other way pauses it. Back
 * returns to the menu.
 */
package pl.weldevo.dots;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import utils.AnalyticsTrackers;

/**
 * Activity contains Other apps GUI
 */
public class OtherApps extends Activity {

    public SharedPreferences appPrefs;
    /**
     * Same meaning as in the menu: false while handing over to another screen of the app, true
     * after the first resume.
     */
    private boolean isNotSelfAction;
    /**
     * Loaded once in onCreate and applied to the header and to every title that loadLayout
     * creates.
     */
    private Typeface myTypeface;

    @Override
    // Main method called at start time
    public void onCreate(Bundle poprzednia) {
        super.onCreate(poprzednia);
        // loadLayout sizes every item from the screen height, so the sizes assume a landscape
        // screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.setContentView(R.layout.otherapps_layout);
        // Settings initialization
        appPrefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        TextView topText = (TextView) findViewById(R.id.id_otherapps_top);
        myTypeface = Typeface.createFromAsset(getAssets(), "kids_font.ttf");
        topText.setTypeface(myTypeface);
        // Asks for eleven entries, numbered 1 to 11 in the resource names.
        loadLayout(11); // Drawing panel
    }

    /**
     * Each column takes half the screen width. Entry i+1 goes in slot i minus skipper: even slots
     * go to the left column and odd slots to the right, and two slots share one row.
     */
    private void loadLayout(int apps) {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        int layWidth = metrics.widthPixels / 2;
        int screenHeight = metrics.heightPixels;
        RelativeLayout leftRelativeLayout = (RelativeLayout) findViewById(R.id.leftLayout);
        RelativeLayout rightRelativeLayout = (RelativeLayout) findViewById(R.id.rightLayout);
        // Becomes 1 once this app's own entry is found, shifting every later entry back one slot.
        // Example: if entry 3 is skipped, entry 4 takes slot 2, which is row 1 of the left column.
        int skipper = 0;
        for(int i = 0; i < apps; i++) {
            int insideI = i - skipper;
            int row = insideI / 2;
            int idNo = i + 1;
            int drawableID = getDrawableIdFromName("icon", idNo);
            String title = getStringFromName("other_title", idNo);
            final String url = getStringFromName("other_url", idNo);
            // A missing url resource reads as "", which never matches the package name, so that
            // entry is still drawn.
            if(!url.equals(getPackageName())) {
                ImageView imageView = new ImageView(this);
                // Square icon a quarter of the screen height: 180 px on a 720 px tall screen.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenHeight / 4, screenHeight / 4);
                // Rows are spaced one icon height plus a gap of height/15. At a height of 720 the
                // gap is 48 px, row 0 starts at 48 and row 1 at 48 + 228 = 276.
                layoutParams.topMargin = screenHeight / 15 + (screenHeight / 15 + screenHeight / 4) * row;
                layoutParams.leftMargin = layWidth / 20;
                imageView.setImageResource(drawableID);
                imageView.setLayoutParams(layoutParams);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linkToApi(url);
                    }
                });
                TextView textView = new TextView(this);
                // The title fills the column to the right of the icon. At 1280×720 the column is
                // 640 wide, so the width is 640 − 180 − 64 = 396 px and the left margin is 64 +
                // 180 = 244 px, beside the icon placed at 32.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(layWidth - screenHeight / 4 - layWidth / 10, screenHeight / 4);
                // Starts slightly above the icon top (720/17 = 42 against 48) and uses the same
                // row pitch.
                layoutParams1.topMargin = screenHeight / 17 + (screenHeight / 15 + screenHeight / 4) * row;
                layoutParams1.leftMargin = layWidth / 10 + screenHeight / 4;
                textView.setText(title);
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                textView.setLayoutParams(layoutParams1);
                textView.setTypeface(myTypeface);
                textView.setTextColor(Color.BLACK);
                // The title size is in pixels and follows screen height: 24 px for a height of 720.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 30);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linkToApi(url);
                    }
                });
                if (insideI % 2 == 0) {
                    leftRelativeLayout.addView(imageView);
                    leftRelativeLayout.addView(textView);
                } else {
                    rightRelativeLayout.addView(imageView);
                    rightRelativeLayout.addView(textView);
                }
            } else
                skipper = 1;
        }
    }

    /**
     * Looks up a drawable named by appending the number, such as icon3. getIdentifier returns 0
     * when no such drawable exists, so a missing icon gives 0.
     */
    private int getDrawableIdFromName(String drawableName, int count) {
        int imageResource = 0;
        try {
            imageResource = getResources().getIdentifier(drawableName + String.valueOf(count), "drawable", getPackageName());
        } catch (Exception e) {
            // Image is optional
        }
        return imageResource;
    }

    /**
     * Builds the name the same way, such as other_title3. A missing resource yields an identifier
     * of 0, getString then throws NotFoundException, and the method returns "".
     */
    private String getStringFromName(String stringName, int count) {
        String text = "";
        try {
            int resource = getResources().getIdentifier(stringName + String.valueOf(count), "string", getPackageName());
            text = getResources().getString(resource);
        } catch (Resources.NotFoundException e) {
        }
        return text;
    }

    /**
     * Opens the allaps_url string as a full URL, not joined to market_url, and sends no analytics
     * event.
     */
    public void goOtherApps() {
        String url = getString(R.string.allaps_url);
        final Intent pianoBanner = new Intent(Intent.ACTION_VIEW);
        final Uri kolo = Uri.parse(url);
        pianoBanner.setData(kolo);
        try {
            startActivity(pianoBanner);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Joins market_url with the entry's store id and opens it. The analytics event is sent only if
     * an app accepted the intent; otherwise a toast is shown.
     */
    private void linkToApi(String packageStr) {
        String shop = getString(R.string.market_url);
        String url = shop + packageStr;
        final Intent browserBook = new Intent(Intent.ACTION_VIEW);
        final Uri onlineStore = Uri.parse(url);
        browserBook.setData(onlineStore);
        try {
            startActivity(browserBook);
            AnalyticsTrackers.getInstance(this).get().send(new HitBuilders.EventBuilder("Link", "Kliknieto \"nasze aplikacje\"").setLabel(url).build());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getBaseContext(), getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the flag first so onPause leaves the shared music playing while the menu starts.
     */
    private void startMenu() {
        isNotSelfAction = false;
        final Intent kolejna = new Intent(this, Menu.class);
        startActivity(kolejna);
        finish();

    }

    @Override
    public void onBackPressed() {
        // startMenu has already called finish, so the default back handling that follows finds the
        // activity finishing.
        startMenu();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // setupSound runs first because the shared player may not exist, for example when this
        // screen is resumed after the menu released it.
        setupSound();
        if (isNotSelfAction)
            DotsSettings.menuMusic.start();
        isNotSelfAction = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pauses only when the app is going to the background, not when startMenu is switching
        // screens.
        if (isNotSelfAction)
            DotsSettings.menuMusic.pause();
        super.onPause();
    }

    /**
     * Same setup as the menu's: builds the looping music at the m_vol percentage (default 60, so
     * 0.6) and the seven-stream sound pool only when either shared field is null.
     */
    private void setupSound() {
        if (DotsSettings.menuMusic == null || DotsSettings.fxSounds == null) {
            // Starting menuMusic
            DotsSettings.menuMusic = MediaPlayer.create(getApplicationContext(), R.raw.music);
            DotsSettings.menuMusic.setLooping(true);
            DotsSettings.menuMusic.setVolume(appPrefs.getInt("m_vol", 60) * 0.01f, appPrefs.getInt("m_vol", 60) * 0.01f);
            DotsSettings.menuMusic.start();
            // Loading sounds
            DotsSettings.fxSounds = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
            DotsSettings.endingSounds = new ArrayList<>();
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.excellent, 1));
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.yeeeeah, 1));
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.welldone, 1));
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.great, 1));
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.good, 1));
            DotsSettings.clickSound = DotsSettings.fxSounds.load(getApplicationContext(), R.raw.click, 1);
        }
    }

    /**
     * contains matches "large", "xlarge" and "xxlarge", so any of these sets the text to 20
     * (scaled pixels); other sizes keep the current size.
     */
    private void setDispStyle(String mySize, TextView myText) {
        if(mySize.contains("large")) {
            myText.setTextSize(20);
        }
    }
    /**
     * Gives a readable name for the screen-size class of the given context's configuration.
     */
    private static String getSizeName(Context context) {
        // Keeps only the size bits of screenLayout, so other layout flags do not affect the
        // switch.
        final int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        final String sizeName;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                sizeName = "xlarge";
                break;
            case 5:
                sizeName = "xxlarge";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                sizeName = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                sizeName = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                sizeName = "small";
                break;
            // Any size value not listed, including an undefined size, maps to "undefined".
            default:
                sizeName = "undefined";
        }

        return sizeName;
    }
}
