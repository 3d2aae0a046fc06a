/*
 * Keeps the game's settings and a top-five score table in static fields, and stores them in a text
 * file opened through Gdx.files.external. load and save share one format with one value per line:
 * a sound flag written as 1 or 0, the three skill_hot values, then ad_pos. The write order must
 * therefore match the read order. addScore updates the score table and rewrites the file with
 * those five lines followed by the five scores.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.melbelix.engine.StringParas;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	public static final String file = "./gonggame/.setting";  

	public static boolean soundEnabled  = true;	
	public static int     ad_pos        = 0;

	/**
	 * Starts as zeros. If reading fails, load replaces any slot that is still 0 with 601, 602 or
	 * 603.
	 */
	public static int[] skill_hot       = new int[3];

	/**
	 * addScore keeps this table in descending order. final fixes only the array reference, so its
	 * elements are overwritten in place.
	 */
	public static final int[] highscores = new int[] { 100, 80, 50, 30, 10 };

	public static void load () {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(Gdx.files.external(file).read()));
			// Any nonzero value turns sound on. If a line is missing, readLine returns null and
			// Integer.parseInt throws, so control jumps to the catch and the later fields keep
			// their current values.
			soundEnabled       = Integer.parseInt(in.readLine())==0?false:true;

			skill_hot[0]       = StringParas.String2Int(in.readLine());
			skill_hot[1]       = StringParas.String2Int(in.readLine());
			skill_hot[2]       = StringParas.String2Int(in.readLine());

			ad_pos             = StringParas.String2Int(in.readLine());

		} catch (Throwable e) {	
			// Defaults apply only on failure, and only to slots that are still 0, so values read
			// before the failing line are kept. Example: if the file is missing, all three slots
			// stay 0 and become 601, 602 and 603.
			if(skill_hot[0] == 0){
				skill_hot[0] = 601;
			}
			if(skill_hot[1] == 0){
				skill_hot[1] = 602;
			}
			if(skill_hot[2] == 0){
				skill_hot[2] = 603;
			}
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {}
		}
	}
	
	public static void save () {
		BufferedWriter out = null;
		try {
			// write(false) truncates the file, so afterwards it holds only these five lines.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(file).write(false)));
			if(soundEnabled)
				out.write(Integer.toString(1) + "\n");
			else
				out.write(Integer.toString(0) + "\n");

			out.write(Integer.toString(skill_hot[0]) + "\n");
			out.write(Integer.toString(skill_hot[1]) + "\n");
			out.write(Integer.toString(skill_hot[2]) + "\n");
			out.write(Integer.toString(ad_pos) + "\n");
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				// close also flushes the BufferedWriter; without it the buffered lines might never
				// reach the file.
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	public static void addScore (int score) {
		// Inserts at the first entry that is strictly lower, and the last entry drops off.
		// Example: for {100, 80, 50, 30, 10} and a score of 60, i stops at 2, 30 and 50 shift
		// down, and the result is {100, 80, 60, 50, 30}. A score that ties an entry goes below it,
		// and a score of 10 or less changes nothing.
		for (int i = 0; i < 5; i++) {
			if (highscores[i] < score) {
				for (int j = 4; j > i; j--)
					highscores[j] = highscores[j - 1];
				highscores[i] = score;
				break;
			}
		}

		BufferedWriter out = null;
		try {
			// Rewrites the whole file with the five settings lines in the same order as save, then
			// the five scores, ten lines in all. load reads only the first five.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(file).write(false)));
			if(soundEnabled)
				out.write(Integer.toString(1) + "\n");
			else
				out.write(Integer.toString(0) + "\n");
			out.write(Integer.toString(skill_hot[0]) + "\n");
			out.write(Integer.toString(skill_hot[1]) + "\n");
			out.write(Integer.toString(skill_hot[2]) + "\n");
			out.write(Integer.toString(ad_pos) + "\n");
			for (int i = 0; i < 5; i++) {
				out.write(Integer.toString(highscores[i]) + "\n");
			}

		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
