/*
 * Stand-in for the sign-in service's helper (com.google.example.games.basegameutils). The
 * sign-in service is not rebuilt here: the helper is never signed in, and a user-initiated
 * sign-in reports failure to its activity's onSignInFailed().
 */
package com.google.example.games.basegameutils;

public class GameHelper {
    private final BaseGameActivity mActivity;

    GameHelper(BaseGameActivity activity) {
        mActivity = activity;
    }

    /** There is no automatic sign-in to limit here. */
    public void setMaxAutoSignInAttempts(int max) {
    }

    public boolean isSignedIn() {
        return false;
    }

    /**
     * Fails within this call, where the real helper reports later.
     */
    public void beginUserInitiatedSignIn() {
        mActivity.onSignInFailed();
    }
}
