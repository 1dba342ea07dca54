/*
 * Tests give each case a new Ex4Thread window and afterwards stop its thread by reflection and
 * dispose it. They check the title, the close operation and that j advances while running. They
 * check that x and y follow the motion formulas with red dots on screen, that isDone resets once j
 * reaches COUNTS, and that a second start adds no thread.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.lang.reflect.Field;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Ex4ThreadTest {
	private Ex4Thread w;

	@Before
	public void open() {
		w = new Ex4Thread();
	}

	@After
	public void close() throws Exception {
		stop();
		w.dispose();
	}

	// run() returns when interrupted in its own sleep; other() swallows it, so interrupt until it ends.
	private void stop() throws Exception {
		Field f = Ex4Thread.class.getDeclaredField("fThread");
		f.setAccessible(true);
		Thread t = (Thread) f.get(w);
		while (t.isAlive()) {
			t.interrupt();
			// Each interrupt is followed by a short wait, so the loop repeats until the thread has
			// ended.
			t.join(10);
		}
	}

	@Test
	public void startOpensTheWindowWithItsThread() throws Exception {
		assertEquals("Example 4!", w.getTitle());
		assertEquals(JFrame.EXIT_ON_CLOSE, w.getDefaultCloseOperation());
		int j = w.j;
		Thread.sleep(100);
		assertNotEquals(j, w.j);
	}

	@Test
	public void animationMovesAndDrawsTheDots() throws Exception {
		w.T0 -= 3000; // t past 3 s, so the falling dot has left rows 10 and 11
		w.setVisible(true);
		Thread.sleep(300);
		int x = w.x;
		Thread.sleep(300);
		stop();
		assertTrue(w.x > x);
		// With t at 4 seconds, x is 25 * 4 = 100 and y is 10 + (int) 7.84 = 17.
		assertEquals((int) (25 * w.t), w.x);
		assertEquals(10 + (int) (0.98 * w.t * w.t / 2), w.y);
		Point p = w.getContentPane().getComponent(0).getLocationOnScreen();
		Robot robot = new Robot();
		for (int row : new int[] {10, w.y}) // X11 may fill the 2x2 oval one row lower
			assertTrue(Color.red.equals(robot.getPixelColor(p.x + w.x, p.y + row))
					|| Color.red.equals(robot.getPixelColor(p.x + w.x, p.y + row + 1)));
	}

	@Test
	public void isDoneRestartsAfterCounts() throws Exception {
		// The thread is stopped first, so only this test changes j, x, y and T0.
		stop();
		w.j = w.COUNTS - 1;
		w.x = 100;
		w.y = 50;
		w.T0 = 0;
		assertFalse(w.isDone());
		assertEquals(w.COUNTS - 1, w.j);
		w.j = w.COUNTS;
		long before = System.currentTimeMillis();
		assertTrue(w.isDone());
		assertEquals(0, w.j);
		assertEquals(w.X0, w.x);
		assertEquals(w.Y0, w.y);
		assertTrue(w.T0 >= before && w.T0 <= System.currentTimeMillis());
	}

	@Test
	public void startAgainLaunchesNoSecondThread() throws Exception {
		w.start();
		stop();
		int j = w.j;
		Thread.sleep(100);
		// After the one thread is stopped, an unchanged j shows that no second thread was started.
		assertEquals(j, w.j);
	}
}
