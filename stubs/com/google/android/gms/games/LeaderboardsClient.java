// Stand-in for Google Play Games' leaderboards client (not served): keeps submitted scores; the UIs are plain intents.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient
{
    /** The last score submitted to each leaderboard. */
    public static final Map<String, Long> scores = new HashMap<String, Long>();

    public Task<Intent> getAllLeaderboardsIntent()
    {
        return GamesSignInClient.whenSignedIn(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId)
    {
        return GamesSignInClient.whenSignedIn(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }

    public void submitScore(String leaderboardId, long score)
    {
        scores.put(leaderboardId, score);
    }
}
