// Stand-in for AdMob's InterstitialAd: ads are not rebuilt here; show() only counts the showings.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public int shown;

    public InterstitialAd(Context context) {
    }

    public void show() {
        shown++;
    }
}
