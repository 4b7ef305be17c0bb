/*
 * Holds two shared colors, a mid gray and a light gray.
 */
package unnamed;

import java.awt.Color;

class bi {
	static final Color k = new Color(128, 128, 128);
	static final Color l = new Color(238, 238, 238);
}
