package com.melbelix.sprite;

import java.util.Hashtable;

/**
 * Per-job sprite configuration, keyed by job id (SPRITE.JOB_NONE to JOB_MON_FACE2). Every job shows
 * the look "looks" and plays no status effect.
 */
public class CSprite_config {
	private static Hashtable<Integer, CSprite_config_node> configs = new Hashtable<Integer, CSprite_config_node>();

	public static void init() {
		configs.clear();
		for (int job = SPRITE.JOB_NONE; job <= SPRITE.JOB_MON_FACE2; job++) {
			configs.put(job, new CSprite_config_node("job" + job, null, "looks", 0, 0, 0, 0, 0, 0,
					new String[Const.STATUS_NUM], null));
		}
	}

	/** 返回职业对应的配置，没有时返回null */
	public static CSprite_config_node get_sprite_config(int job) {
		return configs.get(job);
	}
}
