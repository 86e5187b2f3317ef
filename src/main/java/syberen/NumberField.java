package syberen;

import java.awt.Dimension;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

////////////////////////////////////////////////////////////////////////////////////////////////////
public class NumberField extends TextField implements KeyListener, TextListener
{
/**
 * Checked by isValidChar, getValue and setValue, so changing it switches both the accepted keys
 * and the display format.
 */
private boolean 			hexValues	= false;	// whether to show values in hex
private boolean				isUpdated 	= false;
private double              value     	= 0.0;
private double              minValue  	= Double.NEGATIVE_INFINITY;
private double              maxValue  	= Double.POSITIVE_INFINITY;
private double              delta     	= 1.0;
private DecimalFormat       df          = new DecimalFormat(); // Decimal Formatter for output

////////////////////////////////////////////////////////////////////////////////////////////////////
// NumberField (...)
// Creates a new NumberField.
////////////////////////////////////////////////////////////////////////////////////////////////////
public NumberField(double init, int maxlen, boolean hexValues)
{
  // The maxlen argument only sets the column count of the TextField; it does not limit how many
  // characters can be typed.
  super(maxlen);
  df.setMaximumFractionDigits(5);
  // Without grouping, 1234.5 is shown as "1234.5", which getValue can read back.
  df.setGroupingUsed(false);
 	DecimalFormatSymbols dfs = new DecimalFormatSymbols();
 	// Forces '.' as the separator so formatted output matches what Double parsing in getValue
 	// reads back, whatever the default locale uses.
 	dfs.setDecimalSeparator('.');
 	df.setDecimalFormatSymbols(dfs);
 	// The mode is set first, so the initial text is shown in hex when hex was requested.
 	this.hexValues=hexValues;
 	setValue(init);
 	addTextListener(this);
 	addKeyListener(this);
	// The listeners are already registered at this point, so any text events from setValue above
	// go through textValueChanged.
	value = init;
} // NumberField

public NumberField(double init, int maxlen)
{
	this(init, maxlen, false);
}

public NumberField(double init)
{
  // Sizes the columns to twice the printed length of init, for example 12.5 prints as "12.5" and
  // gives 8 columns.
  this(init, String.valueOf(init).length()*2, false);
}

public NumberField(int maxlen)
{
  this(0.0, maxlen, false);
}

public NumberField()
{
  this(0.0, 10, false);
}


public Dimension
getPreferredSize()
{
  Dimension dim = super.getPreferredSize();
  // The reported width is doubled, so layouts that honour preferred size give the field twice the
  // width needed for its columns.
  dim.width *= 2;
  return dim;
}

////////////////////////////////////////////////////////////////////////////////////////////////////
// get/setUseHexValues (...)
// Returns whether to use hexadecimal numbers or not.
// ---
// set: Sets whether to use hexadecimal numbers or not.
////////////////////////////////////////////////////////////////////////////////////////////////////
public boolean getUseHexValues()   { return hexValues; }
/**
 * Calling setValue re-renders the stored value in the new base, so the text always matches the
 * chosen mode.
 */
public void    setUseHexValues(boolean hexValues)
{
	this.hexValues=hexValues;
	setValue(value);
}


////////////////////////////////////////////////////////////////////////////////////////////////////
// isValidChar ( char )
// Returns true if the parameter is a valid char in a number string.
////////////////////////////////////////////////////////////////////////////////////////////////////
private boolean
isValidChar(int ch)
{
	if(hexValues==true)
	{
		// The hex mode accepts the digits 0-9, a-f and A-F; sign, point and exponent keys are
		// rejected.
		if( (ch>=48 && ch<=57 )||(ch>=97&&ch<=102)||(ch>=65&&ch<=70)) return true;
		else return false;
	}
	else
	{
		// The decimal mode accepts digits, '.', 'E', 'e', '+' and '-', which is enough to type
		// signed numbers in scientific notation.
		if ( (ch>=48 && ch<=57) || ch==46 || ch==69||ch==101||ch==43||ch==45) return true;
		else return false;
	}
}


////////////////////////////////////////////////////////////////////////////////////////////////////
// getValue ()
// Returns the value.
////////////////////////////////////////////////////////////////////////////////////////////////////
public double
getValue()
{
  // The value is parsed from the current text rather than read from the value field, so typed but
  // unvalidated input is reflected.
  String data=getText();
  double val=Double.NaN;
  try
  {
   	 // Hex text is read as the 32 bits setValue writes, so "ffffffff" is -1; longer text fails
   	 // to parse and NaN is returned.
   	 if(hexValues==true)  val = Integer.parseUnsignedInt(data,16);
	 else val=new Double(data).doubleValue();
  }
  catch (NumberFormatException nfe)	{ return val; }
  catch (Throwable t) 				{ return val; }
  return val;
} // getValue


////////////////////////////////////////////////////////////////////////////////////////////////////
// setValue (...)
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public void
setValue(double in)
{
  // Values outside the limits, and NaN, are ignored without notice, leaving both the text and the
  // value unchanged.
  if (!(in >= minValue && in <= maxValue)) return;
  value = in;
  // The cast drops any fraction, so 10.7 is shown as "a" in hex.
  if(hexValues) setText(Integer.toHexString((int)value));
  else
  {
  	 // Whole numbers are shown without a fraction, so 3.0 becomes "3". The long cast saturates
  	 // only beyond the long range.
  	 if(value - Math.rint(value) == 0.0) setText(String.valueOf((long)value));
  	 else                                setText(df.format(in));
  }
} // setValue


////////////////////////////////////////////////////////////////////////////////////////////////////
// set/getMaxValue (...)
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public void   setMaxValue(double in)	{ maxValue = in; }
public double getMaxValue()           	{ return maxValue; }


////////////////////////////////////////////////////////////////////////////////////////////////////
// set/getMinValue (...)
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public void   setMinValue(double in)	{ minValue = in; }
public double getMinValue()           	{ return minValue; }


////////////////////////////////////////////////////////////////////////////////////////////////////
// set/getDelta (...)
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public void   setDelta(double in)	{ delta = in; }
public double getDelta()         	{ return delta; }


////////////////////////////////////////////////////////////////////////////////////////////////////
// textValueChanged (...)
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public void
textValueChanged(TextEvent e)
{
	// The setText call at the end of this method raises its own text event, and this flag keeps
	// that event from being validated again.
	if (isUpdated)	// Skip the event caused by our own setText() below.
	{
    	isUpdated = false;
		return;
  	}
  	int caretPos = getCaretPosition();
  	String data = getText();

	try
	{
		// This checks only the character just before the caret. With the caret at 0 the index is
		// -1, and the exception is caught below.
		char input = data.charAt(caretPos - 1);
		if (!isValidChar(input))
		{
		    data = data.substring(0, caretPos - 1) + data.substring(caretPos);
		}
        else
	    {
		    double oldValue = value;
            if(hexValues) value = Integer.parseUnsignedInt(data,16);
            else          value=new Double(data).doubleValue();

            // A parsed value outside the limits is reverted. The text stays as typed, because the
            // method returns before setText.
            if (value < minValue || value > maxValue)
            {
                value = oldValue;
			    return;
            } // if

        } // if..else
	} // try
	catch (StringIndexOutOfBoundsException sio) {} // do nothing
	catch (NumberFormatException nfe) // partially typed number
    {
	    // This lets a partial number such as "1e", "-" or "1e-" stand while the user keeps typing:
	    // the character just typed, before the caret, is checked, and a sign stands only at the
	    // start or after the exponent letter.
	    char typed = data.charAt(caretPos - 1);
	    char prev = (caretPos > 1) ? data.charAt(caretPos - 2) : 'e';
	    if (typed=='e'||typed=='E'||(typed=='-'||typed=='+')&&(prev=='e'||prev=='E')) { }
	    else
	    {
	        data = data.substring(0, caretPos - 1) + data.substring(caretPos);
	        caretPos--;
	    } // if..else
    } // if
	// setText raises an event only when the text changes, so the flag is set only then, and
	// before setText, because that event checks it.
	isUpdated = !data.equals(getText());
	setText(data);
	setCaretPosition(caretPos);
} //textValueChanged


////////////////////////////////////////////////////////////////////////////////////////////////////
// keyPressed (...)
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public void
keyPressed(KeyEvent e)
{
    // The arrow keys step by delta from the parsed text. If the text does not parse, setValue
    // ignores the NaN and nothing changes.
    if(e.getKeyCode() == KeyEvent.VK_UP)        setValue(getValue() + delta);
    else if(e.getKeyCode() == KeyEvent.VK_DOWN) setValue(getValue() - delta);

} // keyPressed


// Not used
public void keyReleased(KeyEvent e) {}
public void keyTyped   (KeyEvent e) {}

} // NumberField
// EOF
