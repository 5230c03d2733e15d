// Stand-in for Google Play Games' achievements client (not served): keeps unlocked achievements and steps; the UI is a plain intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AchievementsClient
{
    public static final Set<String> unlocked = new HashSet<String>();
    /** Steps added so far to each incremental achievement. */
    public static final Map<String, Integer> steps = new HashMap<String, Integer>();

    public Task<Intent> getAchievementsIntent()
    {
        return GamesSignInClient.whenSignedIn(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }

    public void unlock(String id)
    {
        unlocked.add(id);
    }

    public void increment(String id, int numSteps)
    {
        Integer now = steps.get(id);
        steps.put(id, (now == null ? 0 : now) + numSteps);
    }
}
