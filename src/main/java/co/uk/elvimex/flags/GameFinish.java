/*
 * Shows the final score after a game and offers a replay of the same game type or a return to the
 * main menu, with score and game type read from the intent extras.
 */
package co.uk.elvimex.flags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class GameFinish extends Activity
{
	int score;
	int gametype;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_finish);

		Bundle b = getIntent().getExtras();
		  
		score = b.getInt("score");
		gametype = b.getInt("gametype");
			  		
		TextView scoredisp = (TextView)findViewById(R.id.scoreLabel);
		String old = scoredisp.getText().toString();
		
		// Appends the score to the label's layout text, separated by a space.
		String strScore = old + " " + score;
		
		scoredisp.setText(strScore);
	}
	
	public void startNewGame(View view)
	{
		// Type 0 comes from GameStartActivity; any other value restarts the arcade game.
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
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
  
    // Back finishes this screen and opens the main menu.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
    }
    return super.onKeyDown(keyCode, event);
    }
}
