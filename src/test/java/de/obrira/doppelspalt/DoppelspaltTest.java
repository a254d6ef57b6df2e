/*
 * Drives the whole double-slit window through its Swing components. Before each test the Launcher
 * runs on the Event Dispatch Thread and the visible MainWindow is picked out. After each test the
 * window is disposed and Start.started is reset, so every test begins stopped. The helpers move
 * sliders, look up components on the layered pane, paint components into images and dispatch mouse
 * events, each on the Event Dispatch Thread, so the checks that follow see the finished state.
 */
package de.obrira.doppelspalt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.obrira.animation.Wait;

public class DoppelspaltTest {

	private MainWindow window;
	private Setup setup;

	@Before
	public void start() throws Exception {
		SwingUtilities.invokeAndWait(new Launcher());
		for (Frame f : Frame.getFrames()) {
			// Frame.getFrames can still list frames of earlier tests after disposal, so only a
			// visible MainWindow is taken.
			if (f instanceof MainWindow && f.isVisible()) window = (MainWindow)f;
		}
		setup = window.setup;
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(window::dispose);
		Start.started = false;
	}

	private Slider slider(int index) {
		return (Slider)setup.sliders.get(index);
	}

	private void move(int index, int position) throws Exception {
		SwingUtilities.invokeAndWait(() -> slider(index).setValue(position));
	}

	private Component find(Class type, String text) {
		for (Component c : window.getLayeredPane().getComponents()) {
			// A null text matches the first component of the type. Otherwise the component is cast
			// to JLabel, so a text may only be given with a label type.
			if (type.isInstance(c) && (text == null || text.equals(((JLabel)c).getText()))) return c;
		}
		throw new AssertionError("no " + type.getSimpleName() + " " + text);
	}

	private BufferedImage paint(JComponent c) throws Exception {
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		// The image starts fully transparent, so a pixel of 0 afterwards means nothing was drawn
		// there.
		SwingUtilities.invokeAndWait(() -> c.paint(image.getGraphics()));
		return image;
	}

	private void mouse(JLabel label, int id) throws Exception {
		// A single button-1 event at (5, 5); dispatchEvent runs the label's listeners before
		// invokeAndWait returns.
		SwingUtilities.invokeAndWait(() -> label.dispatchEvent(new MouseEvent(label, id, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	public void launcherShowsTheWholeWindow() {
		assertEquals(new Dimension(1100, 600), window.getContentPane().getSize());
		find(ProbabilityGraph.class, null);
		find(SetupDiagram.class, null);
		assertEquals(6, setup.sliders.size());
		for (Object slider : setup.sliders) {
			assertSame(window.getLayeredPane(), ((Slider)slider).getParent());
		}
		assertSame(window.getLayeredPane(), setup.formulaLabel.getParent());
	}

	@Test
	public void slidersSetTheirValueLabelSelectionAndFormula() throws Exception {
		int[] order = {1, 0, 3, 2, 4, 5};	// each move puts up another picture
		double[] values = {1, 1e-10, 1, 1e-10, 1e-5, 1e-10};	// 10 to the exponent at position 0
		int[] pictures = {4, 2, 4, 3, 1, 0};	// formA, formG, formLambda, formS, formNormal
		for (int i : order) {
			String before = slider(i).valueLabel.getText();
			move(i, 0);
			// The tolerance scales with the expected value, so 1e-10 is checked as closely as 1.
			assertEquals(values[i], setup.getSliderValue(i), values[i] * 1e-12);
			assertNotEquals(before, slider(i).valueLabel.getText());
			assertEquals(i, setup.getSelected());
			assertSame(setup.formulaIcons[pictures[i]], setup.formulaLabel.getIcon());
		}
	}

	@Test
	public void valueLabelsWriteTheExponentInSuperscriptAndTheUnit() throws Exception {
		// Slider 2 has no unit, so its text ends with a blank after the exponent.
		assertEquals("10\u00B9\u2075 Hz", slider(0).valueLabel.getText());
		assertEquals("10\u00B3 ", slider(2).valueLabel.getText());
		move(1, 0);
		assertEquals("10\u207B\u00B9\u2070 m", slider(1).valueLabel.getText());
	}

	@Test
	public void graphDrawsTheCurveWherePhysicsPutsIt() throws Exception {
		move(1, 5);	// λ = 10⁻⁵ m
		move(3, 4);	// s = 10⁻⁶ m
		move(4, 0);	// g = 10⁻⁵ m
		move(5, 10);	// a = 1 m
		ProbabilityGraph graph = (ProbabilityGraph)find(ProbabilityGraph.class, null);
		graph.setSize(301, 190);
		BufferedImage image = paint(graph);
		// 1.5 px a sample: sample 141, x = 0.205, ends in column 211 whatever the rounding
		int height = 190 - 12;
		int y = height - (int)(Physics.probability(0.205, 1e-5, 1e-6, 1e-5, 1) * (height - 10));
		assertNotEquals(0, image.getRGB(211, y));
		// The same column must stay empty on a row in the other half of the graph, so the curve is
		// at y and does not fill the whole column.
		assertEquals(0, image.getRGB(211, y > 100 ? 40 : 150));
	}

	@Test
	public void diagramMarksTheSelectedPartInBlue() throws Exception {
		SetupDiagram diagram = (SetupDiagram)find(SetupDiagram.class, null);
		BufferedImage image = paint(diagram);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// With no slider moved yet, no pixel may be pure blue.
				assertNotEquals(Color.BLUE.getRGB(), image.getRGB(x, y));
			}
		}
		move(4, 0);
		assertEquals(Color.BLUE.getRGB(), paint(diagram).getRGB(200, 44));	// the arrow over g
	}

	@Test
	public void toggleSlidesBothLabelsUpAndBack() throws Exception {
		JLabel toggle = (JLabel)find(JLabel.class, "Start / Stopp"), second = (JLabel)find(JLabel.class, "Experiment läuft");
		mouse(toggle, MouseEvent.MOUSE_PRESSED);
		// The press sets Start.started at once. Both labels then slide 42 px up (557 to 515, 602
		// to 560), which brings the second one from below the bottom edge at 600 into view.
		assertTrue(Start.started);
		Wait.until(() -> toggle.getLocation().equals(new Point(950, 515))
				&& second.getLocation().equals(new Point(600, 560)));
		mouse(toggle, MouseEvent.MOUSE_PRESSED);
		assertFalse(Start.started);
		Wait.until(() -> toggle.getLocation().equals(new Point(950, 557))
				&& second.getLocation().equals(new Point(600, 602)));
	}

	@Test
	public void toggleColoursFollowThePointer() throws Exception {
		JLabel toggle = (JLabel)find(JLabel.class, "Start / Stopp");
		mouse(toggle, MouseEvent.MOUSE_ENTERED);
		assertEquals(Color.ORANGE, toggle.getBackground());
		mouse(toggle, MouseEvent.MOUSE_PRESSED);
		assertEquals(Color.YELLOW, toggle.getBackground());
		mouse(toggle, MouseEvent.MOUSE_RELEASED);
		assertEquals(Color.ORANGE, toggle.getBackground());
		mouse(toggle, MouseEvent.MOUSE_EXITED);
		assertEquals(Color.WHITE, toggle.getBackground());
		// After the pointer has left, a press and release end with a white background: the release
		// does not bring back the hover colour.
		mouse(toggle, MouseEvent.MOUSE_PRESSED);
		mouse(toggle, MouseEvent.MOUSE_RELEASED);
		assertEquals(Color.WHITE, toggle.getBackground());
	}
}
