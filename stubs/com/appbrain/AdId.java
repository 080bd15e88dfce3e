// Stand-in for the AppBrain ad SDK, which is not rebuilt here: the ad placements.
package com.appbrain;

public enum AdId {
    EXIT
}
