// Stand-in for the AppBrain ad SDK, which is not rebuilt here: it loads no ads.
package com.appbrain;

import android.content.Context;

public class AppBrain {

    public static void init(Context context) {
    }
}
