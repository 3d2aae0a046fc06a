/*
 * Loads and plays looping background music, click and error sounds, and one sound per skill, with
 * playback gated by Settings.soundEnabled. The constructor publishes the instance in the static
 * field sme, and playSound reads the sound volume through it, so an instance must exist before any
 * sound plays. init must run before any play call or setMusicVolume, and destroy releases what
 * init loaded.
 */
package com.melbelix.engine.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.melbelix.game.ScreenSPCSkill;
import com.melbelix.game.Settings;

public class CMusicEngine {
	public static CMusicEngine sme =null;
	public static Music music;
	private static Sound clickSound;
	private static Sound errorSound;
	private static final int numSkillID = 5;
	private static Sound[] skillSoundList = new Sound[numSkillID];
	private float musicVolume = 0.5f;
	private float soundVolume = 0.8f;
	public CMusicEngine()
	{
		sme =this;
	}

	
	public void init()
	{
		music = Gdx.audio.newMusic(Gdx.files.internal("data/res/sound/music/feng.wav"));
		music.setLooping(true);

		clickSound = Gdx.audio.newSound(Gdx.files.internal("data/res/sound/sample/buttonclick.wav"));
		errorSound = Gdx.audio.newSound(Gdx.files.internal("data/res/sound/sample/error.wav"));
		for(int i=0;i<numSkillID;i++)
		{
			// Slot i holds the sound for the ID at position i of ScreenSPCSkill.StaticSkillIDLst;
			// playSkillSound relies on this order when it maps an ID back to its index.
			String skillsound = "data/res/sound/sample/skill_"+Integer.toString(ScreenSPCSkill.StaticSkillIDLst[i])+".wav";
			skillSoundList[i] = Gdx.audio.newSound(Gdx.files.internal(skillsound));
		}
		music.setVolume(getMusicVolume());
		
	}
	
	public void clear()
	{
		
	}
	
	public void destroy()
	{
		clear();
		music.dispose();
		clickSound.dispose();
		errorSound.dispose();
		for(int i=0;i<numSkillID;i++)
		{
			skillSoundList[i].dispose();
		}
		
	}
	

	public static void playMusic(Music music)
	{
		// When sound is disabled, the music is stopped rather than left running, so turning the
		// setting off takes effect on the next call.
		if ((Settings.soundEnabled)){

			music.play();
		}else{
			music.stop();
		}
	}
	
	public static void pauseMusic(Music music)
	{
		music.pause();
	}
	public static void stopMusic(Music music)
	{
		music.stop();
	}	
	
	public static void playSound(Sound sound)
	{
		if ((Settings.soundEnabled)){

			sound.play(sme.getSoundVolume());
		}else{
			sound.stop();
		}
	}
	static public void playSkillSound(int skillID)
	{
		int index = ScreenSPCSkill.getSkillIndex(skillID);
		// An index that is negative or at least numSkillID plays nothing.
		if(index>=0 && index< numSkillID)
		{
			playSound(skillSoundList[index]);
		}
	}
	
	public static void OnButtonClick()
	{
		playSound(clickSound);
	}
	public static void OnError()
	{
		playSound(errorSound);
	}
	public static void OnError(float volume)
	{
		if ((Settings.soundEnabled)){

			errorSound.play(volume);
		}
	}
	public float getMusicVolume() {
		return musicVolume;
	}

	public void setMusicVolume(float musicVolume) {
		this.musicVolume = musicVolume;
		music.setVolume(getMusicVolume());
	}	
	
	public float getSoundVolume() {
		return soundVolume;
	}

	public void setSoundVolume(float soundVolume) {
		this.soundVolume = soundVolume;
	}
}
