package de.obrira.doppelspalt;

import javax.swing.SwingUtilities;

/**
 * Diese Klasse enthält nur den main Aufruf
 */

public class Start {

	static boolean started = false;

	/**
	 * Launcher runs on the Swing event dispatch thread.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Launcher());
	}
}
