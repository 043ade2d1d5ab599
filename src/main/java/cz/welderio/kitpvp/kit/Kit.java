/*
 * The four selectable kits; KNIGHT doubles as the default elsewhere.
 */
package cz.welderio.kitpvp.kit;

public enum Kit {
	KNIGHT,
	ARCHER,
	PYRO,
	HEALER;
}
