/*
 * Checks that painting an E and creating a PaintPanel throw NoSuchMethodError, and that painting
 * twice throws the same error object.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class LinkageTest {
	@Test
	public void unlinkedCallsFailAndKeepTheirFailure() {
		E panel = E.new_();
		Graphics g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics();
		NoSuchMethodError first = assertThrows(NoSuchMethodError.class, () -> panel.paintComponent(g));
		NoSuchMethodError again = assertThrows(NoSuchMethodError.class, () -> panel.paintComponent(g));
		// assertSame compares identity, so the passing case is the second call rethrowing the
		// error object kept from the first.
		assertSame(first, again);
		assertThrows(NoSuchMethodError.class, PaintPanel::new_);
	}
}
