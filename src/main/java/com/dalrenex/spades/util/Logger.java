/*
 * Print takes no arguments and has an empty body, so every Logger.Print() call does nothing.
 */
package com.dalrenex.spades.util;

public class Logger 
{
	public static void Print()
	{
	}
}
