/*
 * Launcher menu whose three View-taking handlers each start one screen: the timed game, the arcade
 * game or the high-scores tabs. None of them finishes the menu.
 */
package co.uk.elvimex.flags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu, the launcher. Each button opens its screen.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
	
	public void startTimedGame(View view)
	{
		startActivity(new Intent(this, GameStartActivity.class));
	}
	
	public void startArcadeGame(View view)
	{
		startActivity(new Intent(this, ArcadeStartActivity.class));
	}
	
	public void showHighScores(View view)
	{
		startActivity(new Intent(this, HighScoresActivity.class));
	}
}
