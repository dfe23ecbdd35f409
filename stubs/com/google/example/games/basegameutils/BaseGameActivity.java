/*
 * Stand-in for the sign-in service's base activity (com.google.example.games.basegameutils).
 * The sign-in service is not rebuilt here: the game helper is never signed in, and a
 * user-initiated sign-in reports failure to onSignInFailed().
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

/**
 * Unlike the real base activity, no lifecycle call (onCreate, onStart, onStop) reaches the helper.
 */
public abstract class BaseGameActivity extends Activity {
    private GameHelper mHelper;

    /** Subclasses call this before super.onCreate, so the helper is made on first use. */
    public GameHelper getGameHelper() {
        if (mHelper == null) {
            mHelper = new GameHelper(this);
        }
        return mHelper;
    }

    protected boolean isSignedIn() {
        return getGameHelper().isSignedIn();
    }

    protected void beginUserInitiatedSignIn() {
        getGameHelper().beginUserInitiatedSignIn();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
