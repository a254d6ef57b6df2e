/*
 * Colors the first label by hover and press state, and on each press animates both labels while
 * flipping the shared Start.started flag. Hover state is kept so a release can restore the right
 * color.
 */
package de.obrira.doppelspalt;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

import de.obrira.animation.Animation;

class LabelToggleListener implements MouseListener {

	/**
	 * Set by mouseEntered and mouseExited, and read only in mouseReleased to choose the color.
	 */
	boolean hovered;

	private final JLabel second;
	private final JLabel first;
	final Owner owner;

	LabelToggleListener(final Owner owner, final JLabel first, final JLabel second) {
		this.owner = owner;
		this.first = first;
		this.second = second;
		hovered = false;
	}

	@Override
	public void mouseClicked(final MouseEvent e) {

	}

	@Override
	public void mouseReleased(final MouseEvent e) {

		// A release after the pointer has left finds hovered false and restores white.
		if (hovered == true) {
			first.setBackground(Color.ORANGE);
		} else {
			first.setBackground(Color.WHITE);
		}

	}

	@Override
	public void mousePressed(final MouseEvent e) {

		first.setBackground(Color.YELLOW);

		// Each press flips Start.started, so presses alternate between the two calls, whose third
		// arrays differ by 42 per label (515 to 557, 560 to 602).
		if (!Start.started) {
			/* start */
			Animation.animate(new JLabel[] { first, second },
					new int[] { 950, 600 }, new int[] { 515, 560 }, 400F,
					null);

			Start.started = true;
		} else {
			/* stopp */
			Animation.animate(new JLabel[] { first, second },
					new int[] { 950, 600 }, new int[] { 557, 602 }, 400F,
					null);

			Start.started = false;
		}


	}

	@Override
	public void mouseExited(final MouseEvent e) {
		first.setBackground(Color.WHITE);
		hovered = false;

	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		first.setBackground(Color.ORANGE);
		hovered = true;
	}

}
