/*
 * Runs one round of a four-digit guessing game, taking the secret string and level from the
 * launching intent's extras. ViewCanvas draws a table of guesses with their accuracy and order
 * scores, plus a column of digit buttons, on its own render thread, and touches on it go to
 * ViewCanvas.onTouch. That handler sets the won and lose flags, which a background poller reads;
 * the poller then shows a result dialog on the UI thread. The dialog saves the updated score and
 * either restarts this activity with a new secret or returns to the menu. The label strings and
 * the board state are set in ViewCanvas.resume, so it must run before any frame or dialog uses
 * them.
 */
package com.valbeza.numberz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import awash.eng.R;

import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.Vector;

public class MainActivity extends BaseGameActivity implements OnTouchListener
		 {
	/**
	 * Set by calculateAndPopulate when a guess scores 4 and 4; read by the poller, by onTouch to
	 * block further input, and by drawWon.
	 */
	boolean won;
	/**
	 * Set in onTouch when the last allowed guess is used without a win.
	 */
	boolean lose;
	String correctString;
	int level;
	/**
	 * The label strings from here to gameover are filled by init_amh or init_eng on every resume.
	 */
	String quit;
	String guess;
	String accuracy;
	String order;
	String dont;
	String repeat;
	String ok;
	String youwon;
	String congra;
	String left;
	String only;
	String to;
	String gameover;
	ViewCanvas viewCanvas ;
	/**
	 * Set by pause so the next resume keeps the board instead of resetting it.
	 */
	boolean paused;
	/**
	 * Volatile because the poller thread reads it to stop after onDestroy.
	 */
	volatile boolean destroyed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// No automatic sign-in attempts are made; isSignedIn later gates achievement work.
		getGameHelper().setMaxAutoSignInAttempts(0);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Screen size goes into Engine statics, which ViewCanvas.resume copies for all of its
		// layout math.
		Engine.WIDTH=getWindowManager().getDefaultDisplay().getWidth();
		Engine.HEIGHT=getWindowManager().getDefaultDisplay().getHeight();
		// Expects extras holding both CORRECT and LEVEL; getExtras returns null when the intent
		// has no extras.
		Bundle bundle=getIntent().getExtras();
		correctString=bundle.getString(Engine.CORRECT);
		
		level=bundle.getInt(Engine.LEVEL);
		Log.i("eng","correct="+correctString);

		viewCanvas = new ViewCanvas(this,correctString,bundle.getInt(Engine.LEVEL));
		viewCanvas.setOnTouchListener(this);
		setContentView(viewCanvas);
		// Started once per activity instance; replaying creates a new instance with its own
		// poller.
		checkWonOrLoseThread();

	}
	// Polls the game state and shows the result dialog once the game is won or lost
	private void checkWonOrLoseThread() {
		// Background poller: it shows the win dialog and returns as soon as won is set; otherwise
		// it loops until lose is set and then shows the lose dialog. Either way the dialog is
		// shown once per thread. It returns without a dialog once the screen is destroyed.
		Thread newThread=new Thread(new Runnable() {

			public void run() {
				while(!lose){
					if(destroyed) return;
					if(won) {
						runOnUiThread(new Runnable() {
							
							public void run() {
								showWon_Lose_Dialog(true);								
							}
						});
						
							return;
									
					}
					Engine.sleep();
				}
				runOnUiThread(new Runnable() {
					
					public void run() {
						showWon_Lose_Dialog(false);								
					}
				});
				
			}
		});
		newThread.start();
	}
	/**
	 * Reuses the incoming intent, overwriting its CORRECT and LEVEL extras, and starts this
	 * activity again before finishing this one. The zero transitions make the swap look like an
	 * in-place reset.
	 */
	private void goToGame(String correctString,int level) {
		
		Bundle bundle = new Bundle();
		bundle.putInt(Engine.LEVEL, level);
		bundle.putString(Engine.CORRECT, correctString);
		Intent intent=getIntent();
		
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}
	/**
	 * Called on the UI thread by the poller. It builds a dialog that cannot be cancelled, adds any
	 * points on a win, and wires the replay and back buttons.
	 */
	private void showWon_Lose_Dialog(boolean iswon){
		int resource=R.drawable.happy;
		int color=Color.parseColor("#088A08");
		String text;
		View layout = LayoutInflater.from(this)
				.inflate(R.layout.win_lose_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		TextView textView = (TextView) layout.findViewById(R.id.textView2);
		ImageView sunSmileyImageView = (ImageView)layout.findViewById(R.id.imageView1);
		TextView numberOfPointsTextView =(TextView)layout.findViewById(R.id.score_textView3);
		Button replay_button =(Button)layout.findViewById(R.id.replay_button1);
		Button back_button=(Button)layout.findViewById(R.id.back_button1);
		
		// For the non-English setting, both buttons use the bundled font and alternate-language
		// labels.
		if(!Engine.isEng){
			Typeface typeface =Typeface.createFromAsset(getAssets(), "PGUNICODE1.TTF");
			replay_button.setTypeface(typeface);
			back_button.setTypeface(typeface);
			replay_button.setText("ጨዋታ");
			back_button.setText("ተመለስ");

		}
		// On a win, easy adds nothing, medium applies Engine.addFive once and hard applies it
		// twice. The result is committed before the score line below reads it back.
		if(iswon){
			text=congra;
			resource=R.drawable.happy;
			color=Color.parseColor("#088A08");
			// Both branches end up showing the secret string as the dialog text.
			text=correctString;
			int score=Engine.sharedPreferences.getInt(Engine.scoreKey, 0);
			int newScore=0;
			if(level==Engine.MIDIUM){
				newScore=Engine.addFive(score);
				Engine.sharedPreferences.edit().putInt(Engine.scoreKey, newScore).commit();
				if(isSignedIn()) unlockAchievements();
			}
			else if(level==Engine.HARD){
				newScore=Engine.addFive(score);
				newScore=Engine.addFive(newScore);
				Engine.sharedPreferences.edit().putInt(Engine.scoreKey, newScore).commit();
				if(isSignedIn()) unlockAchievements();
			}


		}
		else {
			text=gameover;
			resource=R.drawable.sad;
			color=Color.RED;
			text=correctString;

		}
		textView.setText(text);
		textView.setTextColor(color);
		sunSmileyImageView.setImageResource(resource);
		// The score line is hidden on easy, where no points are earned.
		if(level==Engine.EASY) numberOfPointsTextView.setVisibility(View.GONE);
		numberOfPointsTextView.setTextColor(color);
		// Re-read from preferences, so it already includes the points just committed.
		numberOfPointsTextView.setText("[["+Engine.sharedPreferences.getInt(Engine.scoreKey, 0)+"]]");

		// Only the two buttons can close the dialog.
		builder.setCancelable(false);
		final AlertDialog alert = builder.create();
		replay_button.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				String thisString;
				// The replay secret comes from the array for the current level; any level other
				// than EASY or MIDIUM uses the hard array.
				if(level==Engine.EASY){
					thisString=Engine.getString(Engine.getEasyArray()) ;
					goToGame(thisString,level);
				}
				else if(level==Engine.MIDIUM){
					thisString=Engine.getString(Engine.getMediumArray()) ;
					goToGame(thisString,level);
				}
				else {
					thisString=Engine.getString(Engine.getHardArray()) ;
					goToGame(thisString,level); 

				}
			}
		});
		back_button.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Dismissed before finishing so the dialog window is not left attached to a
				// finishing activity.
				alert.dismiss();

				Intent intent = new Intent(MainActivity.this, MyMenu.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.layout.fadein, R.layout.fadeout);
			}
		});
		alert.show();
	}
	private void unlockAchievements() {
		// A value of -1 means the score is below the first tier.
		int achievementIndex=getAchievementIndex();
		if(achievementIndex>-1){
			for (int i = 0; i <=achievementIndex; i++) {
			}
			
		}
		
	}
	@Override
	public void onSignInFailed() {
		
		
	}

	@Override
	public void onSignInSucceeded() {
		
		
	}
	/**
	 * Maps the stored score to a tier: below 10 gives -1, 10–19 gives 0, 20–49 gives 1, 50–119
	 * gives 2, 120–199 gives 3, and 200 or more gives 4. For example, a score of 75 gives 2.
	 */
	int getAchievementIndex(){
		int index=0;
		int score=Engine.sharedPreferences.getInt(Engine.scoreKey, 0);
		if(score>=200){
			index=4;
		}
		else if(score>=120){
			index=3;
		}
		else if(score>=50){
			index=2;
		}
		else if(score>=20){
			index=1;
		}
		else if(score>=10){
			index=0;
		}
		else index=-1;

		return index;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	}
	
	protected void onDestroy() {
		// Set before super so the poller exits on its next check.
		destroyed=true;
		super.onDestroy();
	}
	
	protected void onPause() {
		super.onPause();
		
		// Ends the render loop; the thread is not joined.
		viewCanvas.pause();
	}

	protected void onResume() {
	    super.onResume();
	    // Starts a fresh render thread and relayouts each time the activity comes back.
	    viewCanvas.resume();
	}
	
	public boolean onTouch(View arg0, MotionEvent event) {
		viewCanvas.onTouch(event);
		// Returns false, leaving the event unconsumed for the view's own handling.
		return false;
	}
	/**
	 * A SurfaceView that draws on its own thread and holds the board. Row 0 is the header, and
	 * rows 1 onward hold the guesses, indexed by chances.
	 */
	public class ViewCanvas extends SurfaceView implements Runnable {
		String tag ="xxx";
		
		Thread thread;
		SurfaceHolder surfaceHolder;
		boolean isRunning;
		boolean gameOn;
		Context context;
		String correct;
		/**
		 * Index of the row being typed; it starts at 1 because row 0 is the header.
		 */
		int chances=1;
		/**
		 * Corner radius for the win box.
		 */
		int arc=8;
		/**
		 * range1 to range2 are the digits allowed at this level; button number range2+1 is
		 * backspace.
		 */
		int range1;
		int range2;
		int notificationBG=0xFFFF00;
		int tableHorMargin,tableVerMargin,rowWidth,rowHeight,cellWidth,WIDTH,HEIGHT;
		int buttonHeight,buttonWidth,buttonMargin,repeatedNum;
		int level,leftChances;
		StringBuffer currentGuess;
		/**
		 * Each vector holds limit entries, one per row. The guess cell of the row in progress
		 * holds the live StringBuffer.
		 */
		Vector guessVector,accuracyVector,orderVector;
		boolean repeated;
		int limit;
		public ViewCanvas(Context context,String correct,int level) {
			super(context);
			this.context=context;
			this.correct=correct;
			this.level=level;
			// Replaced on the first resume, where paused is still false and leftChances becomes
			// limit-1.
			leftChances=level-1;
		}

		/**
		 * Runs on every resume. It clears won and lose, rebuilds the layout from the screen size
		 * and starts a new render thread. The paused flag keeps the current guesses and the chances
		 * left after a pause; otherwise the board is reset.
		 */
		public void resume() {
			surfaceHolder = getHolder();
			MainActivity.this.won=false;
			MainActivity.this.lose=false;
			gameOn = true;
			isRunning = true;
			if(!Engine.isEng) init_amh();

			else init_eng();
			
			WIDTH=Engine.WIDTH;
			HEIGHT=Engine.HEIGHT;
	        // Example on 1080x1920: tableVerMargin 96, cellWidth 248, rowHeight 134, rowWidth 744,
	        // buttonMargin 12, buttonWidth 216 and buttonHeight 153 (15360/100 in integer
	        // division).
	        tableHorMargin=-1;
	        tableVerMargin=(int) (HEIGHT*0.05);
	        cellWidth=(int) (WIDTH*0.23);
	        rowHeight=(int) (HEIGHT*0.07);
	        rowWidth=cellWidth*3;
	        buttonMargin=tableVerMargin/8;
	        buttonWidth=WIDTH*20/100;
	        buttonHeight=HEIGHT*8/100;
	        
	        // Easy allows digits 1–4, medium 1–7, and any other level 0–9.
	        if(level==Engine.EASY){
	        	range1=1;
	        	range2=4;
	        }
	        else if(level==Engine.MIDIUM){
	        	range1=1;
	        	range2=7;
	        }
	        else {
	        	range1=0;
	        	range2=9;
			}
	        // chances starts at 1 and the round is lost when it reaches 13 without a win, so the
	        // player gets 12 guesses.
	        limit=13;
	        
	        
	        if(paused){
	        	paused=false;
	        }
	        else{
	       		leftChances=limit-1;
	       		currentGuess=new StringBuffer("");
	       		initVectors();
	      	}
			
			// A new thread on each resume; the previous one has already left its loop through
			// pause.
			thread = new Thread(this);
			thread.start();
		}
	
		public void pause() {
			paused=true;
			
			if (isRunning)
				isRunning = false;
		}
		private void init_amh() {
			 quit="ተመለስ";
			 guess="ግምት";
			 accuracy="ትክክለኛነት";
			 order="አቀማመጥ";
			 dont="እባክዎ";
			 repeat="አይደጋግሙ";
			 left="ቀሪ";
			 only="ብቻ";
			 to="እስከ";
			 congra="አሸናፊ!";
			 youwon=congra;
			 gameover="ተሸናፊ";
			 ok="እሺ";
				
		}
		private void init_eng() {
			 ok="OK";
			 quit="Quit";
			 guess="Guess";
			 accuracy="Accuracy";
			 order="Order";
			 dont="NO";
			 repeat="REPEATING";
			 left="CHANCES LEFT";
			 only="ONLY";
			 to="to";
			 youwon="YOU WON";
			 congra="CONGRADULATIONS!";
			 gameover="GAME OVER";
			 
		}
		
		/**
		 * Pre-filling limit empty strings lets setElementAt reach any row index from 0 to limit-1.
		 */
		private void initVectors(){
			guessVector=new Vector();
			accuracyVector=new Vector();
			orderVector=new Vector();
			for(int i=0;i< limit;i++){
				guessVector.addElement("");
				accuracyVector.addElement("");
				orderVector.addElement("");
			}
			
		}
		/**
		 * Also rejects 20, the miss value from getButtonPressed, because range2 is at most 9.
		 */
		boolean isDigit(int i){
			return i<=range2&&i>=range1;
		}
		/**
		 * Runs on the UI thread and changes state the render thread reads; setting gameOn asks for
		 * one redraw.
		 */
		void onTouch(MotionEvent event){
			int i=getButtonPressed(event.getX(), event.getY());
			// Input is ignored once the round has ended.
			if(won==true||lose==true) return;
			if(isDigit(i)){
				
					// A digit already in the current guess is refused and flagged for drawWarning,
					// so every guess has distinct digits.
					if(currentGuess.toString().indexOf(String.valueOf(i))!=-1){
						repeated=true;
						repeatedNum=i;
						
					}
					else {
						repeated=false;
						currentGuess.append(i);
						// The buffer itself is stored, so later appends show without another set.
						// The new buffer made after scoring leaves the finished guess in place.
						guessVector.setElementAt(currentGuess,chances);
						if(currentGuess.length()==4){
							calculateAndPopulate();
							leftChances--;
							currentGuess=new StringBuffer("");
							chances++;
							// With limit 13, the twelfth guess raises chances from 12 to 13, so a
							// miss on that guess loses.
							if(chances==limit&&!won){
								lose=true;
							}
						}
					}
					gameOn=true;		
				}
				else if(i==range2+1&&currentGuess.length()>0){
					
					currentGuess=new StringBuffer(currentGuess.substring(0, currentGuess.length()-1));
					guessVector.setElementAt(currentGuess,chances);
					gameOn=true;
				}
			
		}

		/**
		 * Scores the row just completed and stores both values as strings; the round is won only
		 * when both are 4.
		 */
		private void calculateAndPopulate(){
			String guess=guessVector.elementAt(chances).toString();
			int acc=Engine.getAccuracy(correct, guess);
			int ord=Engine.getOrder(correct, guess);
			accuracyVector.setElementAt(String.valueOf(Engine.getAccuracy(correct, guess)), chances);
			orderVector.setElementAt(String.valueOf(Engine.getOrder(correct, guess)), chances);
			if(acc==4&&ord==4){
				won=true;
			
			}
		}
		public void run() {
			while (isRunning) {
				// Frames are drawn only on request: gameOn is cleared after each frame and set
				// again by input or resume.
				if (gameOn&&surfaceHolder.getSurface().isValid()) {
					Canvas canvas = surfaceHolder.lockCanvas();
					game(canvas);
					surfaceHolder.unlockCanvasAndPost(canvas);
					gameOn = false;
					Engine.sleep();
				}
			}

		}
			
		/**
		 * The win overlay is drawn last so it covers the table and the buttons.
		 */
		private void game(Canvas canvas) {
			canvas.drawColor(Color.BLACK);
			drawLeft(canvas);
			drawWarning(canvas);
			drawTable(canvas);
			drawWords(canvas);
			drawButtons(canvas);
			drawWon(canvas);
		}

	
		private void drawButtons(Canvas canvas) {
			
			// Covers range1 to range2+1, the last being backspace.
			for (int i = range1; i < range2+2; i++) {
				drawButton(canvas,i);
			}
			
		}

		private void drawButton(Canvas canvas,int i) {
			int left=WIDTH*75/100;
			int right=left+buttonWidth;
			// The slot comes from i itself, so when range1 is 1, slot 0 stays empty. Example with
			// the sizes above: i=3 gives top 96+(153+12)*3=591.
			int top=tableVerMargin+(buttonHeight+buttonMargin)*i;
			int bottom=top+buttonHeight;
			int strX=left+buttonWidth/2;
			int strY=top+buttonHeight*3/4;
			canvas.drawRect(new Rect(left,top,right,bottom),Engine.getButtonBGPaint());
			if(i==range2+1) canvas.drawText("<<", strX, strY,Engine.getButtonTextPaint(Color.BLUE));
			else canvas.drawText(String.valueOf(i), strX, strY,Engine.getButtonTextPaint(Color.BLUE));
		}
		
		/**
		 * Repeats drawButton's geometry so that hits match the drawn boxes, and returns 20 when no
		 * button is hit.
		 */
		private int getButtonPressed(float x,float y){
			int left,right,top;
			for (int i = range1; i < range2+2; i++) {
				left=WIDTH*75/100;
				right=left+buttonWidth;
				top=tableVerMargin+(buttonHeight+buttonMargin)*i;
				if(y<=(top+buttonHeight)&&y>=top&&x>=left&&x<=right) return i;
			}
			return 20;
		
		}

		private void drawLeft(Canvas canvas) {
			int strX=WIDTH*22/100;
			int strY=HEIGHT*3/100;
			canvas.drawText(String.valueOf(leftChances)+" "+left,  strX, strY, Engine.getNotificationsPaint(Color.YELLOW,MainActivity.this));
		}
		
		private void drawWarning(Canvas canvas) {
			// Stays on screen until the next accepted digit clears repeated.
			if(repeated){
				int strX=WIDTH*80/100;
				int strY=HEIGHT*3/100;
				canvas.drawText("["+repeatedNum+"] "+dont+" "+repeat,  strX, strY, Engine.getNotificationsPaint(Color.RED,MainActivity.this));
			}
		}
		private void drawWords(Canvas canvas) {
			drawString(canvas,0,0,guess);
			drawString(canvas,0,1,accuracy);
			drawString(canvas,0,2,order);
			// Draws rows up to and including the one being typed, capped at the vector size.
			for(int i=1;i<chances+1;i++){
				if(i<guessVector.size()){					
					  drawString(canvas,i,0,guessVector.elementAt(i).toString());
					  drawString(canvas,i,1,accuracyVector.elementAt(i).toString());
					  drawString(canvas,i,2,orderVector.elementAt(i).toString());					
				 }
				
			}
			
		}


		private void drawString(Canvas canvas,int i,int j,String string) {
			// Text is centred in its cell, with the baseline at 3/4 of the row height. Example:
			// row 2, column 1 gives x=-1+124+248=371 and y=96+100+268=464.
			int strX=tableHorMargin+cellWidth/2+j*cellWidth;
			int strY=tableVerMargin+rowHeight*3/4+i*rowHeight;
			canvas.drawText(string,  strX, strY,Engine.getTableTextPaint(MainActivity.this));
		}
		
		private void drawTable(Canvas canvas) {
			drawRow(canvas,0);
			// Draws borders up to the current row, skipping any index at or past limit.
			for(int i=1;i<chances+1;i++){
				if(i<limit){
					drawRow(canvas,i);					
				}
			}
		}

		private void drawRow(Canvas canvas,int index) {
			// Draws the row outline, then two vertical dividers that split it into three cells.
			canvas.drawRect(tableHorMargin, tableVerMargin+rowHeight*index,rowWidth, tableVerMargin+rowHeight*(index+1),Engine.getTablePaint());
			canvas.drawLine(tableHorMargin+cellWidth, tableVerMargin+rowHeight*(index),tableHorMargin+cellWidth,tableVerMargin+rowHeight*(index+1),Engine.getTablePaint());
			canvas.drawLine(tableHorMargin+cellWidth*2, tableVerMargin+index*rowHeight,tableHorMargin+cellWidth*2,tableVerMargin+(index+1)*rowHeight,Engine.getTablePaint());
			
		}
		private void drawWon(Canvas canvas){
			if(won==true){
				int rectWidth=WIDTH/2;
				int rectHeight=HEIGHT/3;
				int left=WIDTH/4;
				int top=HEIGHT/4;
				int right=left+rectWidth;
				int bottom=top+rectHeight;
		
				int centerX=WIDTH/2;
				int spaceBetweenLines=rectHeight*10/100;
				int firstLine=top+spaceBetweenLines;
				int secondLine=firstLine+spaceBetweenLines;
				int thirdLine=secondLine+spaceBetweenLines;
				
				int sunCenterX=left+rectWidth/4;
				int sunCenterY=thirdLine+spaceBetweenLines;
				int sunWidth=rectWidth/2;
				int sunHeight=rectHeight/3;
				int eyeWidth=sunWidth*15/100;
				int eyeHeight=sunHeight*20/100;
				
				
				Engine.fillRoundRect(canvas, left, top, right, bottom, arc, arc, Color.BLUE);
				canvas.drawText("*"+correct+"*", centerX,firstLine, Engine.getNotificationsPaint(Color.WHITE,MainActivity.this));
				canvas.drawText(youwon, centerX,secondLine, Engine.getNotificationsPaint(Color.WHITE,MainActivity.this));
				canvas.drawText(congra, centerX,thirdLine, Engine.getNotificationsPaint(Color.WHITE,MainActivity.this));
				Engine.fillArc(canvas, sunCenterX, sunCenterY, sunCenterX+sunWidth,sunCenterY+sunHeight, 0, 360, Color.YELLOW);
				Engine.fillArc(canvas, sunCenterX+sunWidth*30/100, sunCenterY+sunHeight*30/100, sunCenterX+sunWidth*30/100+eyeWidth,sunCenterY+sunHeight*30/100+eyeHeight, 0, 360, Color.WHITE);
				Engine.fillArc(canvas, sunCenterX+sunWidth*30/100+eyeWidth+sunWidth*10/100, sunCenterY+sunHeight*30/100, sunCenterX+sunWidth*30/100+eyeWidth+sunWidth*10/100+eyeWidth,sunCenterY+sunHeight*30/100+eyeHeight, 0, 360, Color.WHITE);

			}
			
			
		}
		
		
	}
	

}
