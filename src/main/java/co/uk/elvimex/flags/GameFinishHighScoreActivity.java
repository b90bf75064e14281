/*
 * Shows a high score result read from the intent extras and lets the player save it under a typed
 * name through DataBaseHelper. It also offers a replay of the same game type or a return to the
 * main menu.
 */
package co.uk.elvimex.flags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class GameFinishHighScoreActivity extends Activity
{
	int score;
	int gametype;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_finish_high_score);

		Bundle b = getIntent().getExtras();
		  
		score = b.getInt("score");
		gametype = b.getInt("gametype");
			  		
		TextView scoredisp = (TextView)findViewById(R.id.scoreLabel);
		String old = scoredisp.getText().toString();
		
		// The score is appended to the label's layout text after a space.
		String strScore = old + " " + score;
		
		scoredisp.setText(strScore);
	}
	
	public void startNewGame(View view)
	{
		// Game type 0 restarts GameStartActivity; any other type restarts the arcade game.
		if(gametype == 0)
		{
			finish();
			Intent intent = new Intent(this, GameStartActivity.class);
			startActivity(intent);
		}
		else		
		{
			finish();
			Intent intent = new Intent(this, ArcadeStartActivity.class);
			startActivity(intent);
		}		
	}
	
	public void goMainMenu(View view)
	{
		finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Stores the score with the typed name and game type, then hides the name field and the
	 * pressed view so no second save can be started from them.
	 */
	public void saveScore(View view)
	{
		EditText mEdit = (EditText)findViewById(R.id.scoredName);
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		myDbHelper.AddHighScore(score, mEdit.getText().toString(), gametype);
		
		TextView highScoreLabel = (TextView) findViewById(R.id.highScoreLabel);		
		highScoreLabel.setText("High score saved!");
		
		mEdit.setVisibility(View.INVISIBLE);
		view.setVisibility(View.INVISIBLE);
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
  
    // Back closes this screen and opens the main menu.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
    }
    return super.onKeyDown(keyCode, event);
    }
}
