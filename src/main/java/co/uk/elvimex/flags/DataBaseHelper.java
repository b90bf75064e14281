package co.uk.elvimex.flags;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the database shipped in assets (tables Images and HighScores) and keeps the high scores.
 */
public class DataBaseHelper extends SQLiteOpenHelper
{
	private static final String DB_NAME = "flags.db";
	private final Context myContext;
	
	public DataBaseHelper(Context context)
	{
		super(context, DB_NAME, null, 1);
		myContext = context;
	}
	
	/**
	 * Copies the shipped database on first use. A later call keeps the file and its saved scores.
	 */
	public void createDataBase() throws IOException
	{
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if(dbFile.exists())
		{
			return;
		}
		dbFile.getParentFile().mkdirs();
		
		InputStream input = myContext.getAssets().open(DB_NAME);
		OutputStream output = new FileOutputStream(dbFile);
		byte[] buffer = new byte[4096];
		int length;
		while((length = input.read(buffer)) > 0)
		{
			output.write(buffer, 0, length);
		}
		output.close();
		input.close();
	}
	
	/**
	 * True while fewer than ten scores of the game type are stored, or when the score beats the
	 * lowest of its ten best.
	 */
	public boolean CheckIfHighScore(int score, int gameType)
	{
		List<HighScore> scores = GetHighScores(gameType);
		return scores.size() < 10 || score > scores.get(scores.size() - 1).Score;
	}
	
	public void AddHighScore(int score, String name, int gameType)
	{
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("INSERT INTO HighScores (GameType, Name, DateAdded, Score) VALUES (?, ?, date('now'), ?)",
				new Object[]{gameType, name, score});
		db.close();
	}
	
	/**
	 * The ten best scores of a game type, best first.
	 */
	public List<HighScore> GetHighScores(int gameType)
	{
		List<HighScore> scores = new ArrayList<HighScore>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT Id, GameType, Name, DateAdded, Score FROM HighScores WHERE GameType = ? ORDER BY Score DESC LIMIT 10",
				new String[]{String.valueOf(gameType)});
		while(cursor.moveToNext())
		{
			HighScore hs = new HighScore();
			hs.Id = cursor.getInt(0);
			hs.GameType = cursor.getInt(1);
			hs.Name = cursor.getString(2);
			hs.DateAdded = cursor.getString(3);
			hs.Score = cursor.getInt(4);
			scores.add(hs);
		}
		cursor.close();
		db.close();
		return scores;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// The tables come with the shipped database.
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
