/*
 * Declares CAIEngine, an empty class with no fields or methods.
 */
package com.melbelix.game.aiengine;

public class CAIEngine {
}
