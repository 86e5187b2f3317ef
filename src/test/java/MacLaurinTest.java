/*
 * Drives a MacLaurin window through its own widgets by dispatching synthetic AWT events on the
 * event thread. It then checks the text area and the pixels of the graph's off-screen image. open
 * gives each test a fresh window and close disposes every frame afterwards. px and py map graph
 * coordinates to pixels for every check, and near allows a few rows of rounding, so most
 * assertions test for a colour near a point rather than at an exact pixel.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the MacLaurin window through its own components and reads the graph's image.
 */
public class MacLaurinTest {

    /**
     * The window under test, created anew before each test.
     */
    MacLaurin m;

    @Before
    public void open() throws Exception {
        m = new MacLaurin();
        settle();
    }

    @After
    public void close() {
        // dispose, never windowClosing: that calls System.exit
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    /**
     * sync flushes pending drawing and the sleep gives queued work time to run. The empty
     * invokeAndWait returns only after every event queued before it has been handled, so the next
     * read sees the last redraw.
     */
    static void settle() throws Exception {
        Toolkit.getDefaultToolkit().sync();
        Thread.sleep(300);
        EventQueue.invokeAndWait(() -> {});
    }

    /**
     * The event is dispatched on the event thread, as a real click or key would be, and the queue
     * is then settled so the assertion that follows sees its effect.
     */
    static void fire(Component c, AWTEvent e) throws Exception {
        EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
        settle();
    }

    static void press(Button b) throws Exception {
        fire(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    /**
     * The spin edit's second child is a container of arrow components. Index 0 raises the degree
     * and 1 lowers it: one click on 0 is what makes calculatesPolynomial expect p4.
     */
    void spin(int arrow, int times) throws Exception {
        Component c = ((Container) m.seMaxGrade.getComponent(1)).getComponent(arrow);
        for (int i = 0; i < times; i++)
            fire(c, new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }

    void type(String keys) throws Exception {
        for (char typed : keys.toCharArray())
            fire(m.seMaxGrade.field, new KeyEvent(m.seMaxGrade.field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, typed));
    }

    /**
     * The graph's off-screen buffer, cast so its pixels can be read with getRGB.
     */
    BufferedImage image() {
        return (BufferedImage) m.mg.offScreen;
    }

    int[] pixels() {
        BufferedImage img = image();
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    /**
     * Maps x linearly from [xmin, xmax] onto [0, width] and rounds. For a range of -5..5 over 400
     * pixels, x = 1 gives 6 / 10 * 400 = 240.
     */
    int px(double x) {
        return (int) Math.rint((x - m.mg.getXmin()) / (m.mg.getXmax() - m.mg.getXmin()) * m.mg.getWidth());
    }

    /**
     * Rows grow downward, so the value is subtracted from the height: y = ymax maps to row 0 and y
     * = ymin to the bottom edge.
     */
    int py(double y) {
        return (int) Math.rint(m.mg.getHeight() - (y - m.mg.getYmin()) / (m.mg.getYmax() - m.mg.getYmin()) * m.mg.getHeight());
    }

    /** True when a pixel of colour c lies within 3 rows of (x, y) in the graph's coordinates. */
    boolean near(double x, double y, Color c) {
        // Seven rows in one column are scanned, three above and three below the expected row, so
        // rounding or line thickness does not fail a check.
        for (int row = py(y) - 3; row <= py(y) + 3; row++)
            if (image().getRGB(px(x), row) == c.getRGB())
                return true;
        return false;
    }

    /**
     * The axes cross at the origin, so (0, 1.5) lies on the y axis and (3, 0) on the x axis. No
     * curve passes through (1, cos 1) until one is drawn.
     */
    @Test
    public void startsWithAxes() {
        assertEquals(-5.0, m.mg.getXmin(), 0);
        assertEquals(2.0, m.mg.getYmax(), 0);
        assertTrue(near(0, 1.5, Color.black));
        assertTrue(near(3, 0, Color.black));
        assertFalse(near(1, Math.cos(1), Color.black));
    }

    /**
     * "sin(" lacks its closing bracket, and drawing it must leave every pixel as it was. Only then
     * is cos(x) drawn and checked at two points.
     */
    @Test
    public void drawsGraphAndSkipsUnparsable() throws Exception {
        int[] bare = pixels();
        m.sel.setText("sin(");
        press(m.btnDrawGraph);
        assertArrayEquals(bare, pixels());
        m.sel.setText("cos(x)");
        press(m.btnDrawGraph);
        assertTrue(near(1, Math.cos(1), Color.black));
        assertTrue(near(-2, Math.cos(-2), Color.black));
    }

    /**
     * After one up-click the degree is 4. The blue curve is checked against 1 - x^2/2 + x^4/24,
     * which gives about 0.542 at x = 1 and -0.333 at x = -2. An empty expression is expected to
     * give the polynomial 0.
     */
    @Test
    public void calculatesPolynomial() throws Exception {
        m.sel.setText("cos(x)");
        spin(0, 1);
        press(m.btnCalculate);
        assertEquals("p4(x) = 1 - 1\u00b7x^2/2 + 1\u00b7x^4/24\n", m.ta.getText());
        assertTrue(near(1, 1 - 0.5 + 1.0 / 24, Color.blue));
        assertTrue(near(-2, 1 - 2 + 16.0 / 24, Color.blue));
        press(m.btnClearText);
        assertEquals("", m.ta.getText());
        m.sel.setText("");
        press(m.btnCalculate);
        assertEquals("p4(x) = 0\n", m.ta.getText());
    }

    /**
     * The dialog is found among the open frames because the button that opens it hands back no
     * reference. Three inputs must each be refused with the red error while the dialog stays open:
     * a non-number, xmin above xmax (5 > 1), and a y scale of 0. The image and ranges must stay
     * unchanged after each.
     */
    @Test
    public void setsCoordinates() throws Exception {
        int[] bare = pixels();
        press(m.btnSetCoords);
        Graph.GraphDialog d = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof Graph.GraphDialog && f.isShowing())
                d = (Graph.GraphDialog) f;
        d.seXmin.setText("abc");
        press(d.btnSetCoords);
        assertEquals("Error: Invalid number format!", d.lblStatus.getText());
        assertEquals(Color.RED, d.lblStatus.getForeground());
        assertTrue(d.isShowing());
        d.seXmin.setText("5");
        d.seXmax.setText("1");
        press(d.btnSetCoords);
        assertEquals("Error: Invalid number format!", d.lblStatus.getText());
        assertArrayEquals(bare, pixels());
        assertEquals(-5.0, m.mg.getXmin(), 0);
        d.seXmin.setText("-5");
        d.seXmax.setText("5");
        d.seYsc.setText("0");
        press(d.btnSetCoords);
        assertEquals("Error: Invalid number format!", d.lblStatus.getText());
        assertEquals(1.0, m.mg.getYsc(), 0);
        d.seYsc.setText("1");

        // The valid range -2..8 by -1..3 closes the dialog and redraws, so the axes then pass
        // through (0, 2.5) and (6, 0), while (3, 2.5) lies off both.
        d.seXmin.setText("-2");
        d.seXmax.setText("8");
        d.seYmin.setText("-1");
        d.seYmax.setText("3");
        press(d.btnSetCoords);
        assertEquals("Enter coordinate system", d.lblStatus.getText());
        assertFalse(d.isShowing());
        assertTrue(near(0, 2.5, Color.black));
        assertTrue(near(6, 0, Color.black));
        assertFalse(near(3, 2.5, Color.black));

        // Reset is expected to give -10..10 rather than the starting -5 x minimum.
        press(d.btnResetCoords);
        assertEquals(-10.0, m.mg.getXmin(), 0);
        assertEquals(10.0, m.mg.getYmax(), 0);
        assertTrue(near(0, 8, Color.black));
        assertTrue(near(8, 0, Color.black));
    }

    /**
     * Clearing after a drawn exp(x) must restore the image pixel for pixel to its state when the
     * window opened.
     */
    @Test
    public void clearsGraph() throws Exception {
        int[] bare = pixels();
        m.sel.setText("exp(x)");
        press(m.btnDrawGraph);
        press(m.btnClearGraph);
        assertArrayEquals(bare, pixels());
    }

    /**
     * Selecting row 1 and firing the item event copies that entry into the field. The add button
     * is the third child of the selector's second child, and the added text is expected at index
     * 4.
     */
    @Test
    public void picksAndAddsFunctions() throws Exception {
        m.sel.list.select(1);
        fire(m.sel.list, new ItemEvent(m.sel.list, ItemEvent.ITEM_STATE_CHANGED, "sin(x)", ItemEvent.SELECTED));
        assertEquals("sin(x)", m.sel.getText());
        m.sel.setText("x^2");
        Button add = (Button) ((Container) m.sel.getComponent(1)).getComponent(2);
        press(add);
        assertEquals("x^2", m.sel.list.getItem(4));
    }

    /**
     * Clicks past either end test clamping: seven up-clicks stop at 8 and nine down-clicks stop at
     * 1. After the field is emptied, typing "q6" must keep only the digit.
     */
    @Test
    public void degreeStaysWithinLimits() throws Exception {
        spin(0, 7);
        assertEquals(8.0, m.seMaxGrade.getValue(), 0);
        spin(1, 9);
        assertEquals(1.0, m.seMaxGrade.getValue(), 0);
        // as after the user deletes the digit
        m.seMaxGrade.field.setText("");
        settle();
        type("q6");
        assertEquals("6", m.seMaxGrade.field.getText());
    }

    /**
     * The applet is hosted in a frame of its own. Its button must open a visible window that is a
     * different object from the test's m.
     */
    @Test
    public void appletOpensProgram() throws Exception {
        MacLaurinApplet applet = new MacLaurinApplet();
        applet.init();
        applet.start();
        Frame host = new Frame();
        host.add(applet);
        host.setSize(200, 100);
        host.setVisible(true);
        assertEquals("Starta programmet", applet.starta.getLabel());
        press(applet.starta);
        assertTrue(applet.f.isShowing());
        assertTrue(applet.f != m);
    }
}
