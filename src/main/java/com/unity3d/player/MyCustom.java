/*
 * Static bridge between a Unity player activity and Android services. It opens the Play Store
 * page, shares text or a screenshot, opens social pages, checks and requests camera and microphone
 * permissions, and handles Play Games sign-in with a leaderboard screen. All state is static and
 * shared. init must run first, because it stores the host activity in mHost and creates the
 * sign-in client that most methods use. Sign-in outcomes pass through onConnected and
 * onDisconnected, which keep the leaderboard client and isAlreadySignIn in step; showGameCenter
 * reads both to choose between showing leaderboards and signing in first.
 */
package com.unity3d.player;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.calvonia.mazefever.UnityPlayerActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

class MyCustom
{
		public Context context;
		
		/**
		 * Host activity stored by init; every Intent is started from it, and the permission checks
		 * run against it.
		 */
		public static UnityPlayerActivity mHost;
		
		/**
		 * Builds a market: view intent and pins it to the store activity whose package is one of
		 * the two listed names, else to the first resolver. No resolver, or a failed start, falls
		 * through to the web page below.
		 */
		public static void rateApp(String app_id)
		{
			try
			{
				Intent rateIntent = new Intent(); 
				rateIntent.setAction(Intent.ACTION_VIEW); 
				rateIntent.setData(Uri.parse("market://details?id=" + app_id));
				
				PackageManager pm = mHost.getApplicationContext().getPackageManager();
				List<ResolveInfo> packages = pm.queryIntentActivities(rateIntent, PackageManager.GET_RESOLVED_FILTER);
				
				if (!packages.isEmpty())
				{
					ResolveInfo resolveinfo = null;
					
					for (int i = 0; i < packages.size(); i++)
					{
						ResolveInfo temp = packages.get(i);
						final String pname = temp.activityInfo.applicationInfo.packageName;
						
						if (pname.equals("com.google.market") || pname.equals("com.android.vending"))
						{
							resolveinfo = packages.get(i);
							break;
						}
					}
					
					// Using the first match keeps any installed app that handles market: links in
					// play.
					if (resolveinfo == null)
						resolveinfo = packages.get(0);
					
					rateIntent.setClassName(resolveinfo.activityInfo.applicationInfo.packageName, resolveinfo.activityInfo.name);
					mHost.startActivity(rateIntent);
				}
				else
					throw new ActivityNotFoundException();
			}
			catch (ActivityNotFoundException anfe)
			{
                //The market activity was not found!
				Intent browserIntent = new Intent();
				browserIntent.setAction(Intent.ACTION_VIEW); 
				browserIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + app_id));
				// Pinned to com.android.browser; where that activity is absent, any browser opens the
				// page.
				browserIntent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
				try
				{
					mHost.startActivity(browserIntent);
				}
				catch (ActivityNotFoundException noBrowser)
				{
					browserIntent.setComponent(null);
					mHost.startActivity(browserIntent);
				}
            }
		}
		
		/**
		 * Opens a share chooser carrying message plus the app's store link. A null or empty
		 * sc_path shares plain text. An existing file is decoded, re-encoded as PNG named
		 * file_name.png and attached as a content Uri: below API 29 it is written to a screenshoot
		 * folder on external storage, and from 29 it goes through MediaStore. Exceptions are only
		 * printed.
		 */
		public static void shareApp(String message, String sc_path, String app_id, String file_name)
		{
			if (mHost == null)
				return;
			
			try
			{
				Intent share_intent = new Intent(Intent.ACTION_SEND);
				Uri screenshotUri = null;
				
				if (sc_path == null || sc_path.equals(""))
				{
					share_intent.setType("text/plain");
				}	
				else
				{
					File imageFileToShare = new File(sc_path);
                    if (imageFileToShare.exists() && imageFileToShare.isFile())
                    {
                    	Bitmap bitmap = BitmapFactory.decodeFile(sc_path);
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                        String displayName = file_name + ".png";

                        if (Build.VERSION.SDK_INT < 29)
                        {
                            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/screenshoot/");
                            f.mkdirs();
                            File fc = new File(f, displayName);
                            try (FileOutputStream fos = new FileOutputStream(fc))
                            {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                            }
                            // The authority must match a FileProvider declared for the app's
                            // package, otherwise getUriForFile throws and the share ends in the
                            // catch.
                            screenshotUri = FileProvider.getUriForFile(mHost, mHost.getApplicationContext().getPackageName() + ".fileprovider", fc);
                        }	
                        else
                        {
                            screenshotUri = saveBitmapToPicturePublicFolder(bitmap, displayName, "image/png", Bitmap.CompressFormat.PNG);
                        }
                        
                        // share intent
                        
                        share_intent.setType("image/png");
                        share_intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);					
                    }
                }
                
                // The store link is appended straight after message with no separator, in
                // text-only and image shares alike.
                message += String.format("https://play.google.com/store/apps/details?id=%s", app_id);
                                
                share_intent.putExtra(Intent.EXTRA_TEXT, message);
                // NEW_TASK goes on the inner intent; the chooser itself is started from the host
                // activity.
                share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mHost.startActivity(Intent.createChooser(share_intent, "Share")); 
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		/**
		 * Returns the path of the host's internal files directory; init must have run.
		 */
		public static String GetInterPath()
		{
			return mHost.getFilesDir().toString();
		}
		
		/**
		 * Inserts a row into the external images collection, writes the bitmap into it as
		 * compressed data at quality 100, and returns the row's content Uri for the share intent.
		 * From API 29 the row is placed by RELATIVE_PATH; earlier versions set an absolute DATA
		 * path and create the folder if it is missing.
		 */
		private static Uri saveBitmapToPicturePublicFolder(Bitmap bitmap, String displayName, String mimeType, Bitmap.CompressFormat format) throws Exception {
			ContentValues values = new ContentValues();
	
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
			values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
			
			String picturePath = getAppPicturePath();
			
			if (Build.VERSION.SDK_INT >= 29) {
				values.put(MediaStore.MediaColumns.RELATIVE_PATH, picturePath);
			} else {
				File file = new File(picturePath);
				if (!file.exists()) {
					file.mkdir();
				}
				values.put(MediaStore.Images.Media.DATA,  picturePath + displayName);
			}
	
			ContentResolver resolver = mHost.getContentResolver();
			Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			
			try (OutputStream stream = resolver.openOutputStream(uri)) {
				bitmap.compress(format, 100, stream);
				stream.flush();
			}
			
			return uri;
		}
		
		/**
		 * From API 29 this returns the Pictures directory name, used as a relative MediaStore
		 * path. Earlier versions get an absolute external-storage path ending in a slash, to which
		 * the caller appends the file name.
		 */
		private static String getAppPicturePath() {
            String value = "";
            
			if (Build.VERSION.SDK_INT < 29) {
				value = Environment.getExternalStorageDirectory().getAbsolutePath() + "/screenshoot/";
			} else {
				value = Environment.DIRECTORY_PICTURES;
			}
			
			return value;
		}
		
		public static void FaceBook(java.lang.String FacebookUrl, java.lang.String FacebookId)
		{
			try
			{				
				Uri uri = Uri.parse("fb://page/" + FacebookId);
				Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
				mHost.startActivity(myIntent);
			}
			catch (Exception e)
			{
				Uri uri = Uri.parse("https://www.facebook.com/" + FacebookUrl); 
				Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
				mHost.startActivity(myIntent);
			}
		}
		
		public static void Twitter(java.lang.String username)
		{
			try
			{
				Uri uri = Uri.parse("twitter://user?screen_name=" + username);
				Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
				mHost.startActivity(myIntent);
			}
			catch (Exception e)
			{
				Uri uri = Uri.parse("https://twitter.com/" + username);
				Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
				mHost.startActivity(myIntent);
			}
		}
		
		/**
		 * Returns 1 when the host holds the named permission and 0 for any other PermissionChecker
		 * result, the app-op denial included.
		 */
		public static int isPermissionGranted(String Permission)
		{
			if(PermissionChecker.checkSelfPermission(mHost, Permission) != PackageManager.PERMISSION_GRANTED)
			{
				return 0;
			}

			return 1;
		}
		
		//for all script!
		public static int IPCG()
		{
			// Check if the Camera permission is already available.
			if(PermissionChecker.checkSelfPermission(mHost, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
			{
				// Camera-only form of isPermissionGranted: 0 when not granted, 1 when granted.
				return 0;
			}

			return 1;
		}

		/**
		 * Asks only when the camera permission is missing, with request code 1. The user's answer
		 * reaches the host activity asynchronously and is not returned here.
		 */
		public static void RqCA()
		{
			// Check if the Camera permission is already available.
			if(PermissionChecker.checkSelfPermission(mHost, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
			{
				// Camera permission is not granted
				ActivityCompat.requestPermissions(mHost,
												  new String[]{Manifest.permission.CAMERA},
												  1);
			}
		}
		/**
		 * Opposite test order to IPCG with the same meaning: 1 when RECORD_AUDIO is granted, 0
		 * otherwise, with the outcome logged under the myTest tag.
		 */
		public static int ISMP()
		{
			// Check if the AudioRecord permission is already available.
			if(PermissionChecker.checkSelfPermission(mHost, Manifest.permission.RECORD_AUDIO)
				  == PackageManager.PERMISSION_GRANTED)
			{
				// YOU CAN RECORD AUDIO!
				Log.v("myTest", "myTest as isHaveMicrophone: " + true);
				return 1;
			}

			Log.v("myTest", "myTest as isHaveMicrophone: " + false);
			return 0;
		}

		public static void RqMP()
		{
			// Check if the AudioRecord permission is already available.
			if(PermissionChecker.checkSelfPermission(mHost, Manifest.permission.RECORD_AUDIO)
				  != PackageManager.PERMISSION_GRANTED)
			{
				// Microphone permission is not granted
				Log.v("myTest", "myTest as requestMicrophone");
				// Uses request code 1, the same code as RqCA.
				ActivityCompat.requestPermissions(mHost,
												  new String[]{Manifest.permission.RECORD_AUDIO},
												  1);
			}
		}
		
		
		//--------------------------------------------------------------------------------------
		/******************************************************
		//Google Play Game Service
		*******************************************************/
		private static final int RC_SIGN_IN = 9001;
		/**
		 * Request code used when showGameCenter starts the leaderboard screen.
		 */
		private static final int RC_UNUSED = 5001;
		private static final int RC_LEADERBOARD_UI = 9004;
		private static final String TAG = "mjsdk_PlayGame";
		
		private static GoogleApiClient mGoogleApiClient;
		/**
		 * Created in init and used for every sign-in call; a call before init dereferences null.
		 */
		private static GamesSignInClient mGamesSignInClient;
		/**
		 * Set only by onConnected while a host exists, and cleared by onDisconnected.
		 */
		private static LeaderboardsClient mLeaderboardsClient;
		/**
		 * True from onConnected until onDisconnected; showGameCenter and authenticateLocalPlayer
		 * read it to decide whether sign-in is needed.
		 */
		private static boolean isAlreadySignIn = false;
		
		
		/**
		 * Must be the first call: stores the activity, initialises the Play Games SDK for it and
		 * creates the sign-in client. It does not sign in; onResume and showGameCenter do that.
		 */
		public static void init(UnityPlayerActivity m_activity)
		{
			mHost = m_activity;
			PlayGamesSdk.initialize(mHost);
			mGamesSignInClient = PlayGames.getGamesSignInClient(mHost);
		}
		
		
		/**
		 * When isAlreadySignIn is set, asks the stored client for the all-leaderboards intent and
		 * starts it. A SIGN_IN_REQUIRED failure forces the sign-in UI; other failures are dropped.
		 * When the flag is clear, authentication is checked first. Without a host nothing happens.
		 */
		public static void showGameCenter()
		{
			if (mHost != null)
			{
				if(isAlreadySignIn)
				{
					mLeaderboardsClient.getAllLeaderboardsIntent()
						.addOnSuccessListener(new OnSuccessListener<Intent>()
						{
							@Override
							public void onSuccess(Intent intent)
							{
								mHost.startActivityForResult(intent, RC_UNUSED);
							}
						})
						.addOnFailureListener(new OnFailureListener()
						{
							@Override
							public void onFailure(@NonNull Exception e)
							{
								int status = handleException(e);
								if(status == CommonStatusCodes.SIGN_IN_REQUIRED)
								{
									authenticateLocalPlayer(true);
								}
							}
						});
				}else{
					
					// Unless the player turns out to be authenticated, the sign-in UI starts and
					// nothing else happens on this call.
					PlayGames.getGamesSignInClient(mHost).isAuthenticated().addOnCompleteListener(task ->
					{
					// A failed check counts as unauthenticated, and getResult is read only after
					// success.
					boolean isAuthenticated = task.isSuccessful() && task.getResult().isAuthenticated();
				
					 if(!isAuthenticated){
						 authenticateLocalPlayer(false);
						 return;
					 }
					 
					 // Authentication can be found before onConnected has run, for example before
					 // onResume's check completes; creating the client here gives the call below
					 // an object.
					 if(mLeaderboardsClient==null)
					 {
						  onConnected();
					 }
					 
					// On success this runs onConnected and shows the leaderboard UI.
					mLeaderboardsClient.getAllLeaderboardsIntent()
						.addOnSuccessListener(new OnSuccessListener<Intent> ()
						{
						  @Override
						  public void onSuccess(Intent intent) {
							onConnected();
							mHost.startActivityForResult(intent, RC_UNUSED);
						  }
						})
						.addOnFailureListener(new OnFailureListener()
						{
							@Override
							public void onFailure(@NonNull Exception e)
							{
								int status = handleException(e);
								if(status == CommonStatusCodes.SIGN_IN_REQUIRED)
								{
									authenticateLocalPlayer(true);
								}
							}
						});
					});
				}
			}
		}
		
		/**
		 * Maps an ApiException to its status code and anything else to 0. 0 is
		 * CommonStatusCodes.SUCCESS, never SIGN_IN_REQUIRED, so those failures trigger no sign-in.
		 */
		private static int handleException(Exception e)
		{
			int status = 0;
			if (e instanceof ApiException)
			{
				ApiException apiException = (ApiException) e;
				status = apiException.getStatusCode();
			}
			return status;
		}
		
		/**
		 * Records a sign-in only when the check succeeds and reports authenticated. Otherwise the
		 * state is left as it was, so an earlier isAlreadySignIn stays set.
		 */
		private static void signInSilently()
		{
			mGamesSignInClient.isAuthenticated().addOnCompleteListener( task ->
			{
				if (task.isSuccessful())
				{
					boolean isAuthenticated = task.getResult().isAuthenticated();
					if (isAuthenticated)
						onConnected();
				}
				else
				{
					// Player will need to sign-in explicitly using via UI.
				}
			});
		}
		  
		/**
		 * force starts the sign-in UI even when already signed in; without it, the call does
		 * nothing once isAlreadySignIn is true.
		 */
		public static void authenticateLocalPlayer(boolean force)
		{
			if(force||!isAlreadySignIn)
			{
				startSignInIntent();
			}
		}
		
		/**
		 * Shows the interactive sign-in and updates the shared state from its outcome:
		 * authenticated goes through onConnected, while a failure or refusal goes through
		 * onDisconnected.
		 */
		private static void startSignInIntent()
		{
			mGamesSignInClient.signIn().addOnCompleteListener(task ->
			{
				if (task.isSuccessful() && task.getResult().isAuthenticated())
				{
				  onConnected();
				}
				else
				{
				  onDisconnected();
				}
			});
		}
		
		/**
		 * Re-checks authentication without any UI; see signInSilently for which outcomes change
		 * state.
		 */
		public static void onResume()
		{
			signInSilently();
		}
		
		
		/**
		 * With no host set, both the leaderboard client and the flag stay unchanged.
		 */
		private static void onConnected()
		{
			if (mHost != null)
			{
				mLeaderboardsClient = PlayGames.getLeaderboardsClient(mHost);
				isAlreadySignIn = true;
			}
		}

		/**
		 * Clears both pieces of sign-in state, so the next showGameCenter goes through the
		 * authentication check again.
		 */
		private static void onDisconnected()
		{
			Log.d(TAG, "onDisconnected()");
			mLeaderboardsClient = null;
			isAlreadySignIn = false;
		}
		
		public static void callGDPRBack()
		{
			
		}
}
