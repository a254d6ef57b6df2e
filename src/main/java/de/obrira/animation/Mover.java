/*
 * Moves the global speed toward a target on its own thread, sleeping between steps. It ends when
 * speed equals the target or a newer ramp has replaced its stamp.
 */
package de.obrira.animation;

class Mover implements Runnable {

	private final float target;
	private final long startStamp;
	private final float stepSize;
	private final int sleep;

	Mover(float target, long startStamp, float stepSize, int sleep) {
		this.target=target;
		this.startStamp=startStamp;
		this.stepSize = stepSize;
		this.sleep = sleep;
	}

	public void run() {
		while (Animation.speed != target) {
			//kontrollierte annäherung
			if (startStamp != Animation.lastStart) return;
			boolean direction = Animation.speed < target; // each step, as setSpeed may have moved the speed past the target
			// Moves by stepSize while half the gap exceeds it, then halves the gap: speed 1,
			// target 3 and step 0.5 give 1.5, 2.0, 2.5, 2.75 and so on.
			if (Math.abs(Animation.speed - (Animation.speed + target) / 2) > stepSize) {
				if (direction) {
					Animation.speed = Animation.speed + stepSize;
				}
				else {
					Animation.speed = Animation.speed - stepSize;
				}
			}
			else {
				Animation.speed = (Animation.speed + target) / 2;
			}

			// Halving alone would only approach the target, so a close value snaps to it.
			if (Math.abs(Animation.speed - target) < 0.0001f) { //Annäherungstoleranz
				Animation.speed = target;
			}

			try {
				Thread.sleep(sleep);
			}
			catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		}
	}
}
