/*
 * Tests parsing and printing of Complex values, the arithmetic and polar helpers, and drawing a
 * pointer on an image. assertComplex compares both parts within 1e-12, and MathUtilsTest reuses
 * it.
 */
package bravinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ComplexTest {

    static void assertComplex(double re, double im, Complex c) {
        assertEquals(re, c.re(), 1e-12);
        assertEquals(im, c.im(), 1e-12);
    }

    @Test
    public void parsesAndPrints() {
        // The imaginary part may carry an exponent, and the printed form must parse back to an
        // equal value.
        Complex c = new Complex("-1 - 3.232E2i");
        assertComplex(-1, -323.2, c);
        assertEquals("-1.0 - 323.2i", c.toString());
        assertTrue(c.equals(Complex.parseComplex(c.toString())));
        assertComplex(1.5, 2, Complex.parseComplex("1.5+2i"));
        assertComplex(100, -3, Complex.parseComplex("1E2-3i"));
        assertComplex(-100, 0, Complex.parseComplex("-1E2"));
        assertComplex(0, -20, Complex.parseComplex("-2E1i"));
    }

    @Test
    public void calculates() {
        // (1 + 2i)(3 - 4i) = 3 - 4i + 6i + 8 = 11 + 2i, and dividing by b again returns a.
        // Division by zero is expected to give NaN parts rather than throw.
        Complex a = new Complex(1, 2), b = new Complex(3, -4);
        assertComplex(4, -2, a.add(b));
        assertComplex(-2, 6, a.subtract(b));
        assertComplex(11, 2, a.multiply(b));
        assertComplex(1, 2, a.multiply(b).divide(b));
        assertTrue(Double.isNaN(a.divide(new Complex()).re()));
        assertEquals(5, b.abs(), 1e-12);
        assertComplex(3, 4, b.conj());
        assertEquals(Math.PI, new Complex(-1, 0).arg(), 1e-12);
        assertEquals(90, new Complex(0, 1).argDeg(), 1e-12);
        // exp of π/2 is expected to be i, so the argument is taken as an angle.
        assertComplex(0, 1, Complex.exp(Math.PI / 2));
    }

    @Test
    public void drawsPointerFromOrigin() {
        // With scale 10, 3 + 4i drawn from (200, 200) ends at (230, 160), pointing up. With false
        // it is drawn from (100, 100) and ends at (130, 140), pointing down. The pixels one tenth
        // of a unit past each tip must still be black.
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.white);
        Complex c = new Complex(3, 4);
        c.drawComplex(g, new Point(200, 200), 10);
        c.drawComplex(g, new Point(100, 100), 10, false);
        assertEquals(Color.white.getRGB(), img.getRGB(230, 160));
        assertEquals(Color.black.getRGB(), img.getRGB(233, 156));
        assertEquals(Color.white.getRGB(), img.getRGB(130, 140));
        assertEquals(Color.black.getRGB(), img.getRGB(133, 144));
    }
}
