/*
 * Runs the base Activity setup first, then has the shared helper load this layout and fill its
 * list with game type 1 scores.
 */
package co.uk.elvimex.flags;

import android.os.Bundle;

/**
 * The Arcade tab: scores of gametype 1.
 */
public class ArcadeHighScoresActivity extends HighScoresListActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ShowHighScores(R.layout.activity_arcade_high_scores, 1);
	}
}
