/*
 * Static string helpers: parsing comma-separated ints, floats and 2D vectors, strict booleans and
 * ARGB hex colours, turning backslashes into slashes, and wrapping text into fixed-width lines for
 * a libGDX Label.
 */
package com.melbelix.engine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class StringParas {
	public StringParas() {}
	public static String sString;
	
	/**
	 * Fills every slot of arrayInt from the comma tokens in order, so the string needs at least
	 * arrayInt.length tokens; extra tokens are ignored and an unparsable token such as " 2"
	 * becomes 0.
	 */
	public static boolean StringArray2IntArray(String arrayStr, int[] arrayInt) {
		if (arrayStr==null || arrayInt==null || arrayStr.equals("")) return false;
	    String[] tokens = arrayStr.split(",");
	    for (int i=0; i<arrayInt.length; i++) {
	    	arrayInt[i] = String2Int(tokens[i]);
	    }
	    return true;
	}
	
	
	/**
	 * Same token rule as the int version, but a malformed token makes Float.parseFloat throw
	 * NumberFormatException instead of yielding 0.
	 */
	public static boolean  StringArray2FloatArray(String arrayStr, float[] arrayFlt) {
		if (arrayStr==null || arrayFlt==null || arrayStr.equals("")) return false;
	    String[] tokens = arrayStr.split(",");
	    for (int i=0; i<arrayFlt.length; i++) {
	    	arrayFlt[i] = String2Float(tokens[i]);
	    }
	    return true;
	}
	
	
	/**
	 * Gives 0 for null, empty or unparsable text; if the whole string fails it retries with the
	 * part before the first comma, so "12,5" yields 12.
	 */
	public static int String2Int(String Str) {
		int	i = 0;
		if (Str == null || Str.equals("")) return i;
		try {
			   i = Integer.parseInt(Str);
			} catch(Throwable e) {
				String[] ss= Str.split(",");
				try {
		   		   i = Integer.parseInt(ss[0]);
				}catch(Throwable e1) {
					
				}
		}

		return i;
	}
	
	
	/**
	 * Only the exact spellings true, TRUE and True give true; anything else, such as "yes", gives
	 * false.
	 */
	public static boolean String2Boolean(String Str) {
		
		if (Str == null ||
			Str.equals("") ||
			Str.equals("false") ||
			Str.equals("FALSE") ||
			Str.equals("False")) 
		return false;
		else {
			if (Str.equals("true") ||
				Str.equals("TRUE") ||
				Str.equals("True")) 
			return true;
			else
			return false;
		}
	}
	
	
	public static float String2Float(String Str) {
		if (Str == null || Str.equals("")) 
			return 0;
		else 
		    return Float.parseFloat(Str);
	}
	
	
	/**
	 * Reads the first two comma tokens as integers into x and y with z 0, so it needs two tokens;
	 * "3,4" gives (3, 4, 0) and "2.5,1" gives (0, 1, 0).
	 */
	public static Vector3  String2Vector3(String Str) {
		final int[] pos = new int[2];
		Vector3 outPos;
		if (Str == null || Str.equals("")) 
			outPos = new Vector3(0, 0, 0);
		else {
			StringArray2IntArray(Str, pos);
			outPos = new Vector3(pos[0], pos[1], 0);
		}
		return outPos;
	}
	
	
	public static String WinPath2LixPath(String winpath) {
		if (winpath == null || winpath.isEmpty())
			return "";
		return new String(winpath.replaceAll("\\\\", "/"));
	}
	
	
	/**
	 * Expects a non-null string; an empty one gives opaque white. Eight characters read as
	 * AARRGGBB, while seven read as AA plus five colour digits behind a leading zero, so "FF12345"
	 * gives red 0x01, green 0x23, blue 0x45.
	 */
	public static Color getColorFromARGBString(String str) {
		Color color = null;
		
		if (str.equals("")) {
			color  = new Color(1, 1, 1, 1);	
		} else {
			int len = str.length();
			byte[] a = new byte[2];
			byte[] col = new byte[6];
			
			// Strings under seven characters, or any alpha starting with '0' such as "0FFFFFFF",
			// give fully transparent black.
			if (len < 7 || str.charAt(0) == '0') {
				return new Color(0, 0, 0, 0);
			}
			
			a[0] = (byte)str.charAt(0);
			a[1] = (byte)str.charAt(1);
			
			if (len == 7) {
				col[0] = '0';
				col[1] = (byte)str.charAt(2);
				col[2] = (byte)str.charAt(3);
				col[3] = (byte)str.charAt(4);
				col[4] = (byte)str.charAt(5);
				col[5] = (byte)str.charAt(6);
			} else if (len == 8) {
				col[0] = (byte)str.charAt(2);
				col[1] = (byte)str.charAt(3);
				col[2] = (byte)str.charAt(4);
				col[3] = (byte)str.charAt(5);
				col[4] = (byte)str.charAt(6);
				col[5] = (byte)str.charAt(7);
			}

			String sa = new String(a);
			String sc = new String(col);
			
			int na = Integer.parseInt(sa, 16);
			// For "80FF8000", alpha 0x80 and red 0xFF, green 0x80, blue 0x00 become 0.502, 1,
			// 0.502 and 0 after dividing by 255.
			int nr = (Integer.parseInt(sc, 16) & 0xff0000) >> 16;
			int ng = (Integer.parseInt(sc, 16) & 0xff00) >> 8;
			int nb = (Integer.parseInt(sc, 16) & 0xff);
			
			color = new Color(nr/255.0f, ng/255.0f, nb/255.0f, na/255.0f);
			return color; 
		}
		return color;
	}
	
	
	/**
	 * Indents the first line by four spaces and gives it nLineLen - 4 characters, so nLineLen must
	 * exceed 4 for it to advance; later lines take nLineLen. "abcdefghij" with nLineLen 6 gives "
	 * ab\ncdefgh\nij\n", which is then framed by headAppend and tailAppend and set on the label if
	 * one is given.
	 */
	public static void SetLabelContext(Label label, String string, int nLineLen, String headAppend, String tailAppend) {
		if (string == null) return;
		String out = "";
		int tnIndex = 0;
		int tnEndIndex = 0;
		int tnFlag = 0;
		int tnLen =  string.length();
	    while (tnIndex < tnLen) {
	    	if (tnIndex == 0) 
	    		tnEndIndex = Math.min(tnLen, tnIndex+nLineLen-4);
	    	else
	    	    tnEndIndex = Math.min(tnLen, tnIndex+nLineLen);
	    	
	    	String line = string.substring(tnIndex, tnEndIndex);
	    	tnFlag = line.indexOf("\n");
	    	// A newline inside the window ends the line there, and the next window is measured
	    	// from just after that newline.
	    	if(tnFlag!=-1) {
	    		line = string.substring(tnIndex ,tnIndex+tnFlag);
	    		// the first line is indented
	    		out = out + (tnIndex == 0 ? "    " : "") + line + "\n";
	    		tnIndex = tnIndex+tnFlag+1;
	    	}
	    	else {
	    		if (tnIndex == 0) {
	    			out = out + "    " + line + "\n";
		    		tnIndex = tnIndex + nLineLen - 4;
	    		} else {
		    		out = out + line + "\n";
		    		tnIndex = tnIndex + nLineLen;
	    		}
 	    	}
	    }
	    out = headAppend + out + tailAppend;
	    if (label != null) {
	    	label.setText(out);
	    }
	}
	
	/**
	 * Same wrapping as SetLabelContext without the indent, yet the first line is still limited to
	 * nLineLen - 4 characters.
	 */
	public static void SetLabelText(Label label, String string, int nLineLen, String headAppend, String tailAppend) {
		if (string == null) return;
		String out = "";
		int tnIndex = 0;
		int tnEndIndex = 0;
		int tnFlag = 0;
		int tnLen =  string.length();
	    while (tnIndex < tnLen) {
	    	if (tnIndex == 0) 
	    		tnEndIndex = Math.min(tnLen, tnIndex+nLineLen-4);
	    	else
	    	    tnEndIndex = Math.min(tnLen, tnIndex+nLineLen);
	    	
	    	String line = string.substring(tnIndex, tnEndIndex);
	    	tnFlag = line.indexOf("\n");
	    	if(tnFlag!=-1) {
	    		line = string.substring(tnIndex ,tnIndex+tnFlag);
	    		out = out +  line + "\n";
	    		tnIndex = tnIndex+tnFlag+1;
	    	}
	    	else {
	    		if (tnIndex == 0) {
	    			out = out + line + "\n";
		    		tnIndex = tnIndex + nLineLen - 4;
	    		} else {
		    		out = out + line + "\n";
		    		tnIndex = tnIndex + nLineLen;
	    		}
 	    	}
	    }
	    out = headAppend + out + tailAppend;
	    if (label != null) {
	    	label.setText(out);
	    }
	}
}
