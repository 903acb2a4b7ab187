/*
 * Loads PoetsenOne from assets once into a static field shared by all instances, and makes
 * FaberSans refer to the same typeface. Later constructions reuse the loaded font.
 */
package com.dalrenex.spades.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class AppFonts {
	
	public static Typeface PoetsenOne;
	private static Typeface FaberSans;
	
	public AppFonts (Context cnt) {
		
		AssetManager am = cnt.getApplicationContext().getAssets();
		
		if (PoetsenOne==null) {
			PoetsenOne = Typeface.createFromAsset(am, "fonts/PoetsenOne-Regular.ttf");
		}
		if (FaberSans==null) {
			FaberSans = PoetsenOne;
		}
	}
}
