// Stand-in for Google Play Games' sign-in client (not served): signIn() signs the player in; not signed in, tasks fail with SIGN_IN_REQUIRED.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient
{
    /** Whether the player is signed in to Play Games on this device. */
    public static boolean signedIn = false;

    public Task<AuthenticationResult> isAuthenticated()
    {
        return whenSignedIn(new AuthenticationResult(true));
    }

    public Task<AuthenticationResult> signIn()
    {
        signedIn = true;
        return Tasks.forResult(new AuthenticationResult(true));
    }

    static <T> Task<T> whenSignedIn(T result)
    {
        if (signedIn)
            return Tasks.forResult(result);
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
