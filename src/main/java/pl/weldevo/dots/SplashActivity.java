/*
 * Shows an animated splash screen while the game's sounds, saved settings and ads are prepared.
 * onCreate reads the screen size first, because every bitmap and view size here is a fraction of
 * it. It then decodes the ten logo frames, sizes the views, and queues the whole frame sequence on
 * the UI handler in one pass. Sounds and preferences are loaded into the static fields of
 * DotsSettings, where other screens can read them, and AdmobManager is handed an Intent for Menu.
 * onDestroy cancels the queued frames before recycling the bitmaps, so no pending frame can put a
 * recycled bitmap on screen.
 */
package pl.weldevo.dots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;

import utils.AdmobManager;
import utils.AnalyticsTrackers;

public class SplashActivity extends Activity {

	private  AdmobManager admobManager;
	private ImageView logo;
	private int screenWidth;
	private int screenHeight;
	/**
	 * The ten animation frames, decoded once in loadLogos; setUpLayout shows index 0 and the
	 * runnables from startLogoAnimation switch among the rest.
	 */
	private Bitmap[] logoBitmaps;
	// Runs the logo frames; onDestroy drops the frames still queued on it.
	private final Handler handler = new Handler();
	
	/**
	 * Logo side as a fraction of screen width, used for both dimensions of each frame so the
	 * frames stay square.
	 */
	private final double LOGO_DIM_X = 0.232;
	private final int ANIM_FRAMES = 10;
	public static Context context;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_loader); 
		// Hardware volume keys then adjust the music stream, the same stream the SoundPool in
		// loadSounds plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// Must come after the DisplayMetrics read, since every size it computes uses screenWidth
		// and screenHeight.
		logoAnimStuff();
		startLoadingStuff();
		
		 AnalyticsTrackers.getInstance(this.getApplicationContext()); 
	}
	
	/**
	 * Order matters: setUpLayout puts logoBitmaps[0] into the logo view, and startLogoAnimation
	 * uses the logo field that setUpLayout assigns.
	 */
	private void logoAnimStuff() {
    	loadLogos();
    	setUpLayout();
    	startLogoAnimation();
    }
	
	@Override
	protected void onStart() {
	     super.onStart();
	     GoogleAnalytics.getInstance(this).reportActivityStart(this);
	 }
	 @Override
	 protected void onStop() {
	     super.onStop();
	     GoogleAnalytics.getInstance(this).reportActivityStop(this);
	 }
	/**
	 * Sounds and settings are loaded before the ad manager is set up; the Intent given to
	 * waitOrShowFullScreen targets Menu.
	 */
	private void startLoadingStuff() 
	{
		loadSounds();
		admobManager = AdmobManager.getInstance(SplashActivity.this);
		admobManager.splashScreenOnCreate(this.getApplicationContext());
		admobManager.waitOrShowFullScreen(new Intent(this.getBaseContext(), Menu.class));		
	}        
	
	@Override
	protected void onPause() 
	{
	    super.onPause();
	}
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		// A null token removes every pending frame runnable; this runs before the recycling below
		// so no frame fires afterwards with a recycled bitmap.
		handler.removeCallbacksAndMessages(null);
		if (logoBitmaps != null) {
			for (Bitmap bmp : logoBitmaps) {
				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
				}
			}
		}								
		// The layout walk releases the background and text bitmaps that setUpLayout created and
		// that logoBitmaps does not hold.
		clearMemory((ViewGroup)findViewById(R.id.loader_root));
	}
	
	/**
	 * Decodes in two passes: the first, with inJustDecodeBounds, reads only the size to pick a
	 * power-of-two sample size, and the second decodes the reduced bitmap, which is then scaled
	 * exactly. A req_width of 0 means the width is derived from the height, keeping the aspect
	 * ratio: a 600x400 decode with req_height 200 gives scale 2.0 and width 300.
	 */
	private Bitmap getScaledBitmap(int drawable_res_id, int req_width, int req_height) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inJustDecodeBounds = true; 
        BitmapFactory.decodeResource(this.getResources(), drawable_res_id, options); 
        options.inSampleSize = calculateInSampleSize(options, req_width, req_height); 
        options.inJustDecodeBounds = false; 
        Bitmap temp_bitmap =
        		BitmapFactory.decodeResource(this.getResources(), drawable_res_id, options);
		
        double scale = (double)temp_bitmap.getHeight()/req_height; 
        if (req_width == 0) {
        	req_width = (int)(temp_bitmap.getWidth()/scale);
        }
        return Bitmap.createScaledBitmap(temp_bitmap, req_width, req_height, true);
	}
	
	/**
	 * Doubles the sample size while both halved dimensions stay above the request, so the decoded
	 * bitmap remains at or above the requested size before final scaling. Example: 1000x800 with a
	 * 250x250 request gives halves 500 and 400, both above 250, so the size becomes 2; then
	 * 400/2=200 is not above 250, so 2 is returned. An image that already fits returns 1.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) { 
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;
	 
	    if (height > reqHeight || width > reqWidth) {
	        final int halfHeight = height / 2;
	        final int halfWidth = width / 2;

	        while ((halfHeight / inSampleSize) > reqHeight
	                && (halfWidth / inSampleSize) > reqWidth) {
	            inSampleSize *= 2;
	        }
	    }
	    return inSampleSize;
	}		
	
	/**
	 * Depth-first walk: each ImageView has its bitmap released, and each nested ViewGroup is
	 * searched the same way.
	 */
	private void clearMemory(ViewGroup root_layout)
	{
	 View v;
	 for (int i = 0; i < root_layout.getChildCount(); i++)
	 {
		 v=root_layout.getChildAt(i);
		 if(v instanceof ImageView)
			 releaseBitmap((ImageView)v);
		  if(v instanceof ViewGroup)
		 	clearMemory((ViewGroup)v);
	 }
	}
	
	private void releaseBitmap(ImageView image)
	{
		if(image!=null)
		{
			BitmapDrawable drawable =  (BitmapDrawable)image.getDrawable();            
	        if(drawable!=null)
	        {
	        	Bitmap bm = drawable.getBitmap();
		        // The view is emptied before the recycle so it never draws a recycled bitmap.
		        image.setImageBitmap(null);
		        if(bm!=null) 	
		        	bm.recycle();
	        }		
		}
	}
	
	private void loadLogos() {
    	logoBitmaps = new Bitmap[ANIM_FRAMES];
    	for (int i = 0; i < ANIM_FRAMES; i++) {
    		// Frames are looked up by resource name, so index i loads loader_logo(i+1), giving
    		// loader_logo1 through loader_logo10.
    		int nr = getResources().getIdentifier(
    				"loader_logo" + (Integer.toString(i+1)),
    				"drawable", getPackageName());
    		logoBitmaps[i] = getScaledBitmap(nr, (int)(screenWidth*LOGO_DIM_X), (int)(screenWidth*LOGO_DIM_X));
    	}
    }
	
	private void setUpLayout() {
		
		ImageView loader_bg = (ImageView) this.findViewById(R.id.loader_bg);
        // The background is scaled to the full screen size in pixels.
        loader_bg.setImageBitmap(getScaledBitmap(R.drawable.loader_bg_landscape, screenWidth, screenHeight));
                
        ImageView loader_weldevo = (ImageView) this.findViewById(R.id.loader_weldevo);
        
    	final double TEXT_DIM_X = 0.329;
    	final double TEXT_DIM_Y = 0.178;
    	// The text image box is a fixed fraction of each screen dimension, and its bitmap is
    	// decoded to that same box.
    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
    													(int)(screenWidth*TEXT_DIM_X),
    	        										(int)(screenHeight*TEXT_DIM_Y)); 
        lp.gravity = Gravity.CENTER;
        loader_weldevo.setLayoutParams(lp);
        loader_weldevo.setImageBitmap(getScaledBitmap(R.drawable.loader_weldevo,
        								(int)(screenWidth*TEXT_DIM_X), 
        								(int)(screenHeight*TEXT_DIM_Y)));
        
        logo = (ImageView) this.findViewById(R.id.loader_logo);
        
    	final double LOGO_DIM_Y = 0.413;
    	// Width comes from LOGO_DIM_X of screen width and height from LOGO_DIM_Y of screen height,
    	// while the frames themselves are square.
    	LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
    													(int)(screenWidth*LOGO_DIM_X),
    													(int)(screenHeight*LOGO_DIM_Y)); 
        lp2.gravity = Gravity.CENTER;
        logo.setLayoutParams(lp2);
        logo.setImageBitmap(logoBitmaps[0]);
	}
	
	private void startLogoAnimation() {
		
    	final int ANIM_PAUSE = 2000;
    	final int ANIM_FREQ = 100;
    	final int ANIM_NR = 950;
    	
    	int time = 0;
    	for (int i = 0; i < ANIM_NR; i++) {
    		// Each 10-frame cycle starts with a 2000 ms pause: the first frame shows at 2000 ms,
    		// frames advance every 100 ms to 2900 ms, and the next cycle starts at 5000 ms; 950
    		// posts make 95 cycles, the last frame at 284900 ms.
    		final int j = i % ANIM_FRAMES;
    		if (j == 0) time += ANIM_PAUSE;
    		// handler belongs to the UI thread, so the runnables update the ImageView on that thread.
    		Runnable r = new Runnable() {
    			@Override
    			public void run() {
    				// j is a final copy of the frame index, so each runnable shows its own frame.
    				logo.setImageBitmap(logoBitmaps[j]);
    			} };
    		handler.postDelayed(r, time);
    		time += ANIM_FREQ;
    	}
	}
	
    /**
     * This method sets music and sounds.
     */
    private void loadSounds() 
    {
			// Saved choices come from the private "settings" preferences; the keys below fall back
			// to their defaults when nothing is stored.
			SharedPreferences scores=this.getSharedPreferences("settings", MODE_PRIVATE);
			// A splash made again replaces the players of the one before, so those are released.
			if (DotsSettings.menuMusic != null) DotsSettings.menuMusic.release();
			if (DotsSettings.fxSounds != null) DotsSettings.fxSounds.release();
			DotsSettings.menuMusic = MediaPlayer.create(this.getApplicationContext(), R.raw.music);
			DotsSettings.menuMusic.setLooping(true);
			// The saved value is scaled by 0.01, so the default 60 gives a gain of 0.6 on both
			// channels.
			DotsSettings.menuMusic.setVolume(0.01f*scores.getInt("m_vol", 60),0.01f*scores.getInt("m_vol", 60));
			DotsSettings.menuMusic.start();
			
			// Up to 7 sounds can play at once, all on the music stream.
			DotsSettings.fxSounds=new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
			
			// Sample ids are added in the order excellent, yeeeeah, welldone, great, good;
			// SoundPool.load returns an id at once while decoding continues in the background.
			DotsSettings.endingSounds=new ArrayList<Integer>();
			
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.excellent, 1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.yeeeeah, 1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.welldone, 1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.great, 1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.good, 1));
			DotsSettings.clickSound=DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.click, 1);
			DotsSettings.dispInnerBorders=scores.getBoolean("dispInnerBorders", true);
			DotsSettings.easySnap=scores.getBoolean("easySnap", false);
			DotsSettings.playOnDone=scores.getBoolean("playOnDone", true);
			DotsSettings.dispWords=scores.getBoolean("dispWords", true);
			DotsSettings.vibOnDrag=scores.getBoolean("vibOnDrag", true);
			DotsSettings.vibOnDrop=scores.getBoolean("vibOnDrop", true);		
			// Volumes are kept as the raw saved integers (defaults 60 and 80), not as the scaled
			// gain used above.
			DotsSettings.miusicVolume=scores.getInt("m_vol", 60);
			DotsSettings.efectsVolume=scores.getInt("e_vol", 80);
			
		if (DotsSettings.menuMusic==null||DotsSettings.fxSounds==null){	
			DotsSettings.menuMusic = MediaPlayer.create(this.getApplicationContext(), R.raw.music);
			DotsSettings.menuMusic.setLooping(true);
			DotsSettings.menuMusic.setVolume(0.01f*scores.getInt("m_vol", 60),0.01f*scores.getInt("m_vol", 60));
			DotsSettings.menuMusic.start();
			
			DotsSettings.fxSounds=new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
			
			DotsSettings.endingSounds=new ArrayList<Integer>();
			
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.excellent, 1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.yeeeeah, 1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.welldone, 1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.great, 1));
			DotsSettings.endingSounds.add(DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.good, 1));
			DotsSettings.clickSound=DotsSettings.fxSounds.load(this.getApplicationContext(), R.raw.click, 1);
			
		}
    }
    
}
