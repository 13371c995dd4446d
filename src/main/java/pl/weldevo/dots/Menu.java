/*
 * Runs the start menu: one button each opens the game, the settings screen or the other-apps list,
 * and one opens this app's store page. Background music and effect sounds live in static fields of
 * DotsSettings, so several screens share them; setupSound creates them only when missing. The
 * isNotSelfAction flag separates leaving for another screen of the app, which keeps the music
 * playing, from the app going to the background, which pauses it. Back asks for confirmation
 * before releasing the music and closing.
 */
package pl.weldevo.dots;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import utils.AdmobManager;
import utils.AnalyticsTrackers;

/**
 * Activity contains Menu GUI
 */
public class Menu extends Activity {

    ImageView rateusButton;
    ImageView startButton;
    ImageView moregamesButton;
    ImageView settingsButton;
    public SharedPreferences appPrefs;
    public SharedPreferences.Editor editor;
    /**
     * False on a new instance and set just before this activity hands over to another screen, so
     * onPause leaves the shared music running. onResume sets it to true, so a later pause and
     * resume, such as after the home button, pauses and restarts the music.
     */
    public boolean isNotSelfAction;

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout);
        // Wires the buttons here; appPrefs is read only later by setupSound in onResume, so
        // assigning it after this call is enough.
        setupListeners();
        // Settings initiation
        appPrefs = this.getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = appPrefs.edit();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the menu at once: it shows a confirmation dialog, and only OK stops
        // the music and finishes.
        final AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setTitle(getString(R.string.menu_exit_title));
        dlg.setMessage(getString(R.string.menu_exit));
        dlg.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The music player is shared across activities through DotsSettings, so it is
                // released before the menu finishes rather than left playing; setupSound makes a
                // new one when a menu opens again, and the pause that follows skips it.
                DotsSettings.menuMusic.release();
                DotsSettings.menuMusic = null;
                isNotSelfAction = false;
                finish();
            }
        });
        dlg.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close dialog
            }
        });
        dlg.show();
    }

    /**
     * Each of these three methods clears the flag before starting the next screen, so the music
     * keeps playing into it. finish removes the menu, so the next screen has to start a new one to
     * come back.
     */
    private void startGame() {
        final Intent kolejna = new Intent(this, DotsGame.class);
        isNotSelfAction = false;
        startActivity(kolejna);
        finish();
    }
    private void startSettings() {
        final Intent kolejna = new Intent(this, DotsSettings.class);
        isNotSelfAction = false;
        startActivity(kolejna);
        finish();
    }
    private void startOtherApps() {
        final Intent kolejna = new Intent(this, OtherApps.class);
        isNotSelfAction = false;
        startActivity(kolejna);
        finish();
    }

    private void setupListeners() {
        startButton = (ImageView) findViewById(R.id.menu_start);
        settingsButton = (ImageView) findViewById(R.id.menu_settings);
        rateusButton = (ImageView) findViewById(R.id.menu_rateus);
        moregamesButton = (ImageView) findViewById(R.id.menu_moregames);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGame();
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSettings();
            }
        });
        rateusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkToApi(getString(R.string.rate_me_link));
            }
        });
        moregamesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startOtherApps();
            }
        });
    }

    /**
     * Appends the given package string to the market_url resource and opens the result with
     * ACTION_VIEW. If no app can handle it, a short toast is shown instead.
     */
    private void linkToApi(String packageStr) {
        String shop = getString(R.string.market_url);
        String url = shop + packageStr;
        final Intent browserBook = new Intent(Intent.ACTION_VIEW);
        final Uri onlineStore = Uri.parse(url);
        browserBook.setData(onlineStore);
        try {
            startActivity(browserBook);
            // The analytics event is sent only when startActivity did not throw, so failed opens
            // are not counted.
            AnalyticsTrackers.getInstance(this).get().send(new HitBuilders.EventBuilder("Link", "Kliknieto \"nasze aplikacje\"").setLabel(url).build());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getBaseContext(), getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds the shared music and sounds when either static field is null, which is the case on
     * first launch and after the exit dialog released the music. Otherwise the objects already
     * playing are reused.
     */
    private void setupSound() {
        if(DotsSettings.menuMusic == null || DotsSettings.fxSounds == null) {
            // Starting menuMusic
            DotsSettings.menuMusic = MediaPlayer.create(getApplicationContext(), R.raw.music);
            DotsSettings.menuMusic.setLooping(true);
            // m_vol is a percentage with default 60, scaled to the 0–1 range MediaPlayer takes: 60
            // gives 0.6 on both channels.
            DotsSettings.menuMusic.setVolume(appPrefs.getInt("m_vol", 60) * 0.01f, appPrefs.getInt("m_vol", 60) * 0.01f);
            DotsSettings.menuMusic.start();
            // Loading sounds
            DotsSettings.fxSounds = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
            // Five sound IDs stored in a fixed order that other screens index into; the click
            // sound is kept apart.
            DotsSettings.endingSounds = new ArrayList<>();
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.excellent, 1));
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.yeeeeah, 1));
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.welldone, 1));
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.great, 1));
            DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(getApplicationContext(), R.raw.good, 1));
            DotsSettings.clickSound = DotsSettings.fxSounds.load(getApplicationContext(), R.raw.click, 1);
        }
    }

    @Override
    protected  void onResume() {
        // Must come before the start call below, since the shared player may be null here.
        setupSound();
        // Skipped on the first resume of a new instance: setupSound has already started a new
        // player, or the previous screen left the music running.
        if(isNotSelfAction)
            DotsSettings.menuMusic.start();
        isNotSelfAction = true;
        super.onResume();

        // Ad loading
        AdmobManager.getInstance(this).onBannerAdResume((RelativeLayout)findViewById(R.id.adsLayout));
    }

    @Override
    protected void onPause() {
        // Pauses only when leaving other than through the app's own navigation, so switching
        // screens never interrupts the music.
        if(isNotSelfAction)
            DotsSettings.menuMusic.pause();
        super.onPause();
    }
}
