// Stand-in for Google Play Games' PlayGames entry point (not served); hands out the stand-in clients.
package com.google.android.gms.games;

import android.app.Activity;

public class PlayGames
{
    public static GamesSignInClient getGamesSignInClient(Activity activity)
    {
        return new GamesSignInClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity)
    {
        return new LeaderboardsClient();
    }

    public static AchievementsClient getAchievementsClient(Activity activity)
    {
        return new AchievementsClient();
    }
}
