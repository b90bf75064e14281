/*
 * Shows the stored high scores in two tabs, Arcade and Timed, each hosting its own activity
 * through an intent.
 */
package co.uk.elvimex.flags;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class HighScoresActivity extends TabActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_high_scores);
		
		TabHost tabHost = getTabHost();
        
        // Tab for arcade scores
        TabHost.TabSpec arcadespec = tabHost.newTabSpec("Arcade");
        arcadespec.setIndicator("Arcade");
        // Each tab's content is a whole activity started by the tab host.
        Intent arcadeIntent = new Intent(this, ArcadeHighScoresActivity.class);
        arcadespec.setContent(arcadeIntent);
        
        // Tab for timed scores
        TabHost.TabSpec timedspec = tabHost.newTabSpec("Timed");        
        timedspec.setIndicator("Timed");
        Intent timedIntent = new Intent(this, TimedHighScoresActivity.class);
        timedspec.setContent(timedIntent);
        
        // Adding all TabSpec to TabHost
        tabHost.addTab(arcadespec); 
        tabHost.addTab(timedspec); 
	}
	

}
