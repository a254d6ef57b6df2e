package de.obrira.animation;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Polls a condition that an animation makes true, with a generous timeout.
 */
public class Wait {

	public static void until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(1);
		}
	}
}
