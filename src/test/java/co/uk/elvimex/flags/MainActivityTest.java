/*
 * Checks the menu's three buttons and the high-scores tabs. NextStarted, which FinishScreensTest
 * also uses, returns the class named by the next Intent an activity started. The tabs test adds
 * scores for both game types, builds each tab's activity from the Intent in its tab spec, and
 * reads that activity's list adapter.
 */
package co.uk.elvimex.flags;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	static String NextStarted(Activity activity)
	{
		// Robolectric hands out started Intents one at a time, so each call takes the oldest one
		// not yet read.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}
	
	@Test
	public void launcherMenuButtonsOpenTheirScreens()
	{
		// Asking the package manager for the launch Intent checks that the manifest makes
		// MainActivity the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("co.uk.elvimex.flags");
		Activity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		
		int[] buttons = {R.id.startButton, R.id.arcadeButton, R.id.hiScoreButton};
		Class<?>[] screens = {GameStartActivity.class, ArcadeStartActivity.class, HighScoresActivity.class};
		for(int i = 0; i < buttons.length; i++)
		{
			Button btn = (Button) menu.findViewById(buttons[i]);
			btn.performClick();
			String started = NextStarted(menu);
			System.out.println("MainActivity: " + btn.getText() + " opens " + started);
			assertEquals(screens[i].getName(), started);
		}
	}
	
	@Test
	public void highScoresTabsListTheirOwnGameType() throws Exception
	{
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		// The scores are inserted out of order. The tab must still list 9 before 4, because
		// GetHighScores sorts by score, highest first.
		db.AddHighScore(4, "arcade low", 1);
		db.AddHighScore(9, "arcade high", 1);
		db.AddHighScore(6, "timed", 0);
		
		HighScoresActivity scores = Robolectric.buildActivity(HighScoresActivity.class).setup().get();
		// Arcade is the tab shown first.
		assertEquals("Arcade", scores.getTabHost().getCurrentTabTag());
		ListAdapter arcade = TabList(shadowOf(scores.getTabHost()), "Arcade");
		assertEquals(2, arcade.getCount());
		// Only the prefix is checked, because the row ends with the date the score was added.
		assertEquals(true, ((String) arcade.getItem(0)).startsWith("arcade high   9   "));
		assertEquals(true, ((String) arcade.getItem(1)).startsWith("arcade low   4   "));
		ListAdapter timed = TabList(shadowOf(scores.getTabHost()), "Timed");
		assertEquals(1, timed.getCount());
		assertEquals(true, ((String) timed.getItem(0)).startsWith("timed   6   "));
	}
	
	private ListAdapter TabList(ShadowTabHost tabs, String tag) throws Exception
	{
		// Checks that the tab's label equals its tag, then starts the activity named in the tab's
		// Intent with that Intent, so its onCreate fills the list.
		ShadowTabHost.ShadowTabSpec spec = shadowOf(tabs.getSpecByTag(tag));
		assertEquals(tag, spec.getIndicatorLabel());
		Intent intent = spec.getContentAsIntent();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity tab = Robolectric.buildActivity(type, intent).setup().get();
		return ((ListView) tab.findViewById(R.id.highScoresList)).getAdapter();
	}
}
