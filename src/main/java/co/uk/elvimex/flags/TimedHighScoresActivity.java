/*
 * Runs the base Activity setup first, then fills the shared list with game type 0 scores.
 */
package co.uk.elvimex.flags;

import android.os.Bundle;

/**
 * The Timed tab: scores of gametype 0.
 */
public class TimedHighScoresActivity extends HighScoresListActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ShowHighScores(R.layout.activity_timed_high_scores, 0);
	}
}
