/*
 * Runs after the return move and frees the component for another vibration.
 */
package de.obrira.animation;

class VibrationDone implements Callback {

	final Vibration vibrator;

	VibrationDone(Vibration vibrator) {
		this.vibrator = vibrator;
	}

	@Override
	public void onFinished() {
		Animation.removeVibration(vibrator);
	}
}
