/*
 * Prints error, warning and info messages to standard output, each between two long underscore
 * separator lines with the level and text in bracket marks.
 */
package com.melbelix.engine;

public class LOG {

	
	/**
	 * Messages are joined by string concatenation, so a null argument prints as the word null
	 * instead of throwing.
	 */
	public static void ERROR(String string) {
		System.out.println("________________________________________________________________________________________");
		System.out.println("【LOG】【ERROR】【" + string +"】 ");
		System.out.println("________________________________________________________________________________________");
	}
	public static void WARNING(String string) {
		System.out.println("________________________________________________________________________________________");
		System.out.println("【LOG】【WARNING】【" + string +"】 ");
		System.out.println("________________________________________________________________________________________");
	}
	public static void INFO(String string) {
		System.out.println("________________________________________________________________________________________");
		System.out.println("【LOG】【INFO】【" + string +"】 ");
		System.out.println("________________________________________________________________________________________");
	}
}
