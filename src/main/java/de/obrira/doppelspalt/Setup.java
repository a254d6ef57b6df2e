package de.obrira.doppelspalt;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Diese Klasse erstellt den unteren Bereich der GUI mit den Labels, Slider und Eingabe
 */

public class Setup {
	
	//Standard Fonts
	private static final Font titleFont = new Font( "Arial", Font.BOLD, 24 );
	static final Font labelFont = new Font( "Arial Unicode MS", Font.PLAIN, 20 );
	static final Font smallFont = new Font( "Arial Unicode MS", Font.PLAIN, 12 );
	//Standard Texte der Komponenten
	private static final String[][] labelTexts = new String[][]{ { "Licht", "f:", "λ:", "N:" }, { "Aufbau", "s:", "g:", "a:" }, {
	        "Formel" } };
	//Indices der Slider und Labels
	static final int LIGHT_INDEX = 0; static final int SETUP_INDEX = 1; static final int FORMULA_INDEX = 2; static final int BUILD_INDEX = 3; static final int SCREEN_INDEX = 4; static final int PHOTON_INDEX = 5;
	//Hochgestellte Ziffern (Unicode)
	private static final String[] superscriptDigits = { "\u2070", "\u00B9", "\u00B2", "\u00B3", "\u2074",
	        "\u2075", "\u2076", "\u2077", "\u2078", "\u2079",
	};
	private static final String superscriptMinus = "\u207B";
	//Alle 10er Exponente, die für die Beschriftung der Slider benötigt werden
	private final String[][] exponentLabels;		//Der Slider des jeweiligen index in sliders bekommt die Werte jedes arrays per index zugeteilt
	//Hier werden Exponenten abgespeichert, damit später mit ihnen gerechnet werden kann
	private static final int[][] exponents = new int[][]{ { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
	        20 }, { -10, -9, -8, -7, -6, -5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5 }, { 0, 1, 2, 3, 4, 5 }, { -10, -9, -8, -7, -6, -5,
	        -4, -3, -2, -1, 0 }, { -5, -4, -3, -2, -1, 0 }, { -10, -9, -8, -7, -6, -5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
	        10 } };
	//Startindex, mit dem die jeweiligen Werte Arrays anfangen
	private static final int[] startIndices = new int[]{ 15, 3, 3, 5, 1, 11 };
	//Einheiten
	private static final String[] units = new String[]{ "Hz", "m", "", "m", "m", "m" };
	//Cursortyp
	static final Cursor handCursor = new Cursor( Cursor.HAND_CURSOR );
	//Farbtöne
	static final Color colorBlack = Color.BLACK;
	static final Color colorOrange = Color.ORANGE;
	static final Color colorCyan = Color.CYAN;
	//Labels der Komponenten
	private JLabel[][] labels;
	
	JLabel formulaLabel; //für die Formelanzeige
	
	/**
	 * Filled in the constructor in label order and holds Slider objects, cast on read.
	 */
	List sliders = new ArrayList( 6 ); //Ein Slider für jede aktive Komponente
	
	long lastUpdate = 0; //letzter mouse-interaction
	
	/**
	 * -1 means nothing is selected, and SetupDiagram then highlights no part.
	 */
	int selected = -1; //aktive Komponente
	
	/**
	 * Slider i (created in order f, λ, N, s, g, a) takes row i of exponents, exponentLabels and
	 * units, plus startIndices[i]. All these tables must keep that order and six rows. startIndices[i]
	 * is a position in row i: 15 in row 0 is exponent 15, and 11 in row 5 is exponent 1.
	 */
	Setup( MainWindow mainWindow, int startx, int starty ) {
		//Beschriftungen der Exponenten einmalig hier erstellen, damit nicht jeder Slider das selbst tun muss
		StringBuilder sb = new StringBuilder(); //nur eine Instanz, um mit dieser den String zu erstellen
		// Java's % keeps the dividend's sign, hence Math.abs. Only tens and ones are written,
		// which covers -10 to 20. -10 gives "10⁻¹⁰ m" and 15 gives "10¹⁵ Hz". An empty unit leaves
		// a trailing space.
		exponentLabels = new String[exponents.length][];
		for ( int i = 0; i < exponents.length; i++ ) {
			exponentLabels[i] = new String[exponents[i].length];
			for ( int j = 0; j < exponentLabels[i].length; j++ ) {
				// The one builder is reused, so it is cleared for each label.
				sb.setLength( 0 );
				sb.append( "10" );
				if ( exponents[i][j] < 0 ) {
					sb.append( superscriptMinus );
					if ( exponents[i][j] < -9 ) {
						int top = exponents[i][j] / 10 % 10;
						sb.append( superscriptDigits[Math.abs( top )] );
					}
					int ones = ( exponents[i][j] ) % 10;
					sb.append( superscriptDigits[Math.abs( ones )] );
				}
				else {
					if ( exponents[i][j] > 9 ) {
						int top = exponents[i][j] / 10 % 10;
						sb.append( superscriptDigits[top] );
					}
					int ones = ( exponents[i][j] ) % 10;
					sb.append( superscriptDigits[ones] );
				}
				sb.append( ' ' );
				sb.append( units[i] );
				exponentLabels[i][j] = sb.toString();
			}
		}
		
		//Labels erstellen
		int index = 0;
		// Counts rows across all groups, titles included, each 35 px lower.
		labels = new JLabel[labelTexts.length][];
		for ( int i = 0; i < labelTexts.length; i++ ) {
			labels[i] = new JLabel[labelTexts[i].length];
			for ( int j = 0; j < labels[i].length; j++ ) {
				labels[i][j] = new JLabel( labelTexts[i][j] );
				//setup Bounds
				if ( j == 0 ) {
					labels[i][j].setBounds( startx, starty + index * 35, 160, 30 );
					labels[i][j].setFont( titleFont );
				}
				else {
					labels[i][j].setBounds( startx + 20, starty + index * 35, 20, 30 );
					labels[i][j].setFont( labelFont );
					// Read before add, so the new slider's index is its creation position. The
					// slider starts 20 px right of the 20 px label.
					int l = sliders.size();
					Slider s = new Slider( this, mainWindow, startx + 20 + 30 + 10, starty + index * 35, 150, exponentLabels[l], exponents[l],
					             startIndices[l], l );
					sliders.add( s );
				}
				mainWindow.addComponent( labels[i][j], 3 );
				index++;
			}
		}
		
		//Standard Formelanzeigen Komponente erstellen
		for ( int i = 0; i < formulaIcons.length; i++ ) {
			// formulaIcons is declared below, but field initializers run before the constructor
			// body, so the array exists here. Names resolve relative to this class's package.
			formulaIcons[i] = new ImageIcon( Toolkit.getDefaultToolkit()
				.getImage( Setup.class.getResource( formulaImageNames[i] ) ) );
		}
		// Starts on the general formula.
		formulaLabel = new JLabel( formulaIcons[FORMULA_NORMAL] );
		formulaLabel.setBounds( startx + 15, starty + 330, 305, 95 );
		mainWindow.addComponent( formulaLabel, 3 );
	}
	
	/**
	 * Order must match the FORMULA_ constants below.
	 */
	private static final String[] formulaImageNames = new String[]{ "formA.png", "formG.png", "formLambda.png", "formS.png",
	        "formNormal.png",
	};
	private static final int FORMULA_A = 0;
	private static final int FORMULA_G = 1;
	private static final int FORMULA_LAMBDA = 2;
	private static final int FORMULA_S = 3;
	private static final int FORMULA_NORMAL = 4;
	ImageIcon[] formulaIcons = new ImageIcon[formulaImageNames.length];
	//Formel jedes Sliders (f, λ, N, s, g, a)
	private static final int[] sliderFormulas = new int[]{ FORMULA_NORMAL, FORMULA_LAMBDA, FORMULA_NORMAL, FORMULA_S, FORMULA_G,
	        FORMULA_A };
	
	//Setzt die aktive Komponente und zeigt ihre Formel an
	void setSelected( int index ) {
		selected = index;
		lastUpdate = System.currentTimeMillis();
		formulaLabel.setIcon( formulaIcons[sliderFormulas[index]] );
	}
	
	//Mappt den Slider entsprechend zu den Exponent array Indices aus setup hauptfenster
	final int mapExponent( int componentIndex ) {
		// FORMULA_INDEX and unknown values give -1.
		switch ( componentIndex ) {
			case LIGHT_INDEX:
				return 2;
			case SETUP_INDEX:
				return 2;
			case SCREEN_INDEX:
				return 1;
			case BUILD_INDEX:
				return 3;
			case PHOTON_INDEX:
				return 0;
			default:
				return -1;
		}
	}
	
	/**
	 * Index is the slider position 0 to 5; anything else makes ArrayList.get throw
	 * IndexOutOfBoundsException.
	 */
	double getSliderValue( int index ) {
		return ( (Slider)sliders.get( index ) ).getCurrentValue();
	}

	int getSelected() {
		return selected;
	}
	
	public long getLastUpdate() {
		return lastUpdate;
	}
}
