/*
 * Plain holder for one high score: id, game type, name, date added and score.
 */
package co.uk.elvimex.flags;

public class HighScore 
{
	public int Id;
	public int GameType;
	public String Name;
	public String DateAdded;
	public int Score;
}
