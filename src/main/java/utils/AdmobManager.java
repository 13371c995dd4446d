package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's ads: the full-screen ad between the splash screen and the Menu, and the banner that the
 * Menu and game screens show in their adsLayout.
 */
public class AdmobManager {

    /** How long the splash screen waits for the full-screen ad before it moves on. */
    private static final long MAX_WAIT_MS = 5000;

    private static AdmobManager instance;

    /** The screen that last asked for the manager; waitOrShowFullScreen starts and finishes it. */
    private Context context;
    private InterstitialAd fullScreenAd;
    private boolean fullScreenFailed;
    private Intent nextIntent;
    private Handler waitHandler;
    private final Runnable waitOver = new Runnable() {
        @Override
        public void run() {
            goOn();
        }
    };

    public static AdmobManager getInstance(Context context) {
        if (instance == null) instance = new AdmobManager();
        instance.context = context;
        return instance;
    }

    public void splashScreenOnCreate(Context appContext) {
        fullScreenFailed = false;
        fullScreenAd = new InterstitialAd(appContext);
        fullScreenAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (nextIntent != null) showFullScreen();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                fullScreenFailed = true;
                goOn();
            }

            @Override
            public void onAdClosed() {
                goOn();
            }
        });
        fullScreenAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the full-screen ad once it has loaded; when it is closed, fails to load or MAX_WAIT_MS
     * runs out, starts next and finishes the screen that asked.
     */
    public void waitOrShowFullScreen(Intent next) {
        nextIntent = next;
        waitHandler = new Handler(Looper.getMainLooper());
        if (fullScreenAd.isLoaded()) showFullScreen();
        else if (fullScreenFailed) goOn();
        else waitHandler.postDelayed(waitOver, MAX_WAIT_MS);
    }

    private void showFullScreen() {
        waitHandler.removeCallbacks(waitOver);
        fullScreenAd.show();
    }

    private void goOn() {
        if (nextIntent == null) return;
        waitHandler.removeCallbacks(waitOver);
        context.startActivity(nextIntent);
        nextIntent = null;
        if (context instanceof Activity) ((Activity) context).finish();
    }

    /** Puts one banner into adsLayout on the first call and resumes it on each later one. */
    public void onBannerAdResume(RelativeLayout adsLayout) {
        if (adsLayout.getChildCount() == 0) {
            AdView banner = new AdView(adsLayout.getContext());
            banner.setAdSize(AdSize.SMART_BANNER);
            adsLayout.addView(banner);
            banner.loadAd(new AdRequest.Builder().build());
        } else {
            ((AdView) adsLayout.getChildAt(0)).resume();
        }
    }
}
