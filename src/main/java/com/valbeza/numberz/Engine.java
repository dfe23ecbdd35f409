/*
 * Holds the game's shared static state and helpers: the preference handle, screen size, language
 * flag, text for both languages, dialogs, Paint factories, drawing shortcuts, secret-number
 * generation and guess scoring. Level draws a four-digit secret with getEasyArray, getMediumArray
 * or getHardArray and turns it into text with getString. getAccuracy and getOrder then score a
 * guess string against that text. WIDTH, HEIGHT, sharedPreferences and isEng are read here but
 * never assigned in this file, so the paint sizes, the screen rect, the language choice and the
 * exit dialog all depend on them being set first.
 */
package com.valbeza.numberz;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import awash.eng.R;

import java.util.Random;

public class Engine {
    /**
     * The exit dialog's Yes handler dereferences this, so it must be assigned before that button
     * is pressed.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Screen size in pixels; text sizes and getFullScreenRect scale from these, and they stay 0
     * until assigned.
     */
    public static int WIDTH, HEIGHT;
    /**
     * Bundle keys under which Level passes the secret answer string and the difficulty value to
     * MainActivity.
     */
    public static String CORRECT = "CORRECT";
    public static String LEVEL = "LEVEL";
    /**
     * Difficulty values sent as the LEVEL extra; the digit ranges are fixed inside each get*Array
     * method, not derived from these numbers.
     */
    public static int EASY = 8;
    public static int MIDIUM = 11;
    public static int HARD = 13;
    public static String tag = "xxx";
    /**
     * Preference key for the stored score; the custom exit dialog writes 0 under it.
     */
    public static String scoreKey = "jiwae63474rwguqr1bui37p2";
    /**
     * The frame delay in milliseconds used by sleep().
     */
    public static int FRAME_DELAY = 16;

    /**
     * When true, English text and the default typeface are used; when false, Amharic text with the
     * PGUNICODE1.TTF asset font.
     */
    public static boolean isEng;
    public static String isEng_Key = "a7809sdf6h980ashdsda4";

    public static String leaderBoardID = "YOUR_LEADERBOARD_ID";
    public static String[] achievementIds = {"YOUR_ACHIEVEMENT_ID_1", "YOUR_ACHIEVEMENT_ID_2", "YOUR_ACHIEVEMENT_ID_3", "YOUR_ACHIEVEMENT_ID_4", "YOUR_ACHIEVEMENT_ID_5"};

    public static String helpTextAmh = "አራት የተለያዩ ቁጥሮችን በማስገባት ትክክለኛውን መልስ እወቁ:: ትክክለኛ ቁጥር( ትክክለኛነት) ያገኙት የቁጥር ብዛት ሲሆን ቁጥር አቀማመጥ ደግሞ ያገኙት ትክክለኛ የቁጥር ቦታ ነው::";
    public static String helpTextEng = "Guess the hidden number wisely!\nAccuracy is the number of digits you got correct.\nOrder is the number of digits you correctly placed.";

    public static String easyBtnLabel_Eng = "Easy (practice)";
    public static String easyBtnLabel_Amh = "ቀላል (ልምምድ)";
    public static String mediumBtnLabel_Eng = "Medium (+5 pts)";
    public static String mediumBtnLabel_Amh = "መካከለኛ (+5 ነጥብ)";
    public static String hardBtnLabel_Eng = "Hard (+10 pts)";
    public static String hardBtnLabel_Amh = "ከባድ (+10 ነጥብ)";
    public static String aboutTextEng = "Numberz v1.0\nAlex Sample\nalex.sample@example.com";
    public static String aboutTextAmh = "ነምበርዝ v1.0\nAlex Sample\nalex.sample@example.com";
    public static String startEng = "Play";
    public static String languageEng = "Amharic";
    public static String aboutEng = "About";
    public static String exitEng = "Exit";
    public static String instructionsEng = "Help";

    public static String startAmh = "ጨዋታ";
    public static String languageAmh = "እንግሊዘኛ";
    public static String aboutAmh = "ስለ";
    public static String exitAmh = "መዝጊያ";
    public static String instructionsAmh = "እርዳታ";

    /**
     * Opens the store page for this package through a market: URI. FLAG_ACTIVITY_NEW_TASK lets the
     * call work with a non-Activity context. If no installed app handles the URI, startActivity
     * throws ActivityNotFoundException and an OK dialog is shown instead.
     */
    public static void rate(Context context) {
        String link = "market://details?id=" + context.getPackageName();
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ShowDialogOk(context, "Failed to Rate. Please Check your network connection and try again.");
        }
    }

    /**
     * Shows a message with one Ok button that only cancels the dialog.
     */
    private static void ShowDialogOk(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Inflates R.layout.exit and fills its label and two buttons in the current language before
     * wiring them.
     */
    public static void showExitCustomDialog(final Context context) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View viewDialog = factory.inflate(R.layout.exit, null);
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(context);
        builderDialog.setView(viewDialog);
        TextView exitTV = (TextView) viewDialog.findViewById(R.id.exitTV);
        final Button yes = (Button) viewDialog.findViewById(R.id.exit_yes_BTN);
        Button no = (Button) viewDialog.findViewById(R.id.exit_no_BTN);
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "PGUNICODE1.TTF");
        if (isEng) {
            exitTV.setTypeface(Typeface.DEFAULT);
            yes.setTypeface(Typeface.DEFAULT);
            no.setTypeface(Typeface.DEFAULT);
            exitTV.setText("Are you sure you want to exit?");
            yes.setText("Yes");
            no.setText("No");

        } else {
            exitTV.setTypeface(custom_font);
            yes.setTypeface(custom_font);
            no.setTypeface(custom_font);
            exitTV.setText("በእርግጥ መዝጋት ይፈልጋሉ?");
            yes.setText("አዎ");
            no.setText("አይ");
        }
        final AlertDialog alert = builderDialog.create();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // commit() writes synchronously, so the score is reset to 0 in storage before
                // killProcess ends the app; an asynchronous apply() might not finish in time.
                sharedPreferences.edit().putInt(Engine.scoreKey, 0).commit();
                MyMenu.isShown=true;
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    public static Bitmap decodeBitmap(int resID, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resID);
    }

    /**
     * Plain-dialog version of the exit prompt: Yes kills the process without touching the stored
     * score, and No dismisses the dialog.
     */
    public static void showExitDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Shows title in black in the list_item layout's text view; the dialog has no buttons, so it
     * closes only by being cancelled.
     */
    public static void showTextDialog(Context context, String title) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View viewDialog = factory.inflate(R.layout.list_item, null);
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(context);
        builderDialog.setView(viewDialog);
        TextView productName = (TextView) viewDialog.findViewById(R.id.product_name);
        productName.setTextColor(Color.BLACK);
        productName.setText(title);
        AlertDialog alert = builderDialog.create();
        alert.show();
    }

    /**
     * Spans the whole screen from the origin, and is empty while WIDTH and HEIGHT are still 0.
     */
    public static Rect getFullScreenRect() {
        return new Rect(0, 0, Engine.WIDTH, Engine.HEIGHT);
    }

    public static Paint getNotificationsPaint(int color, Context context) {
        Paint notificationsPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);

        // Text size is 4% of screen width using integer math: WIDTH 720 gives 720*4/100 = 28, with
        // the .8 dropped. Multiplying first keeps the precision that 4/100 alone, which is 0,
        // would lose.
        notificationsPaint.setTextSize(Engine.WIDTH * 4 / 100);
        notificationsPaint.setColor(color);
        notificationsPaint.setTextAlign(Paint.Align.CENTER);
        notificationsPaint.setStyle(Paint.Style.FILL);
        return notificationsPaint;
    }

    public static Paint getTableTextPaint(Context context) {
        Paint textPaint = new Paint();
        textPaint.setColor(Color.YELLOW);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 5% of the width, so 36 on a 720-pixel screen.
        textPaint.setTextSize(Engine.WIDTH * 5 / 100);
        return textPaint;
    }

    public static Paint getTablePaint() {
        Paint tablePaint = new Paint();
        tablePaint.setColor(Color.RED);
        tablePaint.setStyle(Paint.Style.STROKE);
        return tablePaint;
    }

    public static Paint getButtonBGPaint() {
        Paint buttonBGPaint = new Paint();
        buttonBGPaint.setColor(Color.GRAY);
        buttonBGPaint.setStyle(Paint.Style.FILL);
        return buttonBGPaint;
    }

    public static Paint getButtonTextPaint(int color) {
        Paint tablePaint = new Paint();
        tablePaint.setColor(color);
        // 10% of the width, so 72 on a 720-pixel screen.
        tablePaint.setTextSize(Engine.WIDTH * 10 / 100);
        tablePaint.setTextAlign(Paint.Align.CENTER);
        return tablePaint;
    }

    /**
     * Draws a filled pie wedge, because useCenter is true, inside the oval bounded by the given
     * corners. start and sweep are in degrees, with 0 at three o'clock and positive angles running
     * clockwise.
     */
    public static void fillArc(Canvas canvas, float x1, float y1, float x2,
                               float y2, int start, int sweep, int color) {
        RectF rectF = new RectF(x1, y1, x2, y2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawArc(rectF, start, sweep, true, paint);
    }

    /**
     * Fills a rectangle whose corners are rounded with radii rx and ry.
     */
    public static void fillRoundRect(Canvas canvas, float x1, float y1, float x2,
                                     float y2, int rx, int ry, int color) {
        RectF rectF = new RectF(x1, y1, x2, y2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, rx, ry, paint);
    }

    /**
     * Counts every index pair (i, j) where a guess digit equals an answer digit. When the four
     * answer digits are distinct, this is the number of guess digits found anywhere in the answer:
     * 1234 against 4213 gives 4. A digit repeated in the guess is counted once per occurrence.
     * Both strings need at least four characters, or charAt throws
     * StringIndexOutOfBoundsException.
     */
    public static int getAccuracy(String userGuessLine, String correctA) {
        int acc = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (userGuessLine.charAt(i) == correctA.charAt(j)) ++acc;
            }
        }
        return acc;
    }

    /**
     * Counts positions where guess and answer hold the same digit: 1234 against 4213 matches only
     * at index 1, giving 1. The result never exceeds getAccuracy for the same strings, because
     * each positional match is also one of the pairs counted there.
     */
    public static int getOrder(String userGuessLine, String correctA) {
        int ord = 0;
        for (int i = 0; i < 4; i++) {
            if (userGuessLine.charAt(i) == correctA.charAt(i)) {
                ++ord;
            }
        }
        return ord;
    }

    public static int[] getEasyArray() {
        int[] array = new int[4];
        Random r = new Random();
        // The zero-filled array fails the distinctness test, so the loop runs at least once. Each
        // pass redraws all four digits from 1 to 4 and repeats until no two are equal, so the
        // result is always an ordering of 1, 2, 3 and 4. Only 24 of the 256 possible draws pass,
        // about 10.7 passes on average.
        while (array[0] == array[1] ||
                array[0] == array[2] ||
                array[0] == array[3] ||
                array[1] == array[2] ||
                array[1] == array[3] ||
                array[2] == array[3]) {
            for (int i = 0; i < array.length; i++) {
                r.nextInt();
                array[i] = r.nextInt(4) + 1;
            }
        }
        return array;
    }

    public static int[] getMediumArray() {
        int[] array = new int[4];
        Random r = new Random();
        // Same redraw-until-distinct loop with digits 1 to 7. Each draw sleeps 50 ms on the
        // calling thread, so one pass takes at least 200 ms. 840 of the 2401 possible draws pass,
        // about 2.9 passes on average.
        while (array[0] == array[1] ||
                array[0] == array[2] ||
                array[0] == array[3] ||
                array[1] == array[2] ||
                array[1] == array[3] ||
                array[2] == array[3]) {
            for (int i = 0; i < array.length; i++) {
                r.nextInt();
                array[i] = r.nextInt(7) + 1;

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    public static int[] getHardArray() {
        // The explicit zeros make the first test true, which forces at least one pass.
        int[] array = {0, 0, 0, 0};
        Random r = new Random();

        while (array[0] == array[1] ||
                array[0] == array[2] ||
                array[0] == array[3] ||
                array[1] == array[2] ||
                array[1] == array[3] ||
                array[2] == array[3]) {
            for (int i = 0; i < array.length; i++) {
                r.nextInt();
                // Digits range from 0 to 9, so the answer may start with 0. 5040 of the 10000
                // possible draws are distinct, about 2 passes on average, each with at least 200
                // ms of sleeping.
                array[i] = r.nextInt(10);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    /**
     * Joins the ints as decimal text with no separator: {0, 3, 7, 2} gives "0372", keeping the
     * leading zero that parsing to an int would lose. A value above 9 would add more than one
     * character.
     */
    public static String getString(int[] arr) {
        StringBuffer str = new StringBuffer("");
        for (int i = 0; i < arr.length; i++) {
            str.append(arr[i]);
        }
        return str.toString();
    }

    /**
     * Pauses the calling thread for FRAME_DELAY, which at 16 ms allows about 60 pauses per second.
     * An interrupt is caught and printed, and the thread's interrupted status is left cleared.
     */
    public static void sleep() {
        try {
            Thread.sleep(FRAME_DELAY);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /**
     * Works like sleep() with a duration chosen by the caller; a negative value makes Thread.sleep
     * throw IllegalArgumentException, which is not caught here.
     */
    public static void sleep(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the given score plus five.
     */
    public static int addFive(int score) {
        return (score + 5);
    }


}
