/*
 * Shows the difficulty-choice screen with three labels in the current language. A tap on a label
 * generates a secret four-digit string with the matching Engine generator. It then starts
 * MainActivity with that string and the level value as extras. Back returns to MyMenu and finishes
 * this screen.
 */
package com.valbeza.numberz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import awash.eng.R;

public class Level extends Activity {
    TextView easy, medium, hard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so it runs ahead of even
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // init needs the inflated layout, and addOnClickListeners needs the views that init found,
        // so these three calls must stay in this order.
        setContentView(R.layout.level);
        init();
        addOnClickListeners();
    }

    private void init() {
        easy = (TextView) findViewById(R.id.easybutton);
        medium = (TextView) findViewById(R.id.MEDIUMBUTTON);
        hard = (TextView) findViewById(R.id.HARDBUTTON);

        if (Engine.isEng) {
            easy.setText(Engine.easyBtnLabel_Eng);
            medium.setText(Engine.mediumBtnLabel_Eng);
            hard.setText(Engine.hardBtnLabel_Eng);
        } else {
            // Amharic labels need the asset font; English labels keep the views' default typeface.
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "PGUNICODE1.TTF");
            easy.setTypeface(custom_font);
            medium.setTypeface(custom_font);
            hard.setTypeface(custom_font);

            easy.setText(Engine.easyBtnLabel_Amh);
            medium.setText(Engine.mediumBtnLabel_Amh);
            hard.setText(Engine.hardBtnLabel_Amh);
        }

    }

    private void addOnClickListeners() {
        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goToGame(Engine.getString(Engine.getEasyArray()), Engine.EASY);
            }
        });
        medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getMediumArray and getHardArray sleep at least 200 ms on the UI thread before
                // MainActivity starts.
                goToGame(Engine.getString(Engine.getMediumArray()), Engine.MIDIUM);
            }
        });
        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToGame(Engine.getString(Engine.getHardArray()), Engine.HARD);

            }
        });
    }

    private void goToGame(final String correctAnswer, final int level) {
        Bundle bundle = new Bundle();

        bundle.putInt(Engine.LEVEL, level);
        bundle.putString(Engine.CORRECT, correctAnswer);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Replaces the default activity transition with the fadein and fadeout animations; it
        // takes effect because it directly follows startActivity.
        overridePendingTransition(R.layout.fadein, R.layout.fadeout);
    }

    @Override
    public void onBackPressed() {
        // Opens MyMenu explicitly and finishes this screen, instead of returning to whatever is
        // below it on the back stack.
        startActivity(new Intent(this, MyMenu.class));
        finish();
        overridePendingTransition(R.layout.fadein, R.layout.fadeout);
    }

}
