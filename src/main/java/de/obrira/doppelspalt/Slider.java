/*
 * A slider whose positions index an array of powers of ten. getCurrentValue returns 10 to the
 * exponent at the current position. Each change rewrites the value label beside it, marks this
 * slider's index as selected in the setup and repaints the whole window.
 */
package de.obrira.doppelspalt;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dieser Slider wählt eine Zehnerpotenz aus und zeigt sie in einem Label rechts daneben an
 */

class Slider extends JSlider implements ChangeListener {

	private static final long serialVersionUID = 1L;
	private final Setup setup;
	private final MainWindow mainWindow;
	private final String[] exponentLabels;
	private final int[] exponents;
	private final int index;	//Position in Setup.sliders
	final JLabel valueLabel;

	Slider(Setup setup, MainWindow mainWindow, int x, int y, int width, String[] exponentLabels, int[] exponents, int start, int index) {
		// Positions run from 0 to exponents.length - 1, so each position indexes both arrays, and
		// start must be such an index because it also picks the first label text.
		super(0, exponents.length - 1, start);
		this.setup = setup;
		this.mainWindow = mainWindow;
		this.exponentLabels = exponentLabels;
		this.exponents = exponents;
		this.index = index;
		setBounds(x, y, width, 30);
		valueLabel = new JLabel(exponentLabels[start]);
		valueLabel.setBounds(x + width + 10, y, 120, 30);
		valueLabel.setFont(Setup.labelFont);
		mainWindow.addComponent(this, 3);
		mainWindow.addComponent(valueLabel, 3);
		addChangeListener(this);
	}

	double getCurrentValue() {
		return Math.pow(10, exponents[getValue()]);
	}

	public void stateChanged(ChangeEvent e) {
		valueLabel.setText(exponentLabels[getValue()]);
		setup.setSelected(index);
		mainWindow.repaint();	//Graph neu zeichnen
	}
}
