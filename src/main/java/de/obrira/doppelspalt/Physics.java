package de.obrira.doppelspalt;

/**
 * Diese Klasse berechnet die Wahrscheinlichkeitsverteilung hinter dem Doppelspalt
 */

class Physics {

	/**
	 * Relative probability of a photon landing at x on the screen, 1 at x = 0: the one-slit
	 * factor (sin β / β)² with β = π · s · sin θ / λ, times the two-slit factor
	 * cos²(π · d · sin θ / λ), where d = s + g is the distance of the slit centres.
	 */
	static double probability( double x, double lambda, double s, double g, double a ) {
		double sinTheta = x / Math.sqrt( x * x + a * a );
		double beta = Math.PI * s * sinTheta / lambda;
		double oneSlit = beta == 0 ? 1 : Math.pow( Math.sin( beta ) / beta, 2 );
		double twoSlit = Math.cos( Math.PI * ( s + g ) * sinTheta / lambda );
		return oneSlit * twoSlit * twoSlit;
	}
}
