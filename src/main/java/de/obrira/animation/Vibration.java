/*
 * Shakes a component sideways count times. Each leg is an Animator at rate 1000, which is 0.1 s at
 * multiplier 1, and its VibrationStep callback starts the next leg. At zero the component returns
 * to its original spot through animate, and VibrationDone deregisters the vibration.
 */
package de.obrira.animation;

import java.awt.Component;

import javax.swing.Timer;

class Vibration {

	private Component component;
	int count = 0;
	private boolean firstStep = true;
	private int originX;
	private int originY;

	Vibration(Component c, int count) {
		this.component = c;
		this.count = count;
	}

	void step() {
		if (count == 0) {
			// isFinished is already true at zero, so this vibration does not block its own return
			// move.
			Animation.animate(component, originX, originY, 500f, new VibrationDone(this), 100);
			return;
		}
		int offsetx = 0;

		if (firstStep) {
			firstStep = false;
			originX = component.getX();
			originY = component.getY();
			// With count 3 the legs go to origin −5, +5 and −5 before the return.
			if (count % 2 == 0) {
				offsetx = component.getX() + 5;
			}
			else {
				offsetx = component.getX() - 5;
			}
		}
		else {
			if (count % 2 == 0) {
				offsetx = component.getX() + 10;
			}
			else {
				offsetx = component.getX() - 10;
			}
		}

		// This Animator is not added to Animation's list, so animate cannot stop it.
		Animator a = new Animator(new Component[]{component}, new int[]{offsetx}, new int[]{component.getY()}, 1000, new VibrationStep(this), 100);
		int delay = (int)(1 / Animation.fps * 1000);
		new Timer(delay, a).start();
	}

	Component getComponent() {
		return component;
	}

	boolean isFinished() {
		if (count == 0) return true;
		return false;
	}
}
