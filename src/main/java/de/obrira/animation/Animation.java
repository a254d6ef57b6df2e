/*
 * Moves AWT components to target positions with timer-driven animations and shakes components
 * sideways, all through shared static state. animate wraps the components in an Animator,
 * registers it and drives it with a Swing Timer, and each Animator deregisters itself when done.
 * Every tick reads the global speed multiplier and the paused flag. rampSpeed changes the
 * multiplier gradually on its own thread through Mover.
 */
package de.obrira.animation;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.Timer;

public class Animation {

	/**
	 * Read by every Animator tick; while set, no progress is made and the frame clock is reset, so
	 * the pause time is not counted.
	 */
	protected static boolean paused = false;

	/**
	 * Volatile because Mover threads write it while timer ticks read it.
	 */
	static volatile float speed = 1; //init speed multiplier
	/**
	 * Sets the timer delay: 100 gives 1 / 100 * 1000 = 10 ms between ticks.
	 */
	protected static float fps = 100; //fps
	protected static boolean debug = false; //Debug-Informationen ausgeben?

	/**
	 * An entry blocks animate for its component until its count reaches zero.
	 */
	private static List vibrations = new ArrayList(); //aktuell schwingende Komponenten
	private static List animations = new ArrayList(); //aktuelle animationen

	public Animation() { }

	public static void animate(Component c, int x, int y, float speed, Callback callback) {
		animate(new Component[]{c}, new int[]{x}, new int[]{y}, speed, callback, 100);
	}

	public static void animate(Component c, int x, int y, float speed, Callback callback, int thresholdPercent) {
		animate(new Component[]{c}, new int[]{x}, new int[]{y}, speed, callback, thresholdPercent);
	}

	public static void animate(Component[] comps, int[] destx, int[] desty, float speed, Callback callback) {
		animate(comps, destx, desty, speed, callback, 100);
	}

	/**
	 * The speed argument is the Animator's rate: 100 takes one second at multiplier 1, and 500
	 * takes a fifth. If any component is still vibrating, the whole call is dropped. Otherwise the
	 * first running animation holding each component is asked to stop.
	 */
	public static void animate(Component[] comps, int[] destx, int[] desty, float speed, Callback callback, int thresholdPercent) {

		// A zero or negative rate would never bring progress to 1.
		if (speed <= 0) return;

		for (int i = 0; i < comps.length; i++) {
			for (int j = 0; j < vibrations.size(); j++) {
				if (!((Vibration)vibrations.get(j)).isFinished() && ((Vibration)vibrations.get(j)).getComponent() == comps[i]) return;
			}
			for (int j = 0; j < animations.size(); j++) {
				Component[] animatedComps = ((Animator)animations.get(j)).getComponents();
				for (int k = 0; k < animatedComps.length; k++) {
					if (animatedComps[k] == comps[i]) {
						((Animator)animations.get(j)).requestStop();
						// Ends the scan after the first match. That animator still moves its
						// components once more on its next tick before it stops, and skips its
						// callback if it has not fired yet.
						j = animations.size();
						break;
					}
				}
			}
		}

		Animator animator = new Animator(comps, destx, desty, speed, callback, thresholdPercent);
		int delay = (int)(1 / fps * 1000);

		new Timer(delay, animator).start();
		animations.add(animator);
		if (debug) System.out.println("Animation: animation started.");
	}

	protected static void removeAnimation(Animator animator) {
		if (debug) System.out.println("Animation: Animation finished.");
		animations.remove(animator);
	}

	protected static void removeVibration(Vibration vibrator) {
		if (debug) System.out.println("Animation: Vibrating finished.");
		vibrations.remove(vibrator);
	}

	public static void vibrate(JComponent jc, int count) {
		if (count == 0) return;
		// A component already listed, finished or not, is not shaken again until VibrationDone
		// removes it.
		for (int i = 0; i < vibrations.size(); i++) {
			if (((Vibration)vibrations.get(i)).getComponent() == jc) return;
		}
		Vibration vibrator = new Vibration(jc, count);
		vibrations.add(vibrator);
		vibrator.step();
	}

	static volatile long lastStart;

	public static void setSpeed(float newSpeed) {
		speed = newSpeed;
	}

	public static void setDebug(boolean on) {
		debug = on;
	}

	public static void rampSpeed(float target, float stepSize, int sleep) {
		lastStart = Math.max(System.currentTimeMillis(), lastStart + 1); // two ramps in the same millisecond get different stamps
		final long startStamp = lastStart;
		// Each Mover compares its stamp with lastStart before every step and quits once a newer
		// ramp has started, so only the newest ramp changes the speed.
		new Thread(new Mover(target, startStamp, stepSize, sleep)).start();
	}

	public static void setPaused(boolean on) {
		paused = on;
	}

	public static float getSpeed() {
		return speed;
	}

}
