/*
 * Each round sleeps 50 ms so background threads can post, then runs what is queued on the main
 * looper; when the rounds run out it returns without error, so callers must assert afterwards.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets the main looper run what background threads post to it until the condition holds (10 s at most). */
public class Idle {
	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
