/*
 * Plays both game modes on Robolectric's main looper, advancing virtual time to drive the
 * countdown and the short pause between rounds. Pick finds an enabled button whose text does or
 * does not match the flag image's content description. AssertFinished checks which end screen
 * starts and with what score and game type. The tests cover scoring and marks, the high-score
 * choice at the end, the clock holding while the game is stopped, and arcade's three-in-a-row
 * bonus.
 */
package co.uk.elvimex.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamesTest
{
	private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
	
	private Button Pick(Activity game, boolean right)
	{
		// As when the same country comes first in two rounds: the description is equal to the
		// button's text but not the same String.
		ImageView image = (ImageView) game.findViewById(R.id.image1);
		// View.setContentDescription ignores a value equal to the current one, so clearing it
		// first is what makes the view hold this new copy.
		String flag = new String(image.getContentDescription().toString());
		image.setContentDescription(null);
		image.setContentDescription(flag);
		for(int id : BUTTONS)
		{
			Button btn = (Button) game.findViewById(id);
			// Disabled buttons are skipped because a wrong press disables them. With right false
			// this returns the first enabled wrong answer.
			if(btn.isEnabled() && btn.getText().toString().equals(flag) == right)
			{
				return btn;
			}
		}
		throw new AssertionError("no such button");
	}
	
	private void Idle(long millis)
	{
		// Runs every main-looper task due within the given span of virtual time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
	
	private String Text(Activity game, int id)
	{
		return ((TextView) game.findViewById(id)).getText().toString();
	}
	
	private void AssertFinished(Activity game, Class<?> screen, int score, int gametype)
	{
		Intent finish = shadowOf(game).getNextStartedActivity();
		assertEquals(screen.getName(), finish.getComponent().getClassName());
		assertEquals(score, finish.getIntExtra("score", -1));
		assertEquals(gametype, finish.getIntExtra("gametype", -1));
	}
	
	@Test
	public void timedGameScoresMarksAndFinishesAfter45Seconds()
	{
		Activity game = Robolectric.buildActivity(GameStartActivity.class).setup().get();
		// In a 45-second game, the display already reads 44 once setup has run.
		assertEquals("44", Text(game, R.id.timedisp));
		
		Button wrong = Pick(game, false);
		wrong.performClick();
		assertFalse(wrong.isEnabled());
		// A wrong press disables the button, puts red_x at its left and leaves the score at 0.
		assertEquals(R.drawable.red_x, shadowOf(wrong.getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals("0", Text(game, R.id.score));
		
		Button right = Pick(game, true);
		right.performClick();
		assertEquals("1", Text(game, R.id.score));
		assertEquals(R.drawable.green_check, shadowOf(right.getCompoundDrawables()[0]).getCreatedFromResId());
		// 250 ms later the marks are cleared and both pressed buttons are enabled again.
		Idle(250);
		assertNull(wrong.getCompoundDrawables()[0]);
		assertEquals(true, wrong.isEnabled() && right.isEnabled());
		
		// Running out the 45 seconds opens the high-score screen with score 1 and game type 0,
		// because no timed scores block it.
		Idle(45000);
		AssertFinished(game, GameFinishHighScoreActivity.class, 1, 0);
	}
	
	@Test
	public void timedGameWithoutHighScoreEndsOnGameOver()
	{
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		Activity game = Robolectric.buildActivity(GameStartActivity.class).setup().get();
		// These ten timed scores of 1 are added after the game starts, which still counts because
		// the check runs when time is up. A final 0 cannot beat them, so GameFinish opens.
		for(int i = 0; i < 10; i++)
		{
			db.AddHighScore(1, "best", 0);
		}
		Idle(45000);
		AssertFinished(game, GameFinish.class, 0, 0);
	}
	
	@Test
	public void gamesCountOnFromWhereThePlayerLeftThem()
	{
		// Each mode plays 10 s, then stays stopped for a whole game length without finishing.
		// After restart it ends within length minus 9 s: for timed, 35 s remain and 36 s pass.
		Class<?>[] modes = {GameStartActivity.class, ArcadeStartActivity.class};
		long[] lengths = {45000, 30000};
		for(int i = 0; i < modes.length; i++)
		{
			ActivityController<? extends Activity> game = Robolectric.buildActivity(modes[i].asSubclass(Activity.class)).setup();
			Idle(10000);
			game.pause().stop();
			Idle(lengths[i]);
			assertNull(shadowOf(game.get()).getNextStartedActivity());
			game.restart().resume();
			Idle(lengths[i] - 9000);
			assertNotNull(shadowOf(game.get()).getNextStartedActivity());
		}
	}
	
	@Test
	public void arcadeThreeRightRoundsAddFiveSeconds()
	{
		Activity game = Robolectric.buildActivity(ArcadeStartActivity.class).setup().get();
		// Arcade starts from 30 seconds.
		assertEquals("29", Text(game, R.id.timedisp));
		for(int round = 0; round < 3; round++)
		{
			assertNull(ShadowToast.getTextOfLatestToast());
			Pick(game, true).performClick();
			Idle(250);
		}
		assertEquals("3 in a row bonus: +5 sec", ShadowToast.getTextOfLatestToast());
		// 29 plus the 5-second bonus now reads 34.
		assertEquals("34", Text(game, R.id.timedisp));
		
		// The bonus makes 35 s in all. After 750 ms of play, another 33 s is still short of the
		// end, and one more second ends the game with score 3.
		Idle(33000);
		assertNull(shadowOf(game).getNextStartedActivity());
		Idle(1000);
		AssertFinished(game, GameFinishHighScoreActivity.class, 3, 1);
	}
	
	@Test
	public void arcadeRoundWithWrongPressDoesNotCount()
	{
		Activity game = Robolectric.buildActivity(ArcadeStartActivity.class).setup().get();
		// A wrong press spoils the first round, so the next three right rounds form a streak of
		// only two. The fourth right press earns the bonus.
		Pick(game, false).performClick();
		for(int round = 0; round < 3; round++)
		{
			Pick(game, true).performClick();
			Idle(250);
		}
		assertNull(ShadowToast.getTextOfLatestToast());
		Pick(game, true).performClick();
		assertEquals("3 in a row bonus: +5 sec", ShadowToast.getTextOfLatestToast());
	}
}
