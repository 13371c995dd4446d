/*
 * A settings screen that edits static flags and volumes that other screens read through this
 * class, and stores them in the settings preferences under playOnDone, dispWords, m_vol and e_vol.
 * onResume loads the stored values into the checkboxes, seek bars and static fields, then makes
 * sure the shared music and effect players exist. The listeners write each change back at once and
 * apply volume changes to the players. The static menuMusic, fxSounds, endingSounds and clickSound
 * are shared with DotsGame, and isNotSelfAction decides whether pausing or resuming this screen
 * also pauses or starts the music.
 */
package pl.weldevo.dots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DotsSettings extends Activity {

	CheckBox cb_dispWords, cb_playOnDone;

	SeekBar m_volume, e_volume;

	public SharedPreferences appPrefs;

	public SharedPreferences.Editor editor;

	public boolean isNotSelfAction;

	/**
	 * Defaults in effect until onResume loads stored preferences; dispWords and playOnDone are
	 * read by DotsGame.finalizeGame.
	 */
	public static boolean	dispInnerBorders	= true,
							easySnap			= false,
							playOnDone			= true,
							dispWords			= true,
							vibOnDrag			= true,
							vibOnDrop			= true;
	/**
	 * Volumes on a 0 to 100 scale, matching the seek bars, and multiplied by 0.01 when applied.
	 */
	public static int miusicVolume = 60, efectsVolume = 80;

	public static MediaPlayer menuMusic;
	public static SoundPool fxSounds;
	public static List<Integer> endingSounds;

	public static int clickSound;


	/**
	 * Plays a SoundPool id at efectsVolume, for example 80 becomes 0.8 on both channels, with
	 * priority 0, no loop and normal rate. fxSounds must already exist from a setupSound call.
	 */
	public static void soundPlay(int i) {

		fxSounds.play(i, efectsVolume * 0.01f, efectsVolume * 0.01f, 0, 0, 1f);

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_layout);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		appPrefs = getSharedPreferences("settings", Context.MODE_PRIVATE);

		editor = appPrefs.edit();

		cb_playOnDone = (CheckBox) findViewById(R.id.id_done_sound);

		cb_dispWords = (CheckBox) findViewById(R.id.id_disp_word);

		m_volume = (SeekBar) findViewById(R.id.id_mvol);

		e_volume = (SeekBar) findViewById(R.id.id_evol);


		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "kids_font.ttf");

		cb_playOnDone.setTypeface(myTypeface);
		cb_dispWords.setTypeface(myTypeface);

		TextView title = (TextView) findViewById(R.id.id_settings);

		title.setTypeface(myTypeface);

		TextView mvol = (TextView) findViewById(R.id.mvolText);

		TextView evol = (TextView) findViewById(R.id.evolText);

		mvol.setTypeface(myTypeface);
		evol.setTypeface(myTypeface);



		cb_playOnDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Toggles the static flag rather than reading the box, then commits and re-sets
				// the box so the view matches the stored value.
				playOnDone = !playOnDone;

				editor.putBoolean("playOnDone", playOnDone);

				editor.commit();

				cb_playOnDone.setChecked(playOnDone);

			}
		});

		cb_dispWords.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dispWords = !dispWords;

				editor.putBoolean("dispWords", dispWords);

				editor.commit();

				cb_dispWords.setChecked(dispWords);

			}
		});

		m_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// Values are saved only when the finger lifts, not on every progress step.
				editor.putInt("m_vol", m_volume.getProgress());
				
				miusicVolume = m_volume.getProgress();
				

				menuMusic.setVolume(miusicVolume * 0.01f,

						miusicVolume * 0.01f);

				editor.commit();

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,

			boolean fromUser) {

			}
		});

		e_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				editor.putInt("e_vol", e_volume.getProgress());
				
				efectsVolume = e_volume.getProgress();


				editor.commit();

				// Plays the click at the new volume as a preview.
				soundPlay(clickSound);

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,

			boolean fromUser) {

			}
		});

	}

	@Override
	protected void onResume() {

		// These defaults match the static defaults and those in setupSound, so a fresh install
		// shows the same values everywhere.
		cb_playOnDone.setChecked(appPrefs.getBoolean("playOnDone", true));
		
		playOnDone = appPrefs.getBoolean("playOnDone", true);

		cb_dispWords.setChecked(appPrefs.getBoolean("dispWords", true));
		
		dispWords = appPrefs.getBoolean("dispWords", true);

		m_volume.setProgress(appPrefs.getInt("m_vol", 60));
		
		miusicVolume = m_volume.getProgress();

		e_volume.setProgress(appPrefs.getInt("e_vol", 80));

		efectsVolume = e_volume.getProgress();

		// Runs after the volume fields are loaded, so a rebuilt menuMusic takes m_vol from the
		// preferences.
		setupSound();

		// isNotSelfAction starts false for a new instance, so the first resume after onCreate does
		// not call start here; later resumes do.
		if (isNotSelfAction)menuMusic.start();

		isNotSelfAction = true;

		super.onResume();
	}

	@Override
	protected void onPause() {

		if (isNotSelfAction)menuMusic.pause();


		super.onPause();
	}

	private void startMenu() {

		Intent intent = new Intent(DotsSettings.this, Menu.class);

		// Cleared before leaving, so onPause does not pause the shared music on the way to Menu.
		isNotSelfAction = false;

		startActivity(intent);

		DotsSettings.this.finish();

	}
	
	@Override
	public void onBackPressed() {

		startMenu();

		super.onBackPressed();
	}

	private void setupSound() {

		if (menuMusic == null || fxSounds == null){
			menuMusic = MediaPlayer.create(this.getApplicationContext(),R.raw.music);
			menuMusic.setLooping(true);
			menuMusic.setVolume(appPrefs.getInt("m_vol", 60) * 0.01f, appPrefs.getInt("m_vol", 60) * 0.01f);
			menuMusic.start();
			fxSounds = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
			endingSounds = new ArrayList<Integer>();
			endingSounds.add(fxSounds.load(this.getApplicationContext(),R.raw.excellent,1));
			endingSounds.add(fxSounds.load(this.getApplicationContext(),R.raw.yeeeeah,1));
			endingSounds.add(fxSounds.load(this.getApplicationContext(),R.raw.welldone,1));
			endingSounds.add(fxSounds.load(this.getApplicationContext(),R.raw.great,1));
			endingSounds.add(fxSounds.load(this.getApplicationContext(),R.raw.good,1));
			clickSound = fxSounds.load(this.getApplicationContext(), R.raw.click,1);

		}
	}
}
