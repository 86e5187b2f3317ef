/*
 * Checks where MathGraph draws on a 200x200 image, its pixel-to-value conversion, clearing, and
 * the settings dialog that changes and resets the range. The graph is built on the event thread
 * once its frame is visible. The frame paints the graph's image, and each test disposes all frames
 * afterwards.
 */
package bravinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A 200x200 graph over -10..10 on both axes: x = 5 is column 150, y = 5 is row 50.
 */
public class MathGraphTest {

    Frame frame;
    MathGraph graph;

    @Before
    public void open() throws Exception {
        // graph stays null until the constructor below has run on the event thread, and paint can
        // come earlier.
        frame = new Frame() {
            public void paint(Graphics g) {
                if (graph != null)
                    g.drawImage(graph.image, 0, 0, this);
            }
        };
        // The pixel checks below compare against black and white, the colours set here on the
        // frame.
        frame.setForeground(Color.black);
        frame.setBackground(Color.white);
        frame.setSize(300, 300);
        frame.setVisible(true);
        EventQueue.invokeAndWait(() -> graph = new MathGraph(frame, 200, 200));
    }

    @After
    public void close() {
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    /**
     * Pixels are read from the image itself, not the screen, so checks do not depend on the frame
     * being painted.
     */
    int rgb(int x, int y) {
        return ((BufferedImage) graph.image).getRGB(x, y);
    }

    @Test
    public void drawsAtPixels() {
        // (100, 20) is y = 8 on the y axis, and (150, 98) lies two rows above the x axis at x = 5.
        assertEquals(Color.black.getRGB(), rgb(100, 20));
        assertEquals(Color.black.getRGB(), rgb(20, 100));
        assertEquals(Color.black.getRGB(), rgb(150, 98));
        assertEquals(Color.white.getRGB(), rgb(150, 50));

        // The line y = x passes through (5, 5), which is pixel (150, 50).
        graph.plotLinearF(1, 0);
        assertEquals(Color.black.getRGB(), rgb(150, 50));
        // The rectangle covers x 2..4 and y -4..-2, so (3, -3) at (130, 130) is red and y = -1.5
        // at row 115 is not.
        graph.fillRect(2, -4, 2, 2, Color.red);
        assertEquals(Color.red.getRGB(), rgb(130, 130));
        assertEquals(Color.white.getRGB(), rgb(130, 115));
        graph.setColor(Color.blue);
        // The path from (-5, 5) to (-5, -5) to (5, -5) gives a vertical segment in column 50 and a
        // horizontal one in row 150.
        graph.joinPoints(new double[] {-5, -5, 5}, new double[] {5, -5, -5});
        assertEquals(Color.blue.getRGB(), rgb(50, 100));
        assertEquals(Color.blue.getRGB(), rgb(100, 150));
        // 0.1 * 5^2 = 2.5, which maps to row 100 - 25 = 75.
        graph.plotQuadraticF(0.1, 0, 0);
        assertEquals(Color.blue.getRGB(), rgb(150, 75));
        // The point (-8, 8) lands at pixel (20, 20) and becomes the current x.
        graph.plotPoints(new double[] {-8}, new double[] {8});
        assertEquals(Color.blue.getRGB(), rgb(20, 20));
        assertEquals(-8, graph.getCurrentX(), 0);
        assertEquals(5, graph.pixelToX(150), 1e-12);
        assertEquals(5, graph.pixelToY(50), 1e-12);

        // Clearing removes the axes as well, so (100, 20) turns white.
        graph.clear();
        assertEquals(Color.white.getRGB(), rgb(100, 20));
        assertEquals(Color.white.getRGB(), rgb(20, 20));
    }

    @Test
    public void settingsDialogChangesRange() throws Exception {
        // A bad number and a zero x scale must each show the red error and leave xmin at -10.
        graph.showDialog(true);
        MathGraph.GraphDialog d = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof MathGraph.GraphDialog && f.isShowing())
                d = (MathGraph.GraphDialog) f;
        d.seXmin.setText("-5");
        d.seYmax.setText("five");
        press(d.btnSetCoords);
        assertEquals("Error: Invalid number format!", d.lblStatus.getText());
        assertEquals(Color.RED, d.lblStatus.getForeground());
        assertEquals(-10, graph.getXmin(), 0);
        d.seYmax.setText("5");
        d.seXsc.setText("0");
        press(d.btnSetCoords);
        assertEquals("Error: Invalid number format!", d.lblStatus.getText());
        d.seXsc.setText("1");

        d.seXmin.setText("-5");
        d.seXmax.setText("15");
        d.seYmin.setText("-15");
        d.seYmax.setText("5");
        // For -5..15 by -15..5 the origin moves to pixel (50, 50): x = 0 gives 5 / 20 * 200 = 50
        // and y = 0 gives 200 - 15 / 20 * 200 = 50. Column 50 and row 50 are then black, and (100,
        // 150) lies off both.
        press(d.btnSetCoords);
        assertEquals("Enter coordinate system", d.lblStatus.getText());
        assertFalse(d.isShowing());
        assertEquals(Color.black.getRGB(), rgb(50, 150));
        assertEquals(Color.black.getRGB(), rgb(150, 50));
        assertNotEquals(Color.black.getRGB(), rgb(100, 150));

        // After the reset the y axis is back in column 100 and no longer in column 50.
        press(d.btnResetCoords);
        assertEquals(-10, graph.getXmin(), 0);
        assertEquals(10, graph.getYmax(), 0);
        assertEquals(Color.black.getRGB(), rgb(100, 20));
        assertNotEquals(Color.black.getRGB(), rgb(50, 150));
    }

    /**
     * The action event is dispatched on the event thread, and the call waits until it has been
     * handled.
     */
    static void press(Button b) throws Exception {
        EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }
}
