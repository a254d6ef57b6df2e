package de.obrira.doppelspalt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.JLabel;

/**
 * Diese Klasse beschäftigt sich mit der Zeichnung in dem oberen Bereich des
 * Programms (Wahrscheinlichkeitsfunktion)
 */

public class ProbabilityGraph extends JLabel {
	
	private static final long serialVersionUID = 1L;
	private final Setup setup;
	
	/**
	 * Samples x from -0.5 to 0.5 in steps of 0.005, about 200 segments across the width.
	 */
	private final double minX = -0.5, maxX = 0.5, step = 0.005;
	private final double scale = maxX - minX;
	private final int margin = 5;
	
	public ProbabilityGraph( Setup setup ) {
		this.setup = setup;
	}

	@Override
	protected void paintComponent( Graphics g ) {
		super.paintComponent( g );
		
		int width = getWidth() - 1;
		// Leaves 12 px below the x-axis for its number labels.
		int height = getHeight() - 12;
		
		g.setColor( Color.BLACK );
		
		//Koordinatensystem
		drawArrow( g, width / 2, height, width / 2, 0 ); //Arrow 
		g.drawLine( 0, height, width, height );	  //X Achse
		g.drawString( "p(x)", width / 2 + 5, 10 );	//Wahrscheinlichkeit p(x) Text
		g.drawString( "x", width - 5, height - 8 ); //Pfeil x-Achse
		g.drawLine( width / 2 - 2, 10, width / 2 + 2, 10 ); //y-Achse Zahlenstrich "1"
		g.drawString( "1", width / 2 - 12, 15 ); //y-Achse Zahl "1"
		g.drawLine( 0, height - 5, 0, height + 5 ); //x-Achse Zahlenstrich "-0,5"
		g.drawString( "-0,5", 5, height + 12 ); //x-Achse Zahl "-0,5"
		g.drawLine( width, height - 5, width, height + 5 ); //x-Achse Zahlenstrich "0,5"
		g.drawString( "0,5", width - 20, height + 12 ); //x-Achse Zahl "0,5"
		g.drawString( "0", width / 2 - 3, height + 12 ); //x-Achse Zahl "0"
		
		//Graph zeichnen
		double lambda = setup.getSliderValue( 1 );
		double s = setup.getSliderValue( 3 );
		double g_ = setup.getSliderValue( 4 );
		double a = setup.getSliderValue( 5 );
		
		int lastnx = 0, lastny = 0; //alte values
		// The first sample has no predecessor, so it is drawn as a point. The exact comparison
		// holds because x starts equal to minX.
		for ( double x = minX; x <= maxX; x += step ) {
			double val = Physics.probability( x, lambda, s, g_, a );
			int nx, ny; //new values
			
			//verbleibenden Graphen verbinden
			if ( x == minX ) {
				// -0.5 maps to 0, 0 to width / 2, 0.5 to width.
				nx = (int)(((x - minX) / scale) * width);
				// p = 1 lands at y = 10, the tick labelled 1; p = 0 lands on the axis.
				ny = height - (int)(val * (height - 10));
				g.drawLine( nx, ny, nx, ny );
			}
			else {
				nx = (int)(((x - minX) / scale) * width);
				ny = height - (int)(val * (height - 10));
				g.drawLine( lastnx, lastny, nx, ny );
			}
			
			// Kept so the next sample joins onto this one.
			lastnx = nx;
			lastny = ny;
			
		}
	}
	
	//Methode für drawArrow()
	void drawArrow( Graphics g, int x1, int y1, int x2, int y2 ) {
		// Draws on a copy, so the transform does not leak into later drawing.
		Graphics2D g2 = (Graphics2D)g.create();
		
		double dx = x2 - x1, dy = y2 - y1;
		double angle = Math.atan2( dy, dx );
		int len = (int)Math.sqrt( dx * dx + dy * dy );
		AffineTransform at = AffineTransform.getTranslateInstance( x1, y1 );
		at.concatenate( AffineTransform.getRotateInstance( angle ) );
		g2.transform( at );
		
		// Draw horizontal arrow starting in (0, 0)
		g2.drawLine( 0, 0, len, 0 );
		g2.fillPolygon( new int[]{ len, len - 5, len - 5, len }, new int[]{ 0, -5, 5, 0 }, 4 );
		g2.dispose();
	}

}
