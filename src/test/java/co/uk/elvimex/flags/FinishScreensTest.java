/*
 * Drives both end-of-game screens, each opened with a score and game type in its Intent. It checks
 * the score label, which game New game starts for each type, and that Main menu and back both lead
 * to MainActivity. A second test saves a name on the high-score screen and reads it back from the
 * database under its game type.
 */
package co.uk.elvimex.flags;

import static co.uk.elvimex.flags.MainActivityTest.NextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinishScreensTest
{
	private Activity Open(Class<? extends Activity> screen, int score, int gametype)
	{
		// Both screens read the extras "score" and "gametype". As the restart targets below show,
		// 0 leads to the timed game and 1 to arcade.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("score", score).putExtra("gametype", gametype);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
	
	@Test
	public void buttonsAndBackOnBothScreens()
	{
		// Both screens use the same view ids and behaviour, so one loop checks them alike.
		for(Class<? extends Activity> screen : List.of(GameFinish.class, GameFinishHighScoreActivity.class))
		{
			Activity timed = Open(screen, 7, 0);
			assertEquals("Your score: 7", ((TextView) timed.findViewById(R.id.scoreLabel)).getText().toString());
			timed.findViewById(R.id.newGame).performClick();
			assertEquals(GameStartActivity.class.getName(), NextStarted(timed));
			// Starting a new game also finishes the end screen.
			assertTrue(timed.isFinishing());
			
			Activity arcade = Open(screen, 7, 1);
			arcade.findViewById(R.id.newGame).performClick();
			assertEquals(ArcadeStartActivity.class.getName(), NextStarted(arcade));
			// The arcade screen is reused here. NextStarted takes started Intents in turn, so this
			// reads the menu Intent, not the earlier game Intent.
			arcade.findViewById(R.id.mainMenu).performClick();
			assertEquals(MainActivity.class.getName(), NextStarted(arcade));
			
			Activity back = Open(screen, 7, 1);
			// The back key goes straight to onKeyDown as a key event.
			back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(MainActivity.class.getName(), NextStarted(back));
			assertTrue(back.isFinishing());
		}
	}
	
	@Test
	public void saveStoresTheNameUnderItsGameType() throws Exception
	{
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		// Saving score 12 in game type 1 changes the label, hides the name field and the save
		// button, and adds the row only to the arcade list.
		Activity screen = Open(GameFinishHighScoreActivity.class, 12, 1);
		EditText name = (EditText) screen.findViewById(R.id.scoredName);
		name.setText("Ann");
		screen.findViewById(R.id.saveScore).performClick();
		
		assertEquals("High score saved!", ((TextView) screen.findViewById(R.id.highScoreLabel)).getText().toString());
		assertEquals(View.INVISIBLE, name.getVisibility());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.saveScore).getVisibility());
		List<HighScore> arcade = db.GetHighScores(1);
		assertEquals(1, arcade.size());
		assertEquals("Ann", arcade.get(0).Name);
		assertEquals(12, arcade.get(0).Score);
		assertTrue(db.GetHighScores(0).isEmpty());
	}
}
