import static org.junit.Assert.*;

import org.junit.Test;

/** The platform's exit request reaches the title, which exits. */
public class ExitTest {
	@Test
	public void destroyAppExitsFromTheTitle() {
		Boot.start();
		Stage.midlet.destroyApp(false);
		assertNull(Stage.midlet);
	}
}
