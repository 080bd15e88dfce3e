// Stand-in for the AppBrain ad SDK, which is not rebuilt here: it never has an ad to show.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class InterstitialBuilder {

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setFinishOnExit(Activity activity) {
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        return this;
    }

    // No ad is ever loaded, so nothing is shown and the caller goes on as without ads.
    public boolean show(Context context) {
        return false;
    }
}
