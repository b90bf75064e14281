/*
 * Runs the timed flag quiz with a 45 second countdown. Each round draws four random flags, shows
 * the first and puts the four names on buttons in random order. A correct press scores a point and
 * draws a new round after 250 ms, while a wrong press only disables that button. The countdown
 * uses an inner subclass of the platform CountDownTimer that updates the display, tracks
 * millisLeft and ends the game, sending the score with game type 0 to a finish screen chosen by
 * the high score check.
 */
package co.uk.elvimex.flags;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameStartActivity extends Activity
{

	ImageView img1;
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
	Integer currentScore;
	private CountDownTimer countDownTimer;
	/**
	 * Millis left at the last tick, and 0 once the game has finished. onRestart counts on from it.
	 */
	private long millisLeft;
	private final long startTime = 45 * 1000;
	private final long interval = 1 * 1000;
	public TextView text;
	
	ImageView img2;
	ImageView img3;
	ImageView img4;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_start);			

		currentScore = 0;
		
		NewRound();		
		
		text = (TextView)this.findViewById(R.id.timedisp);

		// Refers to the inner MyCountDownTimer below, which extends the platform CountDownTimer,
		// not to the top-level class of the same name.
		countDownTimer = new MyCountDownTimer(startTime, interval);
		
		// Appends 45 to the layout's label; the first tick replaces the whole text with the bare
		// number of seconds.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		
		countDownTimer.start();
	}

	@Override
	protected void onStop()
	{
	   super.onStop();
	   // Stops ticks while hidden; millisLeft keeps the remaining time for onRestart.
	   countDownTimer.cancel();			
	}
	
	@Override
	protected void onRestart()
	{
	   super.onRestart();
	   // Starts the countdown that onStop cancelled again, unless the game has finished.
	   if(millisLeft > 0)
	   {
		   // A fresh timer is built holding the millis left at the last tick, so play resumes from
		   // there rather than from 45 seconds.
		   countDownTimer = new MyCountDownTimer(millisLeft, interval);
		   countDownTimer.start();
	   }
	}
	
	/**
	 * Shadows the top-level class of the same name within this activity; it updates the time
	 * display each second and ends the game when time runs out.
	 */
	public class MyCountDownTimer extends CountDownTimer 
	{
	   public MyCountDownTimer(long startTime, long interval) 
	   {
	       super(startTime, interval);
	   }

	   @Override
	   public void onFinish() {
		   // Zeroing millisLeft keeps onRestart from restarting a finished game.
		   millisLeft = 0;
		   FinishGame();
	   }

	   @Override
	   public void onTick(long millisUntilFinished) {
	       // For example, 44990 ms shows as 44 by integer division.
	       text.setText("" + millisUntilFinished / 1000);
	       millisLeft = millisUntilFinished;
	   }
	}
	
	/**
	 * Passes the score and game type 0 to the high score screen when CheckIfHighScore agrees, or
	 * to the plain finish screen otherwise.
	 */
	private void FinishGame()
	{
		Bundle b = new Bundle();
		  
		b.putInt("score", currentScore);
		b.putInt("gametype", 0);     
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		boolean isHighScore = myDbHelper.CheckIfHighScore(currentScore, 0);		
		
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
		// Index 0 is the flag shown; the other three only give wrong names.
		List<ImageData> imgs = getImages();
		img1 = (ImageView) findViewById(R.id.image1);
		img1.setImageBitmap(BitmapFactory.decodeByteArray(imgs.get(0).ImageBinary, 0, imgs.get(0).ImageBinary.length));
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
		    // Draws until the four indices are a permutation of 0 to 3, so image 0's name lands on
		    // exactly one button; the all-zero start forces at least one draw.
		    a = r1.nextInt(4) + min;
		    b = r2.nextInt(4) + min;
		    c = r3.nextInt(4) + min;
		    d = r4.nextInt(4) + min;
		}
		
		btn1.setText(imgs.get(a).Name);
		// Re-enables the buttons and clears the icons that the previous round changed.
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
	
	private boolean AnswerSetWrong(int a, int b, int c, int d)
	{
		return a == b || a == c || a == d || b == c || b == d || c == d;
	}
	
	 /**
	  * Reads four random Images rows by column position, with the id at 0, image bytes at 1 and
	  * the name at 2. Returns null when the table gives no rows.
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
	 
	 	
	public void checkAnswer(View view)
	{	
		Button btn = (Button)view;
		String answer = btn.getText().toString();
		TextView scr = (TextView) findViewById(R.id.score);

		img1 = (ImageView)findViewById(R.id.image1);			
		
		// Matches the button text against the correct name that NewRound stored as the image's
		// content description.
		if(answer.contentEquals(img1.getContentDescription()))
		{
			btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_check,0,0,0);
			btn.setEnabled(false);
			currentScore++;			
			scr.setText(currentScore.toString());
			
			Handler handler = new Handler();

			// Waits 250 ms so the check mark shows before the next round replaces the buttons.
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
			// A wrong press costs nothing but disables that button, so it cannot be chosen again
			// this round.
			btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.red_x,0,0,0);
			btn.setEnabled(false);
		}
	} 
}
