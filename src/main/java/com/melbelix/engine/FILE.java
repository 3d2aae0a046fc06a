/*
 * Reports whether a path names an existing file or directory.
 */
package com.melbelix.engine;

import java.io.File;

public class FILE {
	
	 public static boolean IsFileExists(String filename) {
		 File f = new File(filename);
		 return f.exists();
	 }
}
