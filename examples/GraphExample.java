/*
 * Opens a frame that paints the image of a 400x400 MathGraph. It draws a line, a parabola, three
 * points and a complex pointer onto that image, prints results from MathUtils and Complex to
 * standard output, and opens the graph's settings dialog. The frame reaches the graph only through
 * its field, so it paints nothing until main sets that field.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import bravinor.Complex;
import bravinor.MathGraph;
import bravinor.MathUtils;

/**
 * bravinor example: a graph with a line, a parabola, points and a complex pointer, some number
 * tools and the graph's settings dialog.
 * Run: java -cp target/maclaurin-1.0.jar examples/GraphExample.java
 */
public class GraphExample extends Frame {
    MathGraph graph;

    public void paint(Graphics g) {
        // paint can run as soon as the frame is visible, before main has assigned graph, so the
        // null check is needed.
        if (graph != null)
            g.drawImage(graph.image, 0, 0, this);
    }

    public static void main(String[] args) {
        GraphExample frame = new GraphExample();
        frame.setSize(420, 420);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                System.exit(0);
            }
        });
        frame.setVisible(true);
        MathGraph graph = new MathGraph(frame, 400, 400);
        graph.plotLinearF(0.5, 1);
        graph.setColor(Color.blue);
        graph.plotQuadraticF(0.2, 0, -6);
        graph.plotPoints(new double[] {-4, 0, 4}, new double[] {2, 4, 6});
        Complex a = new Complex("3 + 4i"), b = Complex.parseComplex("1 - 2i");
        // The pointer is drawn straight onto the graph image with its origin at pixel (200, 200),
        // the middle of the image, and scale 10, so 3 + 4i ends near (230, 160).
        a.drawComplex(graph.image.getGraphics(), new Point(200, 200), 10);
        // The field is set only after all drawing is done, and the repaint then shows the finished
        // image.
        frame.graph = graph;
        frame.repaint();

        System.out.println("1/6 = " + MathUtils.toRationalString(1.0 / 6));
        System.out.println("360 = " + MathUtils.factorize(360L));
        System.out.println("x^2+2x+5 = 0: " + Arrays.toString(MathUtils.solveX2(1, 2, 5)));
        System.out.println("(" + a + ") * (" + b + ") = " + a.multiply(b));
        System.out.println("(" + a + ") / (" + b + ") = " + a.divide(b));
        graph.showDialog();
    }
}
