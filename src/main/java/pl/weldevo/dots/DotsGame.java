/*
 * Runs one connect-the-dots round as an activity. onCreate reads the static direction and moves
 * DotsSetups to the next or previous picture. It then loads that picture's point list from its
 * base.xml asset and its finished image, scales both to fit the screen, and hands the screen-space
 * points to a DotStripeView. When finalizeGame runs, the finished image fades in over the board,
 * the English name and a random cheer may be shown and played, and an end popup appears. The
 * arrows and the restart button start a fresh instance of this activity with a new direction,
 * while the end button and Back return to Menu. Music and effect players live in static fields of
 * DotsSettings and persist across these switches.
 */
package pl.weldevo.dots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import utils.AdmobManager;

public class DotsGame extends Activity {

	/* Initials */

	int dotsCount;

	/**
	 * Dot positions, first in the image coordinates read from base.xml, then moved by scaleTargets
	 * into screen pixels.
	 */
	Vector<Point> targets;

	/**
	 * Screen position of the scaled image's centered top-left corner, set in initShapes and added
	 * to every target as an offset.
	 */
	Point trg;

	Vibrator vibrator;

	private int screenWidth, screenHeight;

	/**
	 * Shrink factor set by setupScaling; it is at most 1, so pictures are never enlarged.
	 */
	private float totalScale = 1f;

	/**
	 * Decode divisor for asset bitmaps, static so the static getBitmapFromAsset can read it;
	 * chosen by calculateSampleSize from the screen width.
	 */
	private static int sampleSize = 1;

	private Animation fadeInAnimation;

	RelativeLayout koniecLayout, mainLay,comerceLay;

	Button restartButton, koniecButton;

	TextView koniecTextView, infoTextView;

	ImageView leftArrow, rightArrow;

	/************************************************** VIEWS AND IMAGES ****************************************************************/
	private ImageView finalShape;

	DotStripeView gameView;

	public SharedPreferences appPrefs;

	/**
	 * True unless this activity is leaving for Menu or for a new instance of itself; while false,
	 * onPause leaves the shared music playing.
	 */
	public boolean isNotSelfAction;

	/**
	 * Created on the UI thread in onCreate, so posting informerTask to it runs finalizeGame on
	 * that thread.
	 */
	public static Handler informer;

	public static Runnable informerTask;

	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.dotsgame_layout);

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		screenWidth = metrics.widthPixels;

		// The height used for centering and fitting keeps 100 pixels out of the display height.
		screenHeight = metrics.heightPixels - 100;

		koniecLayout = (RelativeLayout) findViewById(R.id.end_popup);

		fadeInAnimation = AnimationUtils.loadAnimation(DotsGame.this,

		R.anim.fade_in_anim);

		leftArrow = (ImageView) findViewById(R.id.id_left_arrow);

		rightArrow = (ImageView) findViewById(R.id.id_right_arrow);

		koniecLayout.setVisibility(View.GONE);

		koniecTextView = (TextView) findViewById(R.id.tekstKoncowyTextView);

		infoTextView = (TextView) findViewById(R.id.id_final_word);

		restartButton = (Button) findViewById(R.id.restartButtonPopUp);

		koniecButton = (Button) findViewById(R.id.koniecButtonPopUp);

		Typeface myTypeface = Typeface.createFromAsset(getAssets(),

		"kids_font.ttf");

		infoTextView.setTypeface(myTypeface);

		koniecTextView.setTypeface(myTypeface);

		infoTextView.setVisibility(View.INVISIBLE);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		setArrowsVisibility(true);

		// Must run before baseLoader, because both the bitmap decode and scaleTargets use
		// sampleSize.
		calculateSampleSize();

		// preferences are read by setupSound when the music has to be recreated
		appPrefs = getSharedPreferences("settings", MODE_PRIVATE);

		isNotSelfAction = true;

		informer = new Handler();

		informerTask = new Runnable() {

			@Override
			public void run() {

				finalizeGame();

			}

		};

		mainLay = (RelativeLayout) findViewById(R.id.mainLayout);

		comerceLay = (RelativeLayout) findViewById(R.id.comerceLayout);


		// Any non-negative direction moves to the next setup, including 0 from the restart button.
		// Only a negative value moves back.
		String name = DotsSetups.direction >=0 ? DotsSetups.getNextSetup() : DotsSetups.getPrevSetup();

		// Fills targets, builds finalShape and sets trg and totalScale, all of which the view
		// created next depends on.
		baseLoader(name);

		gameView = new DotStripeView(DotsGame.this, targets, screenWidth);

		int draw_id = getResources().getIdentifier("tlo", "drawable",getPackageName());

		gameView.setBackgroundResource(draw_id);

		mainLay.addView(gameView);


		setupListeners();


	}

	private void setupListeners(){

		// The right arrow passes 1, the left arrow -1 and the restart button 0, each from a new
		// thread, so onCreate of the next instance moves forward, back, or forward again.
		rightArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Thread t = new Thread() {

					public void run() {

						restartGame(1);

					}

				};

				t.start();

			}

		});
		
		
		leftArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Thread t = new Thread() {

					public void run() {

						restartGame(-1);

					}

				};

				t.start();

			}

		});
		
		restartButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Thread t = new Thread() {

					public void run() {

						restartGame(0);

					}

				};

				t.start();

			}

		});

		koniecButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startMenu();

			}

		});

	}

	public void baseLoader(String name) {

		// Order matters: parseBaseXML fills targets, initShapes sets totalScale and trg, and only
		// then can scaleTargets convert the points.
		parseBaseXML(name);

		initShapes(name);

		scaleTargets();

	}

	private void setArrowsVisibility(boolean b) {

		if (!b) {

			rightArrow.setVisibility(View.GONE);

			leftArrow.setVisibility(View.GONE);

		} else {

			rightArrow.setVisibility(View.VISIBLE);

			leftArrow.setVisibility(View.VISIBLE);

		}

	}

	private void scaleTargets() {

		// Example: a point at x 300 with sampleSize 2 and totalScale 0.5 becomes 300 / 2 = 150,
		// then 150 * 0.5 = 75, then 75 + trg.x. The integer division truncates before scaling,
		// matching the image decoded at the same sample size.
		for (int i = 0; i < dotsCount; i++) {

			targets.get(i).x = (int) ((targets.get(i).x / sampleSize) * totalScale);

			targets.get(i).y = (int) ((targets.get(i).y / sampleSize) * totalScale);

			targets.get(i).x += trg.x;

			targets.get(i).y += trg.y;

		}

	}

	private void initShapes(String name) {


		Bitmap fsh_bm = getBitmapFromAsset(DotsGame.this, name + "/"

				+ name + ".png");

		setupScaling(fsh_bm.getWidth(), fsh_bm.getHeight());

		// Adds 6 pixels to each dimension; the 3-pixel shift of the view below keeps the bitmap's
		// original area at tx, ty.
		fsh_bm = Bitmap.createScaledBitmap(fsh_bm, (int) (fsh_bm.getWidth() * totalScale) + 6,

		(int) (fsh_bm.getHeight() * totalScale) + 6, true);

		int tx = screenWidth / 2 - fsh_bm.getWidth() / 2;

		int ty = screenHeight / 2 - fsh_bm.getHeight() / 2;

		finalShape = new ImageView(DotsGame.this);

		finalShape.setImageBitmap(fsh_bm);

		finalShape.setX(tx - 3);

		finalShape.setY(ty - 3);

		// trg is the centered corner without the 3-pixel shift, 3 pixels right of and below the
		// ImageView's position.
		trg = new Point(tx, ty);


	}


	private void parseBaseXML(String name) {

		try {

			XmlPullParserFactory pullParserFactory = XmlPullParserFactory

			.newInstance();

			XmlPullParser parser = pullParserFactory.newPullParser();

			InputStream in_s = getApplicationContext().getAssets()

			.open(name + "/base.xml");

			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

			// A null encoding lets the parser detect it from the stream.
			parser.setInput(in_s, null);

			parseXML(parser);

			in_s.close();

		} catch (XmlPullParserException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		}

	}

	/**
	 * Walks every event to the end of the document. Each point start tag appends a new Point, and
	 * each later x or y tag sets that coordinate on the most recent point, so x and y must follow
	 * their point. Other tags are ignored. Example: two point elements give targets of size 2 and
	 * dotsCount 2.
	 */
	private void parseXML(XmlPullParser parser) throws XmlPullParserException,

	IOException {

		int eventType;

		int pointCount = 0;

		eventType = parser.getEventType();

		targets = new Vector<Point>();

		while (eventType != XmlPullParser.END_DOCUMENT) {

			if (eventType == XmlPullParser.START_TAG) {

				String name = parser.getName();

				if (name.compareTo("point") == 0) {

					targets.add(new Point());

					pointCount++;

				} else if (name.compareTo("x") == 0) {

					targets.get(pointCount - 1).x = Integer.parseInt(parser

					.nextText());

				} else if (name.compareTo("y") == 0) {

					targets.get(pointCount - 1).y = Integer.parseInt(parser

					.nextText());

				}

			}

			eventType = parser.next();

		}

		dotsCount = pointCount;

	}

	private void startMenu() {

		Intent intent = new Intent(DotsGame.this, Menu.class);

		startActivity(intent);

		// Cleared before finish, so onPause keeps the music playing into Menu.
		isNotSelfAction = false;

		DotsGame.this.finish();

	}

	/**
	 * Stores direction for the next onCreate, then replaces this activity with a new instance of
	 * itself.
	 */
	private void restartGame(int direction) {

		isNotSelfAction = false;

		DotsSetups.direction = direction;

		Intent intent = new Intent(DotsGame.this, DotsGame.class);

		startActivity(intent);

		DotsGame.this.finish();

	}

	@Override

	public void onBackPressed() {

		startMenu();

		// startMenu has already opened Menu and finished this activity before the default Back
		// handling runs.
		super.onBackPressed();
	}

	/**
	 * Decodes an asset image downsampled by the current sampleSize; returns null if the asset
	 * cannot be opened.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String strName) {

		Bitmap bitmap = null;

		AssetManager assets = context.getAssets();

		try {

			InputStream istr = assets.open(strName);

			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = sampleSize;
			bitmap = BitmapFactory.decodeStream(istr, null, opts);
			istr.close();


		} catch (IOException e) {

			return null;

		}

		return bitmap;

	}

	private void calculateSampleSize() {

		// Example widths: 1280 gives 1280 / 1920 ≈ 0.67 > 0.5, so 1; 800 gives about 0.42, so 2;
		// 400 gives about 0.21, so 1.
		if (screenWidth / 1920f > 0.5f) {
			sampleSize = 1;
		} else if (screenWidth / 1920f > 0.25f) {
			sampleSize = 2;
		} else {
			sampleSize = 1;
		}

	}

	/**
	 * Fits the image into 45% of the width and 80% of the usable height, taking the smaller ratio
	 * so both limits hold. Example: a 1280 by 620 area gives limits 576 and 496; an 800 by 400
	 * bitmap gets widthSc 0.72 and heightSc 1, so totalScale is 0.72.
	 */
	private void setupScaling(int bw, int bh) {

		float sw = screenWidth * 0.45f;

		float sh = screenHeight * 0.8f;

		float widthSc = 1;

		float heightSc = 1;

		if (bw > sw) {

			//scaling is needed
			widthSc = sw / bw;

		}


		if (bh > sh) {

			//scaling is needed - height
			heightSc = sh / bh;
		}

		if (widthSc < 1 || heightSc < 1) {

			//scaling
			if (widthSc < heightSc) totalScale = widthSc;
			else totalScale = heightSc;

		} else {

			//no scaling
			totalScale = 1f;
		}

	}

	@Override
	protected void onResume() {

		setupSound();

		// start is skipped only while isNotSelfAction is false; resetting it afterwards lets later
		// pauses and resumes control the music again.
		if (isNotSelfAction)DotsSettings.menuMusic.start();

		isNotSelfAction = true;

		super.onResume();

		AdmobManager.getInstance(this).onBannerAdResume((RelativeLayout) findViewById(R.id.adsLayout));


	}

	@Override
	protected void onPause() {

		if (isNotSelfAction)DotsSettings.menuMusic.pause();

		super.onPause();
	}

	private void setupSound() {

		// Rebuilds all shared players when either one is missing, the same way
		// DotsSettings.setupSound does; m_vol 60 becomes volume 0.6. The five cheer ids go into
		// endingSounds for finalizeGame, and the pool plays at most 7 streams at once.
		if (DotsSettings.menuMusic == null || DotsSettings.fxSounds == null) {
			DotsSettings.menuMusic = MediaPlayer.create(this.getApplicationContext(),R.raw.music);
			DotsSettings.menuMusic.setLooping(true);
			DotsSettings.menuMusic.setVolume(appPrefs.getInt("m_vol", 60) * 0.01f, appPrefs.getInt("m_vol", 60) * 0.01f);
			DotsSettings.menuMusic.start();
			DotsSettings.fxSounds = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
			DotsSettings.endingSounds = new ArrayList<Integer>();
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(),R.raw.excellent,1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(),R.raw.yeeeeah,1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(),R.raw.welldone,1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(),R.raw.great,1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(),R.raw.good,1));
			DotsSettings.clickSound = DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.click,1);

		}

	}

	private void finalizeGame() {

		// finalShape joins the layout only here, so the finished image stays off screen until the
		// round ends.
		mainLay.addView(finalShape);

		finalShape.setVisibility(View.VISIBLE);

		finalShape.startAnimation(fadeInAnimation);

		if (DotsSettings.dispWords) {

			infoTextView.setText(DotsSetups.getSetupName());

			infoTextView.setVisibility(View.VISIBLE);

			infoTextView.startAnimation(fadeInAnimation);

		}

		if(DotsSettings.playOnDone){

			Random r = new Random();

			// Index from 0 to size minus one, so each of the loaded cheers is equally likely.
			int i = r.nextInt(DotsSettings.endingSounds.size());

			DotsSettings.soundPlay(DotsSettings.endingSounds.get(i));

		}

		endingPopUp();

	}
	public void setupSoundPlay(){

		// Each call makes its own MediaPlayer for the current setup's spoken name at full volume;
		// the completion listener stops and releases it.
		final MediaPlayer mp = MediaPlayer.create(DotsGame.this, DotsSetups.getSetupSound());
		mp.setVolume(1, 1);
		mp.setLooping(false);
		mp.start();

		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mp.stop();
				mp.release();
			}
		});


	}
	/**
	 * The popup appears 2200 ms after finalizeGame, and when playOnDone is set, the spoken name
	 * follows 600 ms later, about 2.8 seconds in.
	 */
	private void endingPopUp(){

		Handler popUpHandler = new Handler();

		Runnable runnable = new Runnable() {

			public void run() {

				koniecLayout.setVisibility(View.VISIBLE);

				if(DotsSettings.playOnDone){

				Handler soundHandler = new Handler();

				Runnable soundRunnable = new Runnable() {

					public void run() {

						setupSoundPlay();
					}
				};

				soundHandler.postDelayed(soundRunnable, 600);
			}

			}

		};

		popUpHandler.postDelayed(runnable, 2200);


	}

}
