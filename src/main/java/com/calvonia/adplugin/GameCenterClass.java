/*
 * Keeps one Google Play Games session: init stores the activity and the sign-in client that the
 * other calls use. Sign-in outcomes go to onConnected, which creates the leaderboards and
 * achievements clients, or to onDisconnected, which clears them. Every score, achievement and
 * screen call checks those clients first; the three show calls start a sign-in instead when the
 * clients are null. Screens open through showIntent, which turns the client's Intent task into
 * startActivityForResult on the stored activity.
 */
package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Google Play Games for AdPlugIn: sign-in, leaderboards and achievements. The leaderboards and
 * achievements clients are set only while the player is signed in.
 */
public class GameCenterClass {
	/**
	 * Request codes sent with startActivityForResult; onActivityResult here never looks at the
	 * request code.
	 */
	private static final int RC_UNUSED = 5001;
	private static final int RC_LEADERBOARD_UI = 9004;
	private static final String TAG = "AdPlugInGameCenter";
	private static GameCenterClass instance = null;

	private Activity currentactivity;
	private GamesSignInClient signInClient;
	private LeaderboardsClient leaderboardsClient;
	private AchievementsClient achievementsClient;

	public static GameCenterClass getInstance() {
		if (instance == null)
			instance = new GameCenterClass();
		return instance;
	}

	public void init(Activity activity) {
		currentactivity = activity;
		PlayGamesSdk.initialize(activity);
		signInClient = PlayGames.getGamesSignInClient(activity);
	}

	public void authenticateLocalPlayer() {
		// Interactive sign-in. getResult is read only after isSuccessful, and a failed task or an
		// unauthenticated result both clear the clients.
		signInClient.signIn().addOnCompleteListener(task -> {
			if (task.isSuccessful() && task.getResult().isAuthenticated())
				onConnected();
			else
				onDisconnected();
		});
	}

	// Signs in without UI when the player is already signed in to Play Games.
	public void onGameCenterStart() {
		// Only an authenticated result connects; a false result or a failed check leaves the
		// clients as they were.
		signInClient.isAuthenticated().addOnSuccessListener(result -> {
			if (result.isAuthenticated())
				onConnected();
		});
	}

	public void onGameCenterStop() {
		onDisconnected();
	}

	/**
	 * Only RESULT_RECONNECT_REQUIRED is acted on; dropping the clients makes the next show call
	 * sign in again.
	 */
	public void onActivityResult(int request, int response, Intent data) {
		if (response == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED)
			onDisconnected();
	}

	/**
	 * The score goes to the leaderboard whose id is chcat; it is dropped while the player is not
	 * signed in.
	 */
	public void submitScoreToCatagory(int score, String chcat) {
		if (leaderboardsClient != null)
			leaderboardsClient.submitScore(chcat, score);
	}

	public void showLeaderboard(String chcat) {
		if (leaderboardsClient != null)
			showIntent(leaderboardsClient.getLeaderboardIntent(chcat), RC_LEADERBOARD_UI);
		else
			authenticateLocalPlayer();
	}

	public void showGameCenter() {
		if (leaderboardsClient != null)
			showIntent(leaderboardsClient.getAllLeaderboardsIntent(), RC_UNUSED);
		else
			authenticateLocalPlayer();
	}

	public void reportAchievement(String identifier) {
		if (achievementsClient != null)
			achievementsClient.unlock(identifier);
	}

	/**
	 * step is added to the achievement's progress as given.
	 */
	public void reportAchievementIncrement(String identifier, int step) {
		if (achievementsClient != null)
			achievementsClient.increment(identifier, step);
	}

	public void showAchievements() {
		if (achievementsClient != null)
			showIntent(achievementsClient.getAchievementsIntent(), RC_UNUSED);
		else
			authenticateLocalPlayer();
	}

	// Starts a Play Games screen; a SIGN_IN_REQUIRED failure asks for sign-in again.
	private void showIntent(Task<Intent> task, final int requestcode) {
		task.addOnSuccessListener(new OnSuccessListener<Intent>() {
			@Override
			public void onSuccess(Intent intent) {
				currentactivity.startActivityForResult(intent, requestcode);
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				Log.d(TAG, "show failed: " + e);
				// Only SIGN_IN_REQUIRED retries sign-in; any other failure is just logged.
				if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED)
					authenticateLocalPlayer();
			}
		});
	}

	/**
	 * Both clients are built for the activity stored by init.
	 */
	private void onConnected() {
		leaderboardsClient = PlayGames.getLeaderboardsClient(currentactivity);
		achievementsClient = PlayGames.getAchievementsClient(currentactivity);
	}

	private void onDisconnected() {
		leaderboardsClient = null;
		achievementsClient = null;
	}
}
