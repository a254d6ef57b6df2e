package de.obrira.doppelspalt;

/**
 * Diese Klasse erstellt das Hauptfenster auf dem Event Dispatch Thread
 */

class Launcher implements Runnable {

	public void run() {
		new MainWindow().setVisible(true);
	}
}
