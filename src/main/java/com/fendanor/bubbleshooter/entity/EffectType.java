package com.fendanor.bubbleshooter.entity;

/**
 * 
 * used to make different effects on text 
 *
 *@see EffectText
 *
 */

public enum EffectType {
	/**
	 * Each value needs a matching case in EffectText.applyEffect.
	 */
	DISAPPEAR, DISAPPEAR_UP, LEVEL_UP;
}
