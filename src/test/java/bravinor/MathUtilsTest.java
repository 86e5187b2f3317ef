/*
 * Tests the static helpers in MathUtils: doubles turned into fractions, gcd, prime factorisation
 * for long and BigInteger, real and complex quadratic roots, sums, sequences, extremes and dice.
 * Each expected value is worked out by hand in its assertion.
 */
package bravinor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Hashtable;

import org.junit.Test;

public class MathUtilsTest {

    @Test
    public void findsRationals() {
        int[][] fractions = {{1, 6}, {1, 12}, {5, 6}, {7, 12}, {1, 15}, {11, 90},
            {1, 2}, {1, 3}, {1, 4}, {1, 7}, {1, 8}, {1, 101}};
        // Each fraction becomes a double and must come back as the same reduced numerator and
        // denominator, with the fraction named in the failure message.
        for (int[] f : fractions)
            assertArrayEquals(f[0] + "/" + f[1], f, MathUtils.toRational((double) f[0] / f[1]));
        assertEquals("1/6", MathUtils.toRationalString(1.0 / 6));
        // 1.5e-4 = 15/100000, which reduces to 3/20000. 0.1234567891 is expected to give no
        // fraction at all (null).
        assertEquals("3/20000", MathUtils.toRationalString(1.5e-4));
        assertNull(MathUtils.toRational(0.1234567891));
        assertEquals(6, MathUtils.gcd(18, 12));
        assertEquals(5, MathUtils.gcd(0, 5));
    }

    @Test
    public void factorizes() {
        // factorize maps each prime to its exponent, with 360 = 2^3 · 3^2 · 5. Keys are Long for
        // long input and BigInteger for BigInteger input, and a prime such as 97 maps to itself
        // with exponent 1.
        Hashtable<Object, Object> expected = new Hashtable<>();
        expected.put(2L, 3);
        expected.put(3L, 2);
        expected.put(5L, 1);
        assertEquals(expected, MathUtils.factorize(360L));
        Hashtable<Object, Object> big = MathUtils.factorize(BigInteger.valueOf(360));
        assertEquals(3, big.size());
        assertEquals(3, big.get(BigInteger.TWO));
        assertEquals(2, big.get(BigInteger.valueOf(3)));
        assertEquals(1, big.get(BigInteger.valueOf(5)));
        assertEquals(1, MathUtils.factorize(97L).get(97L));
        assertEquals(1, MathUtils.factorize(97L).size());
    }

    @Test
    public void solvesQuadratics() {
        double[] roots = new double[2];
        // The four-argument form fills the caller's array, larger root first, and returns false
        // when the roots are not real, as for x^2 + 1.
        assertTrue(MathUtils.solveX2(1, -3, 2, roots));
        assertArrayEquals(new double[] {2, 1}, roots, 1e-12);
        assertFalse(MathUtils.solveX2(1, 0, 1, roots));
        // The three-argument form returns Complex roots: for x^2 + 2x + 5 the discriminant is 4 -
        // 20 = -16, giving -1 ± 2i. Real roots come back with a zero imaginary part.
        Complex[] c = MathUtils.solveX2(1, 2, 5);
        ComplexTest.assertComplex(-1, 2, c[0]);
        ComplexTest.assertComplex(-1, -2, c[1]);
        ComplexTest.assertComplex(1, 0, MathUtils.solveX2(1, -3, 2)[1]);
    }

    @Test
    public void sumsAndSequences() {
        assertEquals(5, MathUtils.distance(1, 1, 4, 5), 1e-12);
        // geometricSum(1, 2, 3) = 1 + 2 + 4. With step 2, both 1..9 and 1..10 give 1 + 3 + 5 + 7 +
        // 9 = 25, so an end the step does not reach adds nothing.
        assertEquals(7, MathUtils.geometricSum(1, 2, 3), 1e-12);
        assertEquals(55, MathUtils.arithmeticSum(1, 10));
        assertEquals(25, MathUtils.arithmeticSum(1, 9, 2));
        assertEquals(25, MathUtils.arithmeticSum(1, 10, 2));
        assertEquals(1, MathUtils.fibonacci(1));
        assertEquals(5, MathUtils.fibonacci(4));
        assertEquals(120, MathUtils.factorial(5));
        assertEquals(4, MathUtils.max(new double[] {1, 4, -2}), 0);
        assertEquals(-2, MathUtils.min(new double[] {1, 4, -2}), 0);
        // An empty array is expected to give -Double.MAX_VALUE as its maximum and Double.MAX_VALUE
        // as its minimum.
        assertEquals(-Double.MAX_VALUE, MathUtils.max(new double[0]), 0);
        assertEquals(Double.MAX_VALUE, MathUtils.min(new double[0]), 0);
        for (int dice : MathUtils.rollDices(50))
            assertTrue(dice >= 1 && dice <= 6);
    }
}
