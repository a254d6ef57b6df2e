package de.obrira.doppelspalt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Diese Klasse führt periodisch ein repaint() auf einem Diagram aus
 */

class RepaintListener implements ActionListener {

	final SetupDiagram diagram;

	RepaintListener(SetupDiagram diagram) {
		this.diagram = diagram;
	}

	/**
	 * Swing timers fire on the event dispatch thread; repaint only queues a paint.
	 */
	public void actionPerformed(ActionEvent e) {
		diagram.repaint();
	}
}
