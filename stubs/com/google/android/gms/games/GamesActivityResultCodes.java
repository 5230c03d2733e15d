// Stand-in for Google Play Games' GamesActivityResultCodes (not served).
package com.google.android.gms.games;

public final class GamesActivityResultCodes
{
    /** A Play Games screen returns this when the player signed out from it. */
    public static final int RESULT_RECONNECT_REQUIRED = 10001;
}
