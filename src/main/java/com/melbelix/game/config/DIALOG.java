/*
 * Decides whether a dialog ID may be shown, based on which IDs the dialog module in
 * G.logic.promodule reports through hasDialogID. Every known ID except 1 is tied to one
 * prerequisite ID, so the IDs form a chain that starts at 0. The chain branches at 0, 5, 22, 34,
 * 46, 53, 64, 74, 83, 113 and 124. The module must be reachable through G.logic before IsValid is
 * called with any ID other than 1. Nothing is stored between calls.
 */
package com.melbelix.game.config;

import com.melbelix.game.G;

public final class DIALOG{

	/**
	 * Example for ID 22: the result is true when hasDialogID(21) is true and hasDialogID(90000) is
	 * false. It is false when 90000 is reported. It is also false when 21 is not reported, because
	 * control then falls through to the final else.
	 */
	public static boolean IsValid(int nDialogID)
	{
		// Starts true, so a matched branch that finds no blocker leaves the answer true. Only the
		// blocker test and the final else clear it.
		boolean needshow = true;

		// ID 1 matches here without any module lookup and returns true. Because this test comes
		// first, no later branch can match ID 1.
		if(nDialogID == 1)
		{
		}
		else if(nDialogID == 1 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 2 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			// ID 2 needs prerequisite 0 in its else-if condition. Once that holds, this test
			// suppresses ID 2 when 90000 is also reported. Every later branch repeats this same
			// blocker test and differs only in its ID and prerequisite.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 3 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 4 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 5 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			// ID 5 is the prerequisite for IDs 11 to 14 below.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 11 && G.logic.promodule.m_DialogModule.hasDialogID(5))
		{
			// IDs 11 to 14 all need 5. If 5 is not reported, none of their conditions holds and
			// control ends in the final else, which gives false.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 12 && G.logic.promodule.m_DialogModule.hasDialogID(5))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 13 && G.logic.promodule.m_DialogModule.hasDialogID(5))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 14 && G.logic.promodule.m_DialogModule.hasDialogID(5))
		{
			// ID 14 alone leads on: 21 needs 14, and 22 needs 21.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 21 && G.logic.promodule.m_DialogModule.hasDialogID(14))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 22 && G.logic.promodule.m_DialogModule.hasDialogID(21))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 31 && G.logic.promodule.m_DialogModule.hasDialogID(22))
		{
			// IDs 31 to 34 share prerequisite 22, and only 34 leads on, to 41 through 44.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 32 && G.logic.promodule.m_DialogModule.hasDialogID(22))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 33 && G.logic.promodule.m_DialogModule.hasDialogID(22))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 34 && G.logic.promodule.m_DialogModule.hasDialogID(22))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 41 && G.logic.promodule.m_DialogModule.hasDialogID(34))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 42 && G.logic.promodule.m_DialogModule.hasDialogID(34))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 43 && G.logic.promodule.m_DialogModule.hasDialogID(34))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 44 && G.logic.promodule.m_DialogModule.hasDialogID(34))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 45 && G.logic.promodule.m_DialogModule.hasDialogID(44))
		{
			// IDs 44, 45 and 46 run single file, each needing the one before it, so 45 needs 44
			// and 46 needs 45.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 46 && G.logic.promodule.m_DialogModule.hasDialogID(45))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 51 && G.logic.promodule.m_DialogModule.hasDialogID(46))
		{
			// IDs 51 to 53 need 46, and 53 in turn is the prerequisite for 61 to 64.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 52 && G.logic.promodule.m_DialogModule.hasDialogID(46))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 53 && G.logic.promodule.m_DialogModule.hasDialogID(46))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 61 && G.logic.promodule.m_DialogModule.hasDialogID(53))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 62 && G.logic.promodule.m_DialogModule.hasDialogID(53))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 63 && G.logic.promodule.m_DialogModule.hasDialogID(53))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 64 && G.logic.promodule.m_DialogModule.hasDialogID(53))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 71 && G.logic.promodule.m_DialogModule.hasDialogID(64))
		{
			// IDs 71 to 74 need 64, and 74 is then the prerequisite for 81 to 83.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 72 && G.logic.promodule.m_DialogModule.hasDialogID(64))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 73 && G.logic.promodule.m_DialogModule.hasDialogID(64))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 74 && G.logic.promodule.m_DialogModule.hasDialogID(64))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 81 && G.logic.promodule.m_DialogModule.hasDialogID(74))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 82 && G.logic.promodule.m_DialogModule.hasDialogID(74))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 83 && G.logic.promodule.m_DialogModule.hasDialogID(74))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 101 && G.logic.promodule.m_DialogModule.hasDialogID(83))
		{
			// IDs 101, 102 and 111 to 113 all need 83, despite the gap in their numbering. Of
			// these, only 113 leads on.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 102 && G.logic.promodule.m_DialogModule.hasDialogID(83))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 111 && G.logic.promodule.m_DialogModule.hasDialogID(83))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 112 && G.logic.promodule.m_DialogModule.hasDialogID(83))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 113 && G.logic.promodule.m_DialogModule.hasDialogID(83))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 121 && G.logic.promodule.m_DialogModule.hasDialogID(113))
		{
			// IDs 121 to 124 need 113, and 124 then leads to 131 to 133.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 122 && G.logic.promodule.m_DialogModule.hasDialogID(113))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 123 && G.logic.promodule.m_DialogModule.hasDialogID(113))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 124 && G.logic.promodule.m_DialogModule.hasDialogID(113))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 131 && G.logic.promodule.m_DialogModule.hasDialogID(124))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 132 && G.logic.promodule.m_DialogModule.hasDialogID(124))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 133 && G.logic.promodule.m_DialogModule.hasDialogID(124))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 134 && G.logic.promodule.m_DialogModule.hasDialogID(133))
		{
			// ID 134 ends the chain and needs 133 rather than 124.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 10001 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			// IDs 10001 to 10004 and 10010 sit outside the numbered chain and need only 0.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 10002 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 10003 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 10004 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 10010 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else if(nDialogID == 90000 && G.logic.promodule.m_DialogModule.hasDialogID(0))
		{
			// For ID 90000 this test is always false because nDialogID equals 90000. So 90000 is
			// valid whenever 0 is reported, even if 90000 itself is reported too.
			if(	(nDialogID != 90000 && G.logic.promodule.m_DialogModule.hasDialogID(90000)) )
				needshow = false;
		}
		else
		{
			// Reached for unknown IDs such as 0 or 7, and for known IDs whose prerequisite is not
			// reported, such as 22 before 21.
			needshow = false;
		}

		return needshow;
	}

}
