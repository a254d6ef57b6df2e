package de.obrira.doppelspalt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Diese Klasse beschäftigt sich mit der Zeichnung in dem oberen Bereich des
 * Programms (Schematischer Aufbau)
 */

public class SetupDiagram extends JLabel {

	private static final long serialVersionUID = 1L;
	private final Setup setup;		//Setup Platz des Zeichnens
	private final int margin = 5; 	//Abstand vom Rand

	public SetupDiagram(Setup setup) {
		this.setup = setup;
		// Repainting every 100 ms lets the blue highlight follow the selection without explicit
		// repaint calls.
		new Timer(100, new RepaintListener(this)).start();	//wiederholt repaint jede 100 Millisekunde
	}

	//Zeichnung mit Hilfsmethode drawArrow()
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		//Konstanten
		int y = 50;	//Höhe des oberen Streifens
		int bar = 40; 	//Breite des Stegs zwischen den Spalten (g)
		int slit = 25; 	//Breite eines Spaltes (s)
		int width = getWidth() - 1;

		g.setColor(Color.BLACK);

		// Selection numbers follow slider order in Setup: 0 to 2 light (f, λ, N), 3 s, 4 g, 5 a.
		// -1 highlights nothing.
		Color active = Color.BLUE; 	//Farbe der aktuell einstellbaren Komponente
		// The outer bars split what the middle bar and both gaps leave. With getWidth() 401: (400
		// - 40 - 50) / 2 = 155, giving bars 0-155, 180-220, 245-400.
		int borderWidth = (width - bar - slit * 2) / 2;

		//zeichnen des oberen Streifens
		g.fillRect(0, y, borderWidth, 10);
		g.fillRect(borderWidth + slit, y, bar, 10);
		g.fillRect(width - borderWidth, y, borderWidth, 10);

		//Photonenzahl
		if (setup.getSelected() == 2) g.setColor(active);
		else g.setColor(Color.BLACK);
		// The cast truncates the slider value for display.
		String photontext = "Anzahl der Photonen N = " + (int)setup.getSliderValue(2);
		g.drawString(photontext, 1, 10);

		//a zeichnen - in Farbe: active wenn active da sonst schwarz
		if (setup.getSelected() == 5) g.setColor(active);
		else g.setColor(Color.BLACK);
		g.drawString("a", width - 25, y / 2);
		// Two opposite arrows on one line form a double-headed dimension arrow, as for g and s
		// below.
		drawArrow(g, width - 30, 0, width - 30, y - 1);
		drawArrow(g, width - 30, y - 1, width - 30, 0);

		//g zeichnen
		if (setup.getSelected() == 4) g.setColor(active);
		else g.setColor(Color.BLACK);
		g.drawString("g", width / 2 - 2, y - 15);
		drawArrow(g, borderWidth + slit, y - 6, borderWidth + slit + bar, y - 6);
		drawArrow(g, borderWidth + slit + bar, y - 6, borderWidth + slit, y - 6);

		//s zeichnen
		if (setup.getSelected() == 3) g.setColor(active);
		else g.setColor(Color.BLACK);
		g.drawString("s", borderWidth + 10, y + 10 + 23);
		drawArrow(g, borderWidth, y + 10 + 5, borderWidth + slit, y + 10 + 5);
		drawArrow(g, borderWidth + slit, y + 10 + 5, borderWidth, y + 10 + 5);

		g.drawString("s", borderWidth + slit + bar + 10, y + 10 + 23);
		drawArrow(g, borderWidth + slit + bar, y + 10 + 5, borderWidth + slit + slit + bar, y + 10 + 5);
		drawArrow(g, borderWidth + slit + slit + bar, y + 10 + 5, borderWidth + slit + bar, y + 10 + 5);

		//Zeichen von "Licht"
		if (setup.getSelected() == Setup.LIGHT_INDEX || setup.getSelected() == Setup.LIGHT_INDEX + 1 ||
		    setup.getSelected() == Setup.LIGHT_INDEX + 2) g.setColor(active);
		else g.setColor(Color.BLACK);
		drawArrow(g, width / 2, y + 110, width / 2, y + 90);
		g.drawString("Licht", width / 2 - 13, y + 125);
		g.drawString("f, λ, N", width / 2 - 15, y + 140);
	}

	//Methode für drawArrow()
	void drawArrow(Graphics g, int x1, int y1, int x2, int y2) {
		// Draws on a copy, so the translate and rotate stay local. The shaft runs along the
		// rotated x axis with a 5 px head at the end point, and the length is truncated to whole
		// pixels.
		Graphics2D g2 = (Graphics2D)g.create();
		double dx = x2 - x1, dy = y2 - y1;
		double angle = Math.atan2(dy, dx);
		int len = (int)Math.sqrt(dx * dx + dy * dy);
		AffineTransform at = AffineTransform.getTranslateInstance(x1, y1);
		at.concatenate(AffineTransform.getRotateInstance(angle));
		g2.transform(at);
		// Draw horizontal arrow starting in (0, 0)
		g2.drawLine(0, 0, len, 0);
		g2.fillPolygon(new int[]{len, len - 5, len - 5, len}, new int[]{0, -5, 5, 0}, 4);
		g2.dispose();
	}
}
