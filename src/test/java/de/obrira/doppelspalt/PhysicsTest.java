package de.obrira.doppelspalt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhysicsTest {

	private final double lambda = 1e-6, s = 1e-5, g = 4e-5, a = 1;

	/** The place on the screen at which the light leaves the slits at that sin θ. */
	private double xAt(double sinTheta) {
		return a * sinTheta / Math.sqrt(1 - sinTheta * sinTheta);
	}

	@Test
	public void probabilityIsOneInTheMiddleZeroAtTheMinimaAndNeverAboveOne() {
		assertEquals(1, Physics.probability(0, lambda, s, g, a), 1e-12);
		assertEquals(0, Physics.probability(xAt(lambda / s), lambda, s, g, a), 1e-12);	// s · sin θ = λ
		assertEquals(0, Physics.probability(xAt(lambda / 2 / (s + g)), lambda, s, g, a), 1e-12);	// d · sin θ = λ / 2
		for (double x = -0.5; x <= 0.5; x += 0.0001) {
			assertTrue("p(" + x + ")", Physics.probability(x, lambda, s, g, a) <= 1);
		}
	}
}
