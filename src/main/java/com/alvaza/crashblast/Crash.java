/*
 * Loads one interstitial ad 90 seconds after setup and displays it as soon as loading completes.
 * The caller must assign mInterstitialAd before InitialinterstitialAd, which sets the unit id from
 * resources and posts a delayed message; the handler then runs startInterestialAd, and its
 * listener calls displayInterstitial on load.
 */
package com.alvaza.crashblast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Crash {
    public InterstitialAd mInterstitialAd;
    public void InitialinterstitialAd(Context context){
        mInterstitialAd.setAdUnitId(context.getString(R.string.MediaMob));

        // load the interstitial after a delay
        new Handler(){
            // The message code 1 is never read, so any message delivered to this handler triggers
            // the load.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                startInterestialAd();
            }
        }.sendEmptyMessageDelayed(1,90000);
    }

    public void startInterestialAd() {
            final AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
    }

    public void displayInterstitial() {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
    }
}
