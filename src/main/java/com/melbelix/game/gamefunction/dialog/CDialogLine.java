/*
 * Holds one dialog entry and splits its text into parsed segments that are appended to the
 * NameBuffer base through addElement. The type and speaker strings map to int constants, and
 * unknown or empty values keep the defaults of dialog and no speaker. The Context string is split
 * on '#'. Each non-empty piece becomes a ContextNode of command, speaker and words separated by
 * '|'.
 */
package com.melbelix.game.gamefunction.dialog;

import com.melbelix.engine.NameBuffer;

public class CDialogLine extends NameBuffer {
	public static final int TYPE_DIALOG = 0;
	public static final int TYPE_WHISPER = 1;
	public static final int SpeakNone = 0;
	public static final int SpeakNpc = 1;
	public static final int SpeakSpc = 2;

	public int iID;
	public int iReferID;
	public String Name;
	public int iType;
	public int iSpeaker;
	public String Context;
	
	public int iSkipAble;
	public int iTime;
	
	/**
	 * Parses one '#'-separated segment of the form command|speaker|words.
	 */
	public class ContextNode {
		public String Command;
		public String Speaker;
		public String Words;
		
		public ContextNode(String Context) {
			// Turns literal backslash-n and backslash-t pairs from the source text into real
			// newline and tab characters.
			String ctx = Context.replace("\\n", "\n").replace("\\t", "\t");
			// Only the first two bars split, so "say|npc|a|b" gives Command "say", Speaker "npc"
			// and Words "a|b". With fewer than two bars, indexOf returns -1 and substring throws.
			int index = ctx.indexOf('|');
			Command = ctx.substring(0, index);
			
			ctx = ctx.substring(index+1, ctx.length());
			index = ctx.indexOf('|');
			Speaker = ctx.substring(0, index);
			Words = ctx.substring(index+1, ctx.length());
		}
	}
	
	public CDialogLine(int ID, int ReferID, String Name, String Type, String Speaker, String Context, int SkipAble, int Time) {
		iID = ID;
		iReferID = ReferID;
		this.Name = Name;
		iType = TYPE_DIALOG;
		if (Type == null || Type.equals("")) {
		}
		else {
			if (Type.equals("dialog")) {
				iType = TYPE_DIALOG;
			}
			else if (Type.equals("whisper")) {
				iType = TYPE_WHISPER;
			}
		}
		iSpeaker = SpeakNone;
		if (Speaker == null || Speaker.equals("")) {
		}
		else {
			if (Speaker.equals("npc")) {
				iSpeaker = SpeakNpc;
			}
			else if (Speaker.equals("spc")) {
				iSpeaker = SpeakSpc;
			}
		}
		this.Context = Context;
		iSkipAble = SkipAble;
		iTime = Time;
		
		// "a|b|c##d|e|f" yields two nodes: the empty piece between the hashes is skipped. A null
		// Context throws NullPointerException.
		String[] sss = Context.split("#");
		int nsize = sss.length;
		for (int i=0;i<nsize;i++) {
			if (sss[i] == null || sss[i].equalsIgnoreCase("")) {
				continue;
			}
			addElement(new ContextNode(new String(sss[i])));
		}
	}
}
