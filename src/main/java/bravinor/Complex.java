package bravinor;

import java.awt.Graphics;
import java.awt.Point;

public
class Complex
{
private double a;
private double b;

/**
 * Constructs a new Complex Number with the real and imagineary part as defined
 * by the parameters.
 * @param a The real part.
 * @param b The imaginary part.
 */
public Complex(double a, double b)
{

	this.a = a;
	this.b = b;
} // Complex


/**
 * Creates the complex number 0 + 0i.
 */
public
Complex() { this(0, 0); } // Complex


/**
 * Constructs a Complex number from the string.
 * ex. Complex("-1 - 3.232E2i") => -1 - 323.2i <br>
 * The abbrevation i has to directly follow the imaginary part.
 * @param str The String to parse.
 */
public Complex(String str) {
	// Any parsing exception from parseComplex reaches the caller of this constructor.
	Complex c = parseComplex(str);
	this.a = c.a;
	this.b = c.b;
}

/**
re()
Erfragt den Realteil.
*/
public double re() { return a; } // re


/**
im()
Erfragt den Imaginaerteil.
*/
public double im() { return b; } // im


/**
isReal()
Gibt an, ob es sich um einen reinen Realteil handelt.
*/
public boolean
isReal()
{
	// This is an exact comparison, so any nonzero imaginary part, however small, makes the number
	// non-real.
	if (b != 0)    { return false; }
	else           { return true; }
} // isReal


/**
realValue()
Holds a real value or null if no real value is available.
*/
public Double realValue() {
    if(isReal()) return new Double(a);
    else         return null;
}



/**
Addieren zweier Complex-Objekte.
*/
public Complex
add(Complex a) { return new Complex(this.a + a.a, this.b + a.b); } // add


/**
subtract(Complex a)
Subtrahieren zweier Complex-Objekte.
*/
public Complex
subtract(Complex a) { return new Complex(this.a - a.a, this.b - a.b); } // subtract


/**
multiply(Complex a)
multiplizieren zweier Complex-Objekte.
*/
public Complex
multiply(Complex a) { return new Complex(this.a * a.a - this.b * a.b, this.b * a.a + this.a * a.b); } // multiply


/**
divide(Complex a)
Divisieren zweier Complex-Objekte.
*/
public Complex
divide(Complex a) {
	// Division by exactly 0+0i returns NaN in both parts instead of infinities.
	if (a.equals(new Complex())) { return new Complex(Double.NaN,Double.NaN); } // Division durch Null
	else { return new Complex(this.multiply(a.conj()).a/a.absSqr(),this.multiply(a.conj()).b/a.absSqr()); }
} // divide


/**
e hoch Phi.
*/
public static Complex
exp(double phi) { return new Complex(Math.cos(phi), Math.sin(phi)); } // exp


/**
equals(Complex a)
Prueft zweier Complex-Objekte auf Gleichheit.
*/
public boolean
equals(Complex a) {
	// This is an overload, not an override of Object.equals, so collections ignore it. Since NaN
	// != NaN, a NaN number never equals itself.
	if ((this.a == a.a)&&(this.b == a.b)) { return true; }
	else { return false; }
} // equals


/**
abs()
Betrag also Radius.
*/
public double
abs() { return Math.sqrt(a * a + b * b); } // abs


/**
absSqr()
Betragsquadrat also Radius^2.
*/
public double
absSqr() { return a * a + b * b; } // absSqr

/**
conj()
Bildet das komplexe Konjugierte.
*/
public Complex
conj() { return new Complex(a, -1*b); } //conj


/**
arg()
Bestimmt das Argument in rad.
*/
public double
arg() {
	// atan2 gives the range (-pi, pi], so -1+0i yields pi.
	return Math.atan2(b,a);
} // arg


/**
argDeg()
Bestimmt das Argument in deg.
*/
public double
argDeg() {
	return arg() *180/Math.PI;   	/* rad in degree umwandeln. */
} // argDeg


/**
static parseComplex (String)
Erstellt ein Complex-Objekt aus einem String ('Complex-Decoder').
*/
public static Complex
parseComplex(String in) {

	/* Erst mal alle Leerzeichen killen,
	toUpperCase(). */

	while(in.indexOf(" ")>=0) {    	// Alle Leerzeichen weg.
		in = in.substring(0,
			in.indexOf(" "))
			+ in.substring(
			in.indexOf(" ")+1);
	}
	String a = "0", b = "0";    	// a: Real; b: Complex
	in = in.toUpperCase();

	// Any 'E' means an exponent is present, so the string is scanned character by character to
	// tell exponent signs from the real/imaginary separator.
	if(in.indexOf("E") >= 0) { /* Die harte Tour... */
		boolean negative = false;
		// A leading minus is stripped so the first sign found inside the string is taken as the
		// separator, and it is put back onto the real part afterwards.
		if(in.indexOf("-") == 0) {
			negative = true;
			in = in.substring(1);
		}
		boolean exp_mode = false;
		boolean first_sign = true;
		String tmp = "";
		for(int i = 0;i < in.length(); i++) {
			char ch = in.charAt(i);
			switch(ch) {
			case'+':
			case'-':
				if (exp_mode) {			// Vorzeichen des Exponenten
					tmp += ch;
					exp_mode = false;
					break;
				}
				if (first_sign) {		// Trennung von Real- und Imaginaerteil
					a = tmp;
					// A '-' separator stays with the imaginary text so its sign is kept, for
					// example "1E2-3I" gives a="1E2" and b="-3".
					tmp = (ch == '-') ? "-" : "";
					first_sign = false;
					break;
				}
				tmp += ch;
				break;
			case'E':
				exp_mode = true;
				tmp += ch;
				break;
			default:
				tmp += ch;
				exp_mode = false;
				break;
			}
		}
		in = tmp;
		// Without a separator the number is wholly real, or wholly imaginary when it ends in 'I',
		// and the stripped leading minus belongs to that one part.
		if (first_sign) {
			if (negative) in = "-" + in;
			negative = false;
			if (!in.endsWith("I")) { a = in; in = "0"; }
		}
		if (negative) {
			a = "-" + a;
		}

	} else { // Elementare Loesung
		boolean negative = false;
		if(in.indexOf("-") == 0) {
			negative = true;
			in = in.substring(1);
		}
		// Without an 'E', the first remaining '-' or '+' splits the parts. If neither is present,
		// indexOf returns -1 and substring throws.
		if(in.indexOf("-") > 0) {												// Negative Zahl : neg
			a = in.substring(0, in.indexOf('-'));				// Re
			in = "-" + in.substring(in.indexOf('-')+1, in.length());	// comp
		} else {
			a = in.substring(0, in.indexOf('+'));				// Re
			in = in.substring(in.indexOf('+')+1, in.length());	// comp
		}
		if (negative) {
			a = "-" + a;
		}
	}
	// A trailing 'I' is removed. Without one, the remainder is parsed as it stands.
	if(in.charAt(in.length()-1) == 'I') { 			// abschliessendes i entfernen
		b = in.substring(0, in.length()-1);
	} else { b = in; }
	return new Complex(new Double(a).doubleValue(),
		new Double(b).doubleValue());
} // parseComplex


// drawComplex(...)
// Zeichnet einen Zeiger
public void
drawComplex(Graphics g, Point p, double scale,boolean invert)
{
	// With invert set, the imaginary axis points up as on screen, by subtracting from y. The scale
	// is applied to the pointer only, not to the origin p.
	if(invert)
		g.drawLine(p.x, p.y, (int)(p.x+a*scale), (int)(p.y-b*scale));
	else
		g.drawLine(p.x, p.y, (int)(p.x+a*scale), (int)(p.y+b*scale));
} // drawComplex
public void drawComplex(Graphics g, Point p, double scale)
{drawComplex(g,p,scale,true);}
public void drawComplex(Graphics g, Point p)
{drawComplex(g,p,1,true);}
public void drawComplex(Graphics g)
{drawComplex(g,new Point(0,0),1,true);}

public String toString() {
	// A negative imaginary part is printed with " - " and its magnitude, so 1-2i gives "1.0 -
	// 2.0i", which parseComplex accepts.
	if (b < 0) {
		return String.valueOf(a) + " - " + String.valueOf(-1*b) + "i";
	} else {
		return String.valueOf(a) + " + " + String.valueOf(b) + "i";
	}
} // toString
} // Complex
// EOF
