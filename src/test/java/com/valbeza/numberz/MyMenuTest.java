/*
 * Drives MyMenu under Robolectric. openMenu saves the language in the package-named preferences
 * before the menu is created, and the tests check labels, font and radio state, then each button's
 * effect. The text and assertOpensAndFinishes helpers are also used by GameTest and SplashTest.
 * Language changes and the exit dialog's Yes are checked through Engine.sharedPreferences, read
 * after a menu has been created.
 */
package com.valbeza.numberz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import awash.eng.R;

@RunWith(RobolectricTestRunner.class)
public class MyMenuTest {

    private static MyMenu openMenu(boolean eng) {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the menu reads the chosen language as it is created.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(Engine.isEng_Key, eng).commit();
        return Robolectric.buildActivity(MyMenu.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Asserts that the activity started the given one and is finishing; returns the intent. */
    static Intent assertOpensAndFinishes(Activity from, Class<?> to) {
        // Reads the next intent the activity started and requires it to target the given class.
        // The caller must also be finishing, so the new screen replaces it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return next;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void labelsAndRadioFollowTheSavedLanguage() {
        // Built without saving a language first, the menu is expected to come up in English.
        MyMenu eng = Robolectric.buildActivity(MyMenu.class).setup().get();
        assertEquals("Play", text(eng, R.id.playbutton));
        assertEquals("Achievements", text(eng, R.id.achievementbutton));
        assertEquals(R.id.eng_radio0,
                ((RadioGroup) eng.findViewById(R.id.language_radioGroup1)).getCheckedRadioButtonId());

        MyMenu amh = openMenu(false);
        assertEquals("ጨዋታ", text(amh, R.id.playbutton));
        assertEquals("እርዳታ", text(amh, R.id.helpbutton));
        // assertSame requires the exact Typeface instance held in FontTextView.FONT_NAME on
        // Amharic labels.
        assertSame(FontTextView.FONT_NAME, ((TextView) amh.findViewById(R.id.playbutton)).getTypeface());
        assertEquals(R.id.amh_radio1,
                ((RadioGroup) amh.findViewById(R.id.language_radioGroup1)).getCheckedRadioButtonId());
        // Checking the saved radio at start does not restart the menu.
        assertNull(shadowOf(amh).getNextStartedActivity());
        assertFalse(amh.isFinishing());
    }

    @Test
    public void checkingALanguageStoresItAndRestartsTheMenuInIt() {
        MyMenu menu = openMenu(true);
        ((RadioGroup) menu.findViewById(R.id.language_radioGroup1)).check(R.id.amh_radio1);
        assertFalse(Engine.sharedPreferences.getBoolean(Engine.isEng_Key, true));
        Intent restart = assertOpensAndFinishes(menu, MyMenu.class);
        // filterEquals compares action, data, type, component and categories, ignoring extras.
        assertTrue(restart.filterEquals(menu.getIntent()));

        MyMenu amh = Robolectric.buildActivity(MyMenu.class, restart).setup().get();
        assertEquals("ድጋፍ", text(amh, R.id.ratebutton));
        ((RadioGroup) amh.findViewById(R.id.language_radioGroup1)).check(R.id.eng_radio0);
        assertTrue(Engine.sharedPreferences.getBoolean(Engine.isEng_Key, false));
    }

    @Test
    public void playOpensLevelAndFinishesTheMenu() {
        MyMenu menu = openMenu(true);
        // Play opens Level and finishes the menu.
        menu.findViewById(R.id.playbutton).performClick();
        assertOpensAndFinishes(menu, Level.class);
    }

    @Test
    public void rateOpensTheStorePageOrSaysItFailed() {
        MyMenu menu = openMenu(true);
        // Rate opens the store page for the package through an ACTION_VIEW market URI.
        menu.findViewById(R.id.ratebutton).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=awash.eng", store.getDataString());

        // With no store app to take the intent, the failure dialog shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.findViewById(R.id.ratebutton).performClick();
        assertTrue(shadowOf(latestDialog()).getMessage().toString().startsWith("Failed to Rate."));
    }

    @Test
    public void helpShowsTheTextOfTheSavedLanguage() {
        // The English help uses the dialog's title and message.
        openMenu(true).findViewById(R.id.helpbutton).performClick();
        ShadowAlertDialog eng = shadowOf(latestDialog());
        assertEquals("How to Play", eng.getTitle().toString());
        assertEquals(Engine.helpTextEng, eng.getMessage().toString());

        // The Amharic help text is in a custom view, read through its help_text view.
        openMenu(false).findViewById(R.id.helpbutton).performClick();
        AlertDialog amh = latestDialog();
        assertTrue(amh.isShowing());
        assertEquals(Engine.helpTextAmh, text(shadowOf(amh).getView(), R.id.help_text));
    }

    @Test
    public void backOpensTheExitDialogWhoseNoDismissesAndYesResetsTheScore() {
        // The Amharic exit dialog is checked only for its prompt text.
        openMenu(false).onBackPressed();
        assertEquals("በእርግጥ መዝጋት ይፈልጋሉ?", text(shadowOf(latestDialog()).getView(), R.id.exitTV));

        MyMenu menu = openMenu(true);
        menu.onBackPressed();
        AlertDialog no = latestDialog();
        assertEquals("Are you sure you want to exit?", text(shadowOf(no).getView(), R.id.exitTV));
        // No only dismisses: the dialog closes and the process is not killed.
        shadowOf(no).getView().findViewById(R.id.exit_no_BTN).performClick();
        assertFalse(no.isShowing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // A stored score of 35 lets the test see that Yes sets it back to 0 before killing the
        // process.
        Engine.sharedPreferences.edit().putInt(Engine.scoreKey, 35).commit();
        menu.onBackPressed();
        shadowOf(latestDialog()).getView().findViewById(R.id.exit_yes_BTN).performClick();
        assertEquals(0, Engine.sharedPreferences.getInt(Engine.scoreKey, -1));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void engineDialogHelpersShowTheirTexts() {
        MyMenu menu = openMenu(true);
        // showTextDialog places its text in the product_name view of a custom layout.
        Engine.showTextDialog(menu, "About Numberz");
        assertEquals("About Numberz", text(shadowOf(latestDialog()).getView(), R.id.product_name));

        // showExitDialog uses a standard message with Yes and No buttons.
        Engine.showExitDialog(menu);
        AlertDialog exit = latestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
        assertEquals("Yes", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The looper is idled so the dismiss that No triggers takes effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
    }
}
