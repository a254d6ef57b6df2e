package de.obrira.doppelspalt;

/**
 * Das Hauptobjekt, das LabelToggleListener kennt
 */

interface Owner {
}
