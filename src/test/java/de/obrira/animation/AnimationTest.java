/*
 * Checks the timing behaviour of Animation: moving components to targets, callbacks, replacing and
 * refusing moves, vibration, speed ramps and pausing. Each test starts its animations on the Event
 * Dispatch Thread with invokeAndWait, then polls the result from the test thread with Wait.until.
 * The static speed and pause state are saved before a test and put back after it.
 */
package de.obrira.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class AnimationTest {

	/**
	 * JUnit builds a new instance for each test, so these fields capture the static state as it
	 * was just before that test.
	 */
	private final float speed = Animation.getSpeed();
	private final boolean paused = Animation.paused;

	@After
	public void restore() {
		Animation.setPaused(paused);
		Animation.lastStart++;	// ends any ramp still running
		// Speed is restored only after the counter is bumped, so no ramp left running can
		// overwrite it.
		Animation.setSpeed(speed);
	}

	private static JLabel at(int x, int y) {
		JLabel c = new JLabel();
		c.setLocation(x, y);
		return c;
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@Test
	public void animateMovesAllComponentsAndCallsBackOnceAtItsThreshold() throws Exception {
		JLabel right = at(0, 0), left = at(300, 200);
		AtomicInteger calls = new AtomicInteger();
		int[] xAtCall = new int[1];
		onEdt(() -> Animation.animate(new Component[]{right, left}, new int[]{300, 0}, new int[]{100, 50}, 200F,
				() -> { calls.incrementAndGet(); xAtCall[0] = right.getX(); }, 50));
		Wait.until(() -> right.getX() == 300 && right.getY() == 100 && left.getX() == 0 && left.getY() == 50);
		assertEquals(1, calls.get());
		// The callback must run exactly once, while right is past half of its 0 to 300 trip but
		// not yet at its end.
		assertTrue("called at " + xAtCall[0], xAtCall[0] >= 150 && xAtCall[0] < 240);
	}

	@Test
	public void secondAnimateStopsTheFirstAndNegativeSpeedIsDropped() throws Exception {
		JLabel c = at(0, 0), still = at(10, 10);
		AtomicInteger firstCalls = new AtomicInteger();
		onEdt(() -> {
			Animation.animate(c, 500, 0, 200F, () -> firstCalls.incrementAndGet());
			// Moving the same component again replaces the first move, whose callback must then
			// never run.
			Animation.animate(c, 0, 300, 400F, null);
			Animation.animate(still, 100, 100, -100F, null);
		});
		Wait.until(() -> c.getX() == 0 && c.getY() == 300);
		Thread.sleep(700);	// longer than the first animation would have taken
		assertEquals(0, c.getX());
		assertEquals(300, c.getY());
		assertEquals(0, firstCalls.get());
		assertEquals(10, still.getX());
	}

	@Test
	public void vibrateSwingsBothWaysBlocksAnimateAndReturns() throws Exception {
		JLabel c = at(100, 50), untouched = at(100, 50);
		int[] seen = {100, 100};	// min and max x
		onEdt(() -> {
			// While c vibrates, the animate call on it must not move it, and a vibration of 0 must
			// leave untouched where it is.
			Animation.vibrate(c, 2);
			Animation.animate(c, 300, 300, 400F, null);
			Animation.vibrate(untouched, 0);
		});
		Wait.until(() -> {
			seen[0] = Math.min(seen[0], c.getX());
			seen[1] = Math.max(seen[1], c.getX());
			return seen[0] == 95 && seen[1] == 105 && c.getX() == 100;
		});
		assertEquals(50, c.getY());
		Thread.sleep(300);	// longer than a return move
		assertEquals(100, c.getX());
		assertEquals(100, untouched.getX());
		assertEquals(50, untouched.getY());
	}

	@Test
	public void rampSpeedReachesItsTargetAndTheNewestRampWins() throws Exception {
		Animation.rampSpeed(3, 0.5f, 5);
		Wait.until(() -> Animation.getSpeed() == 3);
		Animation.rampSpeed(10, 0.01f, 50);
		// The slow ramp to 10 is still running when this newer one starts, and the newer one must
		// decide the final speed.
		Animation.rampSpeed(0.5f, 0.5f, 5);
		Wait.until(() -> Animation.getSpeed() == 0.5f);
		Thread.sleep(200);	// longer than the older ramp's step
		assertEquals(0.5f, Animation.getSpeed(), 0);
	}

	@Test
	public void pauseHoldsAnimationsWhereTheyAreAndTheyGoOnFromThere() throws Exception {
		JLabel c = at(0, 0);
		onEdt(() -> Animation.animate(c, 300, 0, 100F, null));
		Wait.until(() -> c.getX() > 30);
		Animation.setPaused(true);
		Thread.sleep(50);	// a tick that had begun may still move it once
		int held = c.getX();
		Thread.sleep(500);
		assertEquals(held, c.getX());
		Animation.setPaused(false);
		Wait.until(() -> c.getX() != held);
		assertTrue("jumped from " + held + " to " + c.getX(), c.getX() - held < 30);
		Wait.until(() -> c.getX() == 300);
	}
}
