/*
 * Runs after each leg, counting it down and starting the next leg or the return.
 */
package de.obrira.animation;

class VibrationStep implements Callback {
	final Vibration vibrator;

	VibrationStep(Vibration vibrator) {
		this.vibrator = vibrator;
	}

	@Override
	public void onFinished() {
		vibrator.count--;
		vibrator.step();
	}
}
