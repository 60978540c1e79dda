// Stand-in for the Google Mobile Ads SDK (not served here): a listener whose methods do nothing.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdListener, this stub lacks the failure and opening callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
