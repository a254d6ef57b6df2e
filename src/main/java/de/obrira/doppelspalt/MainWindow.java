package de.obrira.doppelspalt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Diese Klasse ist das Hauptfenster und baut die ganze GUI auf
 */

class MainWindow extends JFrame implements Owner {

	private static final long serialVersionUID = 1L;
	final Setup setup;

	MainWindow() {
		super("Doppelspalt");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setResizable(false);
		getContentPane().setLayout(null);
		getContentPane().setPreferredSize(new Dimension(1100, 600));

		setup = new Setup(this, 20, 10);	//Labels, Slider und Formel links
		ProbabilityGraph graph = new ProbabilityGraph(setup);
		graph.setBounds(420, 10, 401, 190);
		addComponent(graph, 3);
		SetupDiagram diagram = new SetupDiagram(setup);
		diagram.setBounds(420, 210, 401, 200);
		addComponent(diagram, 3);

		// The stop targets in LabelToggleListener: the second label waits below the bottom edge.
		JLabel toggle = new JLabel("Start / Stopp");
		toggle.setOpaque(true);
		toggle.setBackground(Color.WHITE);
		toggle.setCursor(Setup.handCursor);
		toggle.setFont(Setup.labelFont);
		toggle.setBounds(950, 557, 130, 40);
		JLabel second = new JLabel("Experiment läuft");
		second.setBounds(600, 602, 200, 30);
		toggle.addMouseListener(new LabelToggleListener(this, toggle, second));
		addComponent(toggle, 3);
		addComponent(second, 3);
		pack();
	}

	void addComponent(Component c, int layer) {
		getLayeredPane().add(c, Integer.valueOf(layer));
	}
}
