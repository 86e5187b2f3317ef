/*
 * Tests MathParser's evaluation, error messages, variables that outlast clearing, user functions
 * and table loading. setUp stores k with a double equals sign and then clears variables, and
 * keepsPermanentVariables shows k = 3 still defined afterwards.
 */
package mathparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;

public class MathParserTest {

    MathParser mp;

    @Before
    public void setUp() {
        mp = new MathParser();
        mp.addVars("k==3");
        mp.clearVars();
    }

    void value(double expected, String expression) throws ParserException {
        // The expression doubles as the failure message.
        assertEquals(expression, expected, mp.parse(expression), 1e-12);
    }

    /**
     * Passes only when parse throws and the message ends with the given text; a normal return
     * fails the test.
     */
    void error(String message, String expression) {
        try {
            mp.parse(expression);
            fail(expression);
        } catch (ParserException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(message));
        }
    }

    @Test
    public void evaluatesWithPrecedence() throws ParserException {
        // 2 - 12 + 1 = -9, and 8 / 4 * 2 = 4 shows ^ first, then / and * from left to right. ** is
        // the power operator, and 2**-1 shows that a sign may follow it.
        value(-9, "2-3*4+1");
        value(4, "8/2^2*2");
        value(-1, "sin(0)-cos(0)*2+1");
        value(5, "10-2-3");
        value(14, "2*(3+4)");
        value(-6, "-3*2");
        value(8, "2**3");
        value(0.5, "2**-1");
        value(20, "(2 + 3) * 4");
        value(3, "1 + sqrt(4)");
        value(2, "sqrt(4)");
        value(1, "log(exp(1))");
        // asin(1) = π/2 and the other three terms are 0.
        value(Math.PI / 2, "asin(1)+acos(1)+atan(0)+tan(0)");
        value(1.00001, "1+1e-5");
        value(Math.PI, "pi");
    }

    @Test
    public void reportsErrors() {
        error("Too Few Brackets", "(1+2");
        error("Too Many Brackets", "1+2)");
        error("Unknown quantity: y", "y+1");
        error("Sqrt only accepts positive operands", "sqrt(-1)");
        error("Log only accepts positive operands", "log(-1)");
        error("Asin operands must be in [-1,1]", "asin(2)");
        error("Infinite Result", "1/0");
        error("Nothing to calculate", "");
    }

    @Test
    public void keepsPermanentVariables() throws ParserException {
        // Text after ! is dropped, and 2 + 3 = 5 uses k from setUp.
        assertEquals("Stored 2.0 as x", mp.addVars("x=2!comment"));
        value(5, "x+k");
        assertTrue(mp.listVarsT("").contains("x = 2.0"));
        assertTrue(mp.listVarsP("").contains("k = 3.0"));
        // Clearing removes x but keeps k, and the full listing begins with the permanent
        // variables.
        mp.clearVars();
        assertEquals("No Temporary Variables Stored.\n", mp.listVarsT(""));
        assertTrue(mp.listVars("").startsWith(mp.listVarsP("")));
        error("Unknown quantity: x", "x");
        value(3, "k");
    }

    @Test
    public void callsUserFunctions() throws ParserException {
        // A quoted name marks a parameter, and an unquoted one is refused. f(3) = 6 combines with
        // operators on either side.
        assertEquals("Function f added.", mp.addFunc("f(\"a\")=\"a\"*2"));
        value(6, "f(3)");
        value(5, "f(3)-1");
        value(12, "2*f(3)");
        value(11, "5 + f(3)");
        error("Illegal number of parameters", "f(1,2)");
        assertEquals("Invalid variable format", mp.addFunc("g(a)=a"));
        assertEquals("f(\"a\")=\"a\"*2\n", mp.listFunc(""));
        mp.clearFunc();
        assertEquals("No Functions Stored.\n", mp.listFunc(""));
    }

    @Test
    public void loadsTables() throws Exception {
        // t = 2 is temporary, and p == t + 1 is stored as permanent 3. h(t) = 2 + 3 = 5. After
        // clearAll, p still reads 3 while t is gone.
        String table = "# a table\ndef g(\"a\")\nt=2\np==t+1\ndef h(\"a\")=\"a\"+p\n";
        mp.loadStream(new ByteArrayInputStream(table.getBytes()));
        value(5, "h(t)");
        mp.clearAll();
        value(3, "p");
        error("Unknown quantity: t", "t");
        // Any exception here fails the test, so a missing file must be handled without throwing.
        mp.loadFile("no/such/table.txt");
    }
}
