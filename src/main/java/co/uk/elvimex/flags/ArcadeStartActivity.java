/*
 * Runs the arcade flag quiz. Each round draws four random flags from the database, shows the first
 * and puts the four names on buttons in a random order. A 30 second countdown runs on the timer
 * subclass below. Each correct answer scores a point and draws a new round after a short delay,
 * and three first-try answers in a row add five seconds. When time runs out, the score and game
 * type 1 go to a finish screen chosen by whether the database counts the score as a high score,
 * while onStop and onRestart pause and resume the countdown.
 */
package co.uk.elvimex.flags;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ArcadeStartActivity extends Activity{
	ImageView img1;
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
	Integer currentScore;
	private MyCountDownTimer countDownTimer;
	/**
	 * Millis left at the last tick, and 0 once the game has finished. onRestart counts on from it.
	 */
	private long millisLeft;
	/**
	 * Countdown length in millis; it is not final because the streak bonus rewrites it before
	 * restarting the timer.
	 */
	private long startTime = 30 * 1000;
	private final long interval = 1 * 1000;
	public TextView text;
	/**
	 * Set by a wrong press and cleared by NewRound, so only rounds answered on the first press
	 * count toward the streak.
	 */
	boolean gaveWrongAnswer = false;
	/**
	 * First-try correct answers since the last miss or bonus; reaching 3 grants the bonus and
	 * resets it to 0.
	 */
	int correctInARowCount = 0;
	
	ImageView img2;
	ImageView img3;
	ImageView img4;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arcade_start);			

		currentScore = 0;
		
		// The first round is drawn before the timer exists, which works because NewRound touches
		// only the image and the buttons.
		NewRound();		
		
		text = (TextView)this.findViewById(R.id.timedisp);

		countDownTimer = new innerCountDownTimer(startTime, interval);
		
		// Appends the starting seconds, here 30, to the layout's own text; the first tick then
		// replaces the whole text with just the number.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		
		countDownTimer.start();
	}

	@Override
	protected void onStop()
	{
	   super.onStop();
	   // Removes the pending tick message so the countdown stops while the activity is hidden;
	   // millisLeft keeps the last tick's value.
	   countDownTimer.cancel();			
	}
	
	@Override
	protected void onRestart()
	{
	   super.onRestart();
	   // Starts the countdown that onStop cancelled again, unless the game has finished.
	   if(millisLeft > 0)
	   {
		   // The same timer is reused: start reads the length set here, so it counts from the
		   // remaining millis rather than from 30 seconds.
		   countDownTimer.setMillisInFuture(millisLeft);
		   countDownTimer.start();
	   }
	}
	
	/**
	 * Timer subclass that writes the seconds left into the time display on each tick and records
	 * millisLeft.
	 */
	public class innerCountDownTimer extends MyCountDownTimer 
	{
	   public innerCountDownTimer(long startTime, long interval) 
	   {
	       super(startTime, interval);
	   }

	   @Override
	   public void onFinish() {
		   // Zeroing millisLeft before finishing keeps onRestart from starting the ended countdown
		   // again.
		   millisLeft = 0;
		   FinishGame();
	   }

	   @Override
	   public void onTick(long millisUntilFinished) {
	       // Integer division shows whole seconds, for example 29987 ms displays as 29.
	       text.setText("" + millisUntilFinished / 1000);
	       millisLeft = millisUntilFinished;
	   }
	}
	
	/**
	 * Sends the score and game type 1 on to the next screen, and CheckIfHighScore picks the high
	 * score screen or the plain finish screen.
	 */
	private void FinishGame()
	{
		Bundle b = new Bundle();
		  
		b.putInt("score", currentScore);
		b.putInt("gametype", 1);     
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
			
		boolean isHighScore = myDbHelper.CheckIfHighScore(currentScore, 1);

		if(isHighScore)
		{
			Intent intent = new Intent(this, GameFinishHighScoreActivity.class);
			intent.putExtras(b);
			startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(this, GameFinish.class);
			intent.putExtras(b);
			startActivity(intent);	
		}
	}
	
	private void NewRound()
	{
		gaveWrongAnswer = false;
		// Four random rows: the first is the flag to guess and the other three only supply wrong
		// names.
		List<ImageData> imgs = getImages();
		img1 = (ImageView) findViewById(R.id.image1);
		img1.setImageBitmap(BitmapFactory.decodeByteArray(imgs.get(0).ImageBinary, 0, imgs.get(0).ImageBinary.length));
		// The content description holds the right name, and checkAnswer compares button text
		// against it.
		img1.setContentDescription(imgs.get(0).Name);
				
		btn1 = (Button) findViewById(R.id.button1);
		btn2 = (Button) findViewById(R.id.button2);
		btn3 = (Button) findViewById(R.id.button3);
		btn4 = (Button) findViewById(R.id.button4);
		
		int min = 0;
		Random r1 = new Random();
		Random r2 = new Random();
		Random r3 = new Random();
		Random r4 = new Random();

		int a = 0;
		int b = 0;
		int c = 0;
		int d = 0;
		
		// shuffle until each button shows a different name
		while(AnswerSetWrong(a,b,c,d))
		{
		    // Each pass draws four independent indices from 0 to 3 and keeps them only when all
		    // differ, that is a permutation, so image 0's name lands on exactly one button; the
		    // all-zero start forces at least one pass, and a pass succeeds with chance 24 in 256.
		    a = r1.nextInt(4) + min;
		    b = r2.nextInt(4) + min;
		    c = r3.nextInt(4) + min;
		    d = r4.nextInt(4) + min;
		}
		
		btn1.setText(imgs.get(a).Name);
		// Re-enables buttons disabled by earlier presses and clears the check or cross icon left
		// from the last round.
		btn1.setEnabled(true);
		btn1.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
		btn2.setText(imgs.get(b).Name);
		btn2.setEnabled(true);
		btn2.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
		btn3.setText(imgs.get(c).Name);
		btn3.setEnabled(true);
		btn3.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
		btn4.setText(imgs.get(d).Name);	
		btn4.setEnabled(true);
		btn4.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
	}
	
	/**
	 * True when any two of the four indices match, meaning two buttons would show the same name.
	 */
	private boolean AnswerSetWrong(int a, int b, int c, int d)
	{
		return a == b || a == c || a == d || b == c || b == d || c == d;
	}
	
	 /**
	  * Runs createDataBase first, turning an IOException into an Error, then reads four random
	  * Images rows by column position: 0 is the id, 1 the image bytes and 2 the name. Returns null
	  * when the query gives no rows.
	  */
	 public List<ImageData> getImages() {
		  List<ImageData> images = new ArrayList<ImageData>();
		   
		     DataBaseHelper myDbHelper = new DataBaseHelper(this);
		   
		 
		    try {
		     myDbHelper.createDataBase();
		    } catch (IOException ioe) {
		     throw new Error("Unable to create database");
		    }
		   
		 
		    // open the database
		    SQLiteDatabase db = myDbHelper.getWritableDatabase();

		    String sql = "SELECT * FROM Images ORDER BY RANDOM() LIMIT 4;";
		    Cursor cursor = db.rawQuery(sql, new String[]{});

		    while (cursor.moveToNext()) {
		     ImageData img = new ImageData();
		     img.Id = cursor.getInt(0);
		     img.Name = cursor.getString(2);
		     img.ImageBinary = cursor.getBlob(1);
		    
		     images.add(img);

		    }
		    // close the database
		    if (cursor != null && !cursor.isClosed()) {
		     cursor.close();
		 }
		 db.close();

		 if (cursor.getCount() == 0) {
		  images = null;
		 }
		  
		 return images;
		 
		}
	
	/**
	 * Takes the pressed view as a Button and uses its text as the answer.
	 */
	public void checkAnswer(View view)
	{	
		Button btn = (Button)view;
		String answer = btn.getText().toString();
		TextView scr = (TextView) findViewById(R.id.score);

		img1 = (ImageView)findViewById(R.id.image1);			
		
		if(answer.contentEquals(img1.getContentDescription()))
		{
			// Only a round with no wrong press adds to the streak.
			if(!gaveWrongAnswer)
			{
				/* Check for 3 in a row correct answer bonus */
				
				correctInARowCount++;	
				
				// Greater than 2 means this is the third first-try answer in a row.
				if(correctInARowCount > 2)
				{
	    			Toast.makeText(this, "3 in a row bonus: +5 sec", Toast.LENGTH_SHORT).show();
	    			
	    			correctInARowCount = 0;
	    			
	    			String strRemainer = (String) text.getText();
	    			
	    			int remainder = 0;
	    			
	    			try
	    			{
	    				// Reads the seconds shown by the last tick; if the text is not a number,
	    				// remainder stays 0 and the timer restarts at 5 seconds.
	    				remainder = Integer.parseInt(strRemainer);
	    			}
	    			catch(NumberFormatException nfe)
	    			{}
	    			
	    			// For example, a display of "12" gives 17000 ms for the restarted countdown.
	    			startTime = (remainder + 5) * 1000;
	    			
	    			text.setText(String.valueOf(startTime / 1000));
					
					// setMillisInFuture must come before start, which reads it; cancel removes the
					// pending tick so only one chain of tick messages runs after the restart.
					countDownTimer.setMillisInFuture(startTime);
					countDownTimer.cancel();
	    			countDownTimer.start();
				}
			}
			
			btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_check,0,0,0);
			// Disabling the right button stops a second press from scoring again before the new
			// round appears.
			btn.setEnabled(false);
			currentScore++;			
			scr.setText(currentScore.toString());
			
			Handler handler = new Handler();

			// The 250 ms delay leaves the green check visible before NewRound replaces the flag
			// and names.
			handler.postDelayed(new Runnable() 
			{
			    public void run()
			    {
			        // do this after delay
			    	NewRound();
			    }
			}, 250);
		}
		else
		{
			// Marks the round so a later correct press in it does not count toward the streak.
			gaveWrongAnswer = true;
			correctInARowCount = 0;
			btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.red_x,0,0,0);
			// A wrong press costs no points. It only disables that button and breaks the streak.
			btn.setEnabled(false);
		}
	} 
}
