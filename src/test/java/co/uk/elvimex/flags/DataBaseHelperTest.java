/*
 * Checks the high-score rule and the first-use copy against a database file under Robolectric.
 * Each test first makes sure the shipped database exists.
 */
package co.uk.elvimex.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest
{
	private DataBaseHelper db;
	
	@Before
	public void setUp() throws Exception
	{
		db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
	}
	
	@Test
	public void checkIfHighScoreAgainstTheTenBestOfItsGameType()
	{
		for(int score = 1; score <= 9; score++)
		{
			db.AddHighScore(score + 10, "", 1);
		}
		// Nine type 1 scores (11 to 19) leave a free place among ten, so even 0 qualifies.
		assertTrue(db.CheckIfHighScore(0, 1));
		db.AddHighScore(11, "", 1);
		// With 11 to 19 plus another 11, the tenth best is 11. A tie does not beat it, but 12
		// does.
		assertFalse(db.CheckIfHighScore(11, 1));
		assertTrue(db.CheckIfHighScore(12, 1));
		// Scores stored for game type 1 do not count toward game type 0's list.
		assertTrue(db.CheckIfHighScore(0, 0));
	}
	
	@Test
	public void secondCreateKeepsSavedScores() throws Exception
	{
		db.AddHighScore(5, "Bo", 0);
		// A second helper repeating the copy must find the file and leave the score just added in
		// place.
		new DataBaseHelper(RuntimeEnvironment.getApplication()).createDataBase();
		assertEquals("Bo", db.GetHighScores(0).get(0).Name);
	}
}
