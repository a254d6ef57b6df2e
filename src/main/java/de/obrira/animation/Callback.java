/*
 * Hook an Animator runs once its threshold is reached, unless stopped first.
 */
package de.obrira.animation;

public interface Callback {
	public void onFinished();
}
