/*
 * Sets a tab's layout and makes sure the database file exists. It then reads one game type's best
 * scores, at most ten and best first, and shows each as a plain text row in highScoresList.
 */
package co.uk.elvimex.flags;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the two high-scores tabs share: one game type's ten best scores in highScoresList.
 */
public abstract class HighScoresListActivity extends Activity
{
	protected void ShowHighScores(int layout, int gameType)
	{
		setContentView(layout);
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		try {
			// The copy happens only when no database file exists yet, so scores saved earlier
			// survive. A failed copy stops the screen with an Error.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		
		List<String> rows = new ArrayList<String>();
		for(HighScore hs : myDbHelper.GetHighScores(gameType))
		{
			// A row is name, score and date joined by three spaces each. MainActivityTest matches
			// rows by this prefix, e.g. "timed   6   ".
			rows.add(hs.Name + "   " + hs.Score + "   " + hs.DateAdded);
		}
		
		ListView list = (ListView) findViewById(R.id.highScoresList);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
