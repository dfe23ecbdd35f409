/*
 * Drives the Level picker and a MainActivity round under Robolectric. Taps go through the
 * activity's dispatchTouchEvent at the pixel centres of the board's key column, and the tests then
 * inspect the board's guess, accuracy and order vectors. The result dialog is posted from a
 * background thread, so resultDialog polls the main looper until it appears. drawnTexts runs the
 * board's render loop for exactly one frame on a bitmap canvas to read the texts it drew. Score
 * checks read Engine.sharedPreferences, which splashHasRun sets before each test.
 */
package com.valbeza.numberz;

import static com.valbeza.numberz.EngineTest.assertSecretOfLevel;
import static com.valbeza.numberz.MyMenuTest.assertOpensAndFinishes;
import static com.valbeza.numberz.MyMenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import awash.eng.R;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /** Eleven guesses that miss the secret 2413. */
    private static final String ELEVEN_MISSES = "12341243132413421423143221342143231423412431";

    @Before
    public void splashHasRun() {
        Context app = RuntimeEnvironment.getApplication();
        // Fills the Engine statics that the activities read, since the tests start them directly.
        // The preferences file is the one named after the package, and isEng true selects the
        // English labels.
        Engine.sharedPreferences = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        Engine.isEng = true;
    }

    private static ActivityController<MainActivity> startRound(int level, String secret) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Engine.LEVEL, level).putExtra(Engine.CORRECT, secret);
        // setup() drives the activity through create, start and resume, so the board exists before
        // any tap.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Taps each key as a device does: a down, then an up, through the window. */
    private static void tap(MainActivity game, String keys) {
        MainActivity.ViewCanvas board = game.viewCanvas;
        for (char key : keys.toCharArray()) {
            // Digit keys sit in rows by value, so '3' is row 3. '<' is the row after range2, and
            // the tests use it to remove the last digit.
            int i = key == '<' ? board.range2 + 1 : key - '0';
            // The key column starts at 75% of the board width, and taps land at the centre of a
            // button.
            float x = board.WIDTH * 75 / 100 + board.buttonWidth / 2f;
            // Row i's centre is the top margin plus i button pitches plus half a button height.
            // For '3' that is tableVerMargin + 3 * (buttonHeight + buttonMargin) + buttonHeight /
            // 2.
            float y = board.tableVerMargin + (board.buttonHeight + board.buttonMargin) * i
                    + board.buttonHeight / 2f;
            long now = SystemClock.uptimeMillis();
            // A down and an up from the same spot make one tap, dispatched through the activity as
            // a touch from the window would be.
            game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** Waits for MainActivity's poller to post the result dialog to the main looper. */
    private static View resultDialog() throws InterruptedException {
        // Up to 500 polls of 10 ms, about five seconds, each idling the main looper so the posted
        // dialog can be shown.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
    }

    private static int image(View dialog) {
        ImageView image = dialog.findViewById(R.id.imageView1);
        // The resource the image was inflated from tells the happy picture apart from the sad one.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Runs the board's render loop for one frame on a drawable surface; returns the texts drawn. */
    private static List<String> drawnTexts(final MainActivity.ViewCanvas board) {
        final Canvas canvas = new Canvas(Bitmap.createBitmap(Engine.WIDTH, Engine.HEIGHT, Bitmap.Config.ARGB_8888));
        // The fake holder reports a valid surface and hands out the bitmap canvas.
        // unlockCanvasAndPost clears isRunning, so run() returns on this thread after its first
        // posted frame.
        board.surfaceHolder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return new Surface() {
                    @Override
                    public boolean isValid() {
                        return true;
                    }
                };
            }

            @Override
            public Canvas lockCanvas() {
                return canvas;
            }

            @Override
            public void unlockCanvasAndPost(Canvas posted) {
                board.isRunning = false;
            }
        };
        // Both flags are set before run() so the loop draws instead of exiting at once.
        board.gameOn = true;
        board.isRunning = true;
        board.run();
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        // ShadowCanvas records every drawText call in order, and the list keeps them for contains
        // checks.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void levelButtonsStartARoundWithASecretOfTheirLevel() {
        Level level = Robolectric.buildActivity(Level.class).setup().get();
        assertEquals(Engine.mediumBtnLabel_Eng, text(level, R.id.MEDIUMBUTTON));
        int[] buttons = {R.id.easybutton, R.id.MEDIUMBUTTON, R.id.HARDBUTTON};
        int[] levels = {Engine.EASY, Engine.MIDIUM, Engine.HARD};
        // Each button in turn must start MainActivity with its level and a secret valid for that
        // level.
        for (int i = 0; i < 3; i++) {
            level.findViewById(buttons[i]).performClick();
            Intent round = shadowOf(level).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), round.getComponent().getClassName());
            assertEquals(levels[i], round.getIntExtra(Engine.LEVEL, 0));
            assertSecretOfLevel(levels[i], round.getStringExtra(Engine.CORRECT));
        }
    }

    @Test
    public void levelSpeaksAmharicInTheFontAndBackOpensTheMenu() {
        // Switches to Amharic before Level is created, so its labels and font follow.
        Engine.isEng = false;
        Level level = Robolectric.buildActivity(Level.class).setup().get();
        TextView hard = level.findViewById(R.id.HARDBUTTON);
        assertEquals(Engine.hardBtnLabel_Amh, hard.getText().toString());
        // The button's typeface is loaded from this asset font.
        assertEquals("PGUNICODE1.TTF", shadowOf(hard.getTypeface()).getFontDescription().getFamilyName());

        level.onBackPressed();
        assertOpensAndFinishes(level, MyMenu.class);
    }

    @Test
    public void keysBuildScoredGuessesAndTwelveMissesLose() throws InterruptedException {
        MainActivity game = startRound(Engine.EASY, "2413").get();
        MainActivity.ViewCanvas board = game.viewCanvas;
        // The second 3 is rejected as a repeat: the guess stays "13" and the flag and repeatedNum
        // record the offending digit.
        tap(game, "133");
        assertEquals("13", board.currentGuess.toString());
        assertTrue(board.repeated);
        assertEquals(3, board.repeatedNum);
        tap(game, "<");
        assertEquals("1", board.currentGuess.toString());

        // "1423" against 2413 shares all four digits and has 4 and 3 in place, giving accuracy 4
        // and order 2. The first guess is stored at index 1, a chance is used (12 to 11), and the
        // current guess is cleared.
        tap(game, "423");
        assertEquals("1423", board.guessVector.get(1).toString());
        assertEquals("4", board.accuracyVector.get(1));
        assertEquals("2", board.orderVector.get(1));
        assertEquals(11, board.leftChances);
        assertEquals("", board.currentGuess.toString());

        // Dropping the first of the eleven misses leaves ten, and 3124 adds an eleventh. With 1423
        // that makes twelve guesses, which ends the round lost.
        tap(game, ELEVEN_MISSES.substring(4) + "3124");
        assertTrue(game.lose);
        View dialog = resultDialog();
        // The lost dialog reveals the secret.
        assertEquals("2413", text(dialog, R.id.textView2));
        assertEquals(R.drawable.sad, image(dialog));
    }

    @Test
    public void fourInPlaceWinAlsoOnTheTwelfthGuess() throws InterruptedException {
        MainActivity game = startRound(Engine.EASY, "2413").get();
        // Eleven misses use eleven chances, and the twelfth guess is right, so the win counts even
        // on the last chance.
        tap(game, ELEVEN_MISSES + "2413");
        assertTrue(game.won);
        assertFalse(game.lose);
        View dialog = resultDialog();
        assertEquals("2413", text(dialog, R.id.textView2));
        assertEquals(R.drawable.happy, image(dialog));
        // An EASY win adds nothing: the score line is hidden and the stored score stays 0.
        assertEquals(View.GONE, dialog.findViewById(R.id.score_textView3).getVisibility());
        assertEquals(0, Engine.sharedPreferences.getInt(Engine.scoreKey, 0));
        // The board shows the win panel too.
        List<String> texts = drawnTexts(game.viewCanvas);
        assertTrue(texts.toString(), texts.contains("*2413*"));
        assertTrue(texts.toString(), texts.contains("YOU WON"));
    }

    @Test
    public void aMediumWinAddsFiveAndReplayStartsANewRoundOfTheLevel() throws InterruptedException {
        Engine.sharedPreferences.edit().putInt(Engine.scoreKey, 20).commit();
        // Starting from a stored score of 20, a MIDIUM win should show and store 25.
        MainActivity game = startRound(Engine.MIDIUM, "5716").get();
        tap(game, "5716");
        View dialog = resultDialog();
        assertEquals(R.drawable.happy, image(dialog));
        assertEquals("[[25]]", text(dialog, R.id.score_textView3));
        assertEquals(25, Engine.sharedPreferences.getInt(Engine.scoreKey, 0));

        // Replay finishes this round and starts a new one with the same level and a fresh secret.
        dialog.findViewById(R.id.replay_button1).performClick();
        Intent replay = assertOpensAndFinishes(game, MainActivity.class);
        assertEquals(Engine.MIDIUM, replay.getIntExtra(Engine.LEVEL, 0));
        assertSecretOfLevel(Engine.MIDIUM, replay.getStringExtra(Engine.CORRECT));
    }

    @Test
    public void aHardWinAddsTenAndBackOpensTheMenu() throws InterruptedException {
        Engine.sharedPreferences.edit().putInt(Engine.scoreKey, 20).commit();
        MainActivity game = startRound(Engine.HARD, "0958").get();
        tap(game, "0958");
        View dialog = resultDialog();
        // A HARD win adds ten, so 20 becomes 30.
        assertEquals("[[30]]", text(dialog, R.id.score_textView3));

        dialog.findViewById(R.id.back_button1).performClick();
        assertOpensAndFinishes(game, MyMenu.class);
    }

    @Test
    public void pauseAndResumeKeepTheGuessesAndTheChancesLeft() {
        ActivityController<MainActivity> round = startRound(Engine.HARD, "0958");
        MainActivity.ViewCanvas board = round.get().viewCanvas;
        // Twelve key taps form three HARD guesses, 0123, 4567 and 8901, at indices 1 to 3, leaving
        // 9 chances.
        tap(round.get(), "012345678901");
        // The guesses and chances must survive a pause and resume, and the next frame shows the
        // count.
        round.pause().resume();
        assertEquals("0123", board.guessVector.get(1).toString());
        assertEquals("8901", board.guessVector.get(3).toString());
        assertEquals(9, board.leftChances);
        assertTrue(drawnTexts(board).contains("9 CHANCES LEFT"));
    }

    @Test
    public void leavingARoundEndsItsThreadsAndShowsNoResult() throws InterruptedException {
        // Threads that exist before the round are excluded, so only threads the round started are
        // checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> round = startRound(Engine.EASY, "2413");
        tap(round.get(), "1234");
        // finish() is called first so that the lifecycle steps that follow see a finishing
        // activity.
        round.get().finish();
        round.pause().stop().destroy();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                // A new thread running code in any nested class of MainActivity must end within a
                // second of destroy.
                if (!before.contains(thread.getKey())
                        && frame.getClassName().startsWith(MainActivity.class.getName() + "$")) {
                    thread.getKey().join(1000);
                    assertFalse(frame.toString(), thread.getKey().isAlive());
                    break;
                }
            }
        }
        // After the threads end, idling the looper runs anything they posted; no result dialog may
        // appear for an unfinished round.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
