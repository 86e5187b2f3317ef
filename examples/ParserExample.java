import java.io.ByteArrayInputStream;

import mathparser.MathParser;
import mathparser.ParserException;

/**
 * mathparser example: loads a small table, adds a function and evaluates each argument.
 * Run: java -cp target/maclaurin-1.0.jar examples/ParserExample.java "2-3*4+1" "f(3)-1" "2*f(3)" "1/0"
 */
public class ParserExample {
    public static void main(String[] args) throws Exception {
        MathParser mp = new MathParser();
        // A line starting with # is skipped, "=" stores a temporary variable, "==" a permanent
        // one, and def adds a function.
        String table = "# radius and area\nr=2\nhalf==0.5\ndef area(\"r\")=PI*\"r\"^2\n";
        mp.loadStream(new ByteArrayInputStream(table.getBytes()));
        System.out.println(mp.addFunc("f(\"a\")=\"a\"*2"));
        for (String expression : args) {
            try {
                System.out.println(expression + " = " + mp.parse(expression));
            } catch (ParserException e) {
                System.out.println(e.getMessage());
            }
        }
        System.out.print(mp.listVars(""));
        System.out.print(mp.listFunc(""));
    }
}
