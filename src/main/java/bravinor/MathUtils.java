package bravinor;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Hashtable;

/**
 * Diverse math tools (as static members)
 */
public class MathUtils
{

    private MathUtils()
    {
    }

    /**
     * Calculates distance of two points (x1,y1) and (x2,y2) in coordinate system.
     */
    public static double distance(double x1, double y1, double x2, double y2)
    {
        // Euclidean distance between the two points.
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * Tries to print a value as rational value. This method works with strings
     * like "0.009900990099009901" and converts it to the # a / b # representation 
     * as integers.
     * 
     * @param value The value which is handled as double precision floating point.
     * @return String representation of the floating point number as rational number.
     * Note that it is not assured that this representation is precisely equal to the
     * given <i>value</i>.
     */
    public static String toRationalString(double value)
    {
        int fraction[] = toRational(value);
        if (fraction != null)
            return new StringBuffer(String.valueOf(fraction[0]))
                    .append("/").append(fraction[1]).toString();
        else
            return String.valueOf(value);
    }

    /**
     * Tries to convert a value to a rational value. This method works with strings
     * like "0.009900990099009901" and converts it to the # a / b # representation 
     * as integers.
     * 
     * @param value The value which is handled as double precision floating point.
     * @return Numerator and denominator of the rational representation, or null
     * when they do not fit in the int range.
     * Note that it is not assured that this representation is precisely equal to the
     * given <i>value</i>.
     */
    public static int[] toRational(double value)
    {
        String dec = String.valueOf(value);
        // Scientific notation such as 1.0E-5 is written out as 0.000010 first, so that only the
        // digits after the point are kept.
        if (dec.indexOf("E") >= 0)
            dec = new BigDecimal(dec).toPlainString();
        dec = dec.substring(dec.indexOf(".") + 1);
        // Add two zero digits at the end
        if (dec.length() < 2)
            dec = new StringBuffer(dec).append("00").toString();
        int length = dec.length();
        // Get the period of the decimal places
        int i, j = 1, pos;
        boolean ok = true;
        // Tries each start offset i and period length j until every following block of length j
        // matches the first one.
        for (i = 0; i < length / 2; i++)
        {
            for(j = 1; i + 2 * j <= length; j++)
            {
                // Get a substring of the period
                String num = dec.substring(i, i + j), snd;
                // Check whether there is a substring of the same value
                for (pos = 1, ok = true; i + j * (pos + 1) <= length && ok; pos++)
                {
                    snd = dec.substring(i + j * pos, i + j * (pos + 1));
                    ok = ok && num.equals(snd);
                }

                // Both substrings are identical, we have this way the period
                if (ok)
                    break;
            }
            
            if (ok)
                break;
        }
        
        // Now we can calculate the rational value.
        long a, b;
        if (ok)
        {
            // For a repeating part, 10^(i+j)*v - 10^i*v removes the head and the repetition. With
            // v = 1/6, i = 1 and j = 1: 100/6 - 10/6 = 15, and b = 90, which reduces to 1/6.
            a = Math.round(Math.pow(10.0, j + i) * value - Math.pow(10.0, i) * value);
            b = Math.round(Math.pow(10.0, j + i) - Math.pow(10.0, i));
        }
        else
        {
            // When no period is found, the digits are read as a plain decimal: 0.25 with two
            // digits gives 25/100, which reduces to 1/4.
            a = Math.round(Math.pow(10.0, length) * value);
            b = Math.round(Math.pow(10.0, length));
        }
        // For long strings, 10^length is beyond the int range, and no fraction is given
        if (a != (int)a || b != (int)b)
            return null;
        // Get the largest common factor
        int gcd = gcd((int)a, (int)b);
        // Make fraction integer with smallest values
        a /= gcd;
        b /= gcd;
        
        return new int[] {(int)a, (int)b};
    }
    
    /**
     * Determins greatest common divisor of two numbers.
     * 
     * @param a The greater number of the fraction.
     * @param b The smaller number of the fraction.
     * @return The value of the greatest common divisor of both numbers.
     */
    public static int gcd(int a, int b)
    {
        //Order the parameters
        if (a > b)
        {
            int temp = b;
            b = a;
            a = temp;
        }
        
        // Every number divides zero
        if (a == 0)
            return b;
        
        int e;
        do
        {
            // e = d . q + r
            e = b % a;
            b = a;
            a = e;
        }
        // Result = gcd
        while (e != 0);
        
        return b;
    }

    /**
     * Gets prime factorization of given value.
     * 
     * @param value Integer value > 1
     * @return Map of (<b>prime</b>, <b>exponent</b>)-pairs where <b>exponent</b>
     * is >= 1.
     */
    public static Hashtable factorize(BigInteger value)
    {
        // Table for exponents
        Hashtable expo = new Hashtable();
        BigInteger
            prime, two = BigInteger.valueOf(2), zero = BigInteger.valueOf(0),
            valueRoot = BigInteger.valueOf((long)Math.sqrt(value.doubleValue()));
        int exponent = 0;
        // Removes all factors of 2 first, so only odd candidates are tried afterwards.
        for (exponent = 0; value.mod(two).equals(zero); exponent++)
            value = value.divide(two);

        if (exponent > 0)
            expo.put(two, new Integer(exponent));
        
        // Start with 1, so that the first odd divisor tried is 3
        prime = BigInteger.valueOf(1);
        // A leftover value above 1 after the loop is a single prime larger than the root.
        while (prime.compareTo(valueRoot) == -1)
        {
            // Try odd numbers
            prime = prime.add(two);
            exponent = 0;
            // Divide by the candidate as long as it is a divisor
            for (exponent = 0; value.mod(prime).equals(zero); exponent++)
                value = value.divide(prime);
            
            if (exponent > 0)
                expo.put(prime, new Integer(exponent));
        }
        // Is the rest a prime number?
        if (!value.equals(BigInteger.valueOf(1)))
            expo.put(value, new Integer(1));
        
        return expo;
    }

    /**
     * Gets prime factorization of given value.
     * 
     * @param value Integer value > 1
     * @return Map of (<b>prime</b>, <b>exponent</b>)-pairs where <b>exponent</b>
     * is >= 1.
     */
    public static Hashtable factorize(long value)
    {
        // Table for exponents
        Hashtable expo = new Hashtable();
        long prime;
        // The root is taken before the factors of 2 are removed, so the bound is the root of the
        // input.
        double valueRoot = Math.sqrt(value);
        int exponent = 0;
        for (exponent = 0; value % 2 == 0; exponent++)
            value /= 2;

        if (exponent > 0)
            expo.put(new Long(2), new Integer(exponent));
        
        // Start with 1, so that the first odd divisor tried is 3
        for (prime = 1; prime < valueRoot;)
        {
            // Try odd numbers
            prime += 2;
            exponent = 0;
            // Divide by the candidate as long as it is a divisor
            for (exponent = 0; value % prime == 0; exponent++)
                value /= prime;
            
            if (exponent > 0)
                expo.put(new Long(prime), new Integer(exponent));
        }
        // Is the rest a prime number?
        if (value != 1)
            expo.put(new Long(value), new Integer(1));
        
        return expo;
    }

    /**
     * Solves quadratic equation
     * <b>a</b>x<sup>2</sup>+<b>b</b>x+<b>c</b> = 0.
     * 
     * @param roots The two real roots are saved in the first two elements
     * of the array <b>roots</b>.
     * 
     * @return true if the equation is solvable for real numbers, else false.
     */
    public static boolean solveX2(double a, double b, double c, double roots[])
    {
        // Uses the normalized form (b/2a)^2 - c/a, so a must not be zero. A zero a gives NaN or
        // infinity.
        double radicand = b * b / (4.0 * a * a) - c / a;
        // Returns false both for complex roots and for an array too small to hold the two roots.
        // In either case the array is left unchanged.
        if (radicand < 0.0 || roots.length < 2)
            return false;
        
        roots[0] = -b / 2.0 / a + Math.sqrt(radicand);
        roots[1] = -b / 2.0 / a - Math.sqrt(radicand);
        
        return true;
    }

    /**
     * Solves quadratic equation
     * <b>a</b>x<sup>2</sup>+<b>b</b>x+<b>c</b> = 0.
     * 
     * @return Array of two roots of the equation
     */
    public static Complex[] solveX2(double a, double b, double c)
    {               
        Complex[] roots = new Complex[2];
        
        double radicand = b * b / (4.0 * a * a) - c / a;
        
        if (radicand >= 0.0)
        {
            roots[0] = new Complex(-b / 2.0 / a + Math.sqrt(radicand), 0.0);
            roots[1] = new Complex(-b / 2.0 / a - Math.sqrt(radicand), 0.0);
        }
        else
        {
            // A negative radicand gives a conjugate pair, with real part -b/2a and imaginary part
            // ±sqrt(-radicand).
            roots[0] = new Complex(-b / 2.0 / a,  Math.sqrt(-radicand));
            roots[1] = new Complex(-b / 2.0 / a, -Math.sqrt(-radicand));
        }
        
        return roots;
    }

    /**
     * Calculates geometric sum
     *     s<sub>n</sub> = g<sub>0</sub> * (q^n-1) / (q-1)
     * with initial term g<sub>0</sub> and common ratio q.
     * 
     * @param a g<sub>0</sub>
     * @param q common ratio
     * @param n number of terms
     * 
     * @return sum of geometric sequence
     */
    public static double geometricSum(double a, double q, int n)
    {
        // A ratio q of 1 divides by zero. With a = 1, q = 2 and n = 3 the result is 7.
        return a * (Math.pow(q, n) - 1) / (q - 1);
    }
    
    /**
     * Calculates the sum of the arithmetic sequence between
     * <b>first</b> and <b>last</b>.
     * 
     * @param first first value
     * @param last last value
     * 
     * @return Sum of values between <b>first</b> and <b>last</b>
     */
    public static int arithmeticSum(int first, int last)
    {
        return arithmeticSum(first, last, 1);
    }
    
    /**
     * Calculates the sum of the arithmetic sequence between
     * <b>first</b> and <b>last</b> with step <b>step</b>.
     * 
     * @param first first value
     * @param last last value
     * @param step step
     * 
     * @return Sum of values between <b>first</b> and <b>last</b>
     */
    public static int arithmeticSum(int first, int last, int step)
    {
        // The term count is (last-first)/step+1, times the mean of first and the last term, which
        // falls short of last by the remainder of (last-first)/step. For example, 1..10 gives
        // 10*11/2 = 55, and 1..10 step 2 gives 5*(1+9)/2 = 25. Division is done last to keep the
        // pairing exact for odd counts, but large values can overflow int.
        return ((last - first) / step + 1) * (first + last - (last - first) % step) / 2;
    }

    /**
     * Gets maximum value of an array of double values.
     * 
     * @return Maximum value
     */
    public static double max(double[] numbers)
    {
        // An empty or null array returns -Double.MAX_VALUE.
        double max = -Double.MAX_VALUE;
    
        if (numbers != null)
        {
            for (int i = 0; i < numbers.length; i++)
                max = max > numbers[i] ? max : numbers[i];
        
            return max;
        }
        else
            return max;
    }

    /**
     * Gets minimum value of an array of double values.
     * 
     * @return Minimum value
     */
    public static double min(double[] numbers)
    {
        // An empty or null array returns Double.MAX_VALUE.
        double min = Double.MAX_VALUE;
    
        if (numbers != null)
        {
            for (int i = 0; i < numbers.length; i++)
                min = min < numbers[i] ? min : numbers[i];
        
            return min;
        }
        else
            return min;
    }

    /**
     * Gets <b>n</b>-th fibonacci number. This method uses the recursive
     * Fibonacci formula A<sub>n</sub>=A<sub>n-2</sub>+A<sub>n-1</sub>.
     * 
     * @param n Number of current Fibonacci number to get; the numbers 0 and 1
     * both give the value 1.
     * 
     * @return The <b>n</b>-th number of the Fibonacci series.
     */
    public static int fibonacci(int n)
    {
        //a(n) = a(n-2) + a(n-1)
        int a = 1, b = 1, a_b = 0;
        
        if (n < 2)
            return 1;
        
        // Sequence 1, 1, 2, 3, 5: n = 4 gives 5. Values beyond the int range wrap.
        for (int i = 2; i <= n; i++)
        {
            a_b = a + b;
            a = b;
            b = a_b;
        }
        
        return a_b;
    }

    /**
     * Gets the faculty of a certain value.
     * 
     * @param n Integer value > 0
     * @return Faculty
     * 
     * @note The Method recurses endlessly, if <b>n</b> is zero.
     */
    public static long factorial(int n)
    {
        // The result overflows long when n is above 20.
        return (n == 1) ? 1 : n * factorial(n - 1);
    }
    
    /**
     * Randomly gets a value between 1 and 6. This is the same
     * as throwing a dice.
     * 
     * @return The dice as number if a value between 1 and 6.
     * 
     * @see rollDices(int)
     */
    public static int rollDice()
    {
        // Math.random is below 1, so the result is in the range 1 to 6.
        return (int)(Math.random() * 6 + 1);
    }
    
    /**
     * Randomly gets an array of values of <b>count</b> elements. Each element
     * is the result of rollDice(), which is a random integer between 1 and six.
     * 
     * @param count Number of dices to throw
     * 
     * @return Array of random values between 1 and 6
     */
    public static int[] rollDices(int count)
    {
        int a[] = new int[count];
        
        for (int i = 0; i < count; i++)
            a[i] = rollDice();
        
        return a;
    }
}
