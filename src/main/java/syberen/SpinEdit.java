package syberen;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextListener;

////////////////////////////////////////////////////////////////////////////////////////////////////
// SpinEdit
// A number field with a pair of buttons to view and set numbers.
////////////////////////////////////////////////////////////////////////////////////////////////////
public class SpinEdit extends Panel
{

/**
 * This field is public, so callers can reach the NumberField directly, for example to switch it to
 * hex.
 */
public NumberField field;
SpinButton  btnUp, btnDn;
Label       lbl;

////////////////////////////////////////////////////////////////////////////////////////////////////
// SpinEdit()
// Creates a new SpinEdit.
////////////////////////////////////////////////////////////////////////////////////////////////////
public SpinEdit(double init, int maxlen, String label)
{
    field = new NumberField(init, maxlen);
    // The buttons keep a reference to this panel and call incValue or decValue on it when clicked.
    btnUp = new SpinButton(this, true);
    btnDn = new SpinButton(this, false);
    lbl   = new Label(label,Label.RIGHT);

    // The label and field are grouped in one panel and the stacked arrows in another, so the
    // arrows always sit to the right of the field.
    setLayout(new FlowLayout(FlowLayout.CENTER,1,1));
    // This is a two-row grid with a 1-pixel gap, holding the up arrow above the down arrow.
    Panel p1 = new Panel(); p1.setLayout(new GridLayout(2,1,0,1));
    p1.add(btnUp);
    p1.add(btnDn);
    Panel p2=new Panel();
    p2.setLayout(new FlowLayout(FlowLayout.CENTER,1,1));
    p2.add(lbl);
    p2.add(field);
    add(p2);
    add(p1);
} // SpinEdit


public SpinEdit(double init, String label)
{
    // The default maxlen of 4 only sets the column count, not the input length.
    this(init, 4, label);
} // SpinEdit


public SpinEdit(String label)
{
    this(1.0, 4, label);
} // SpinEdit


public SpinEdit()
{
    this(1.0, 4, "");
} // SpinEdit



////////////////////////////////////////////////////////////////////////////////////////////////////
// addTextListener ( TextListener )
// Adds a TextListener to the SpinEdit.
////////////////////////////////////////////////////////////////////////////////////////////////////
public synchronized void
addTextListener (TextListener tl)
{
    // Listeners attach to the inner field, so they also receive the events raised by the field's
    // own corrections and by setValue.
    field.addTextListener(tl);
} // addTextListener


////////////////////////////////////////////////////////////////////////////////////////////////////
// set/getDelta ( double )
// Sets the delta value of the SpinEdit.
// The delta value is added to or subtracted from the current value
// when the buttons are pushed.
////////////////////////////////////////////////////////////////////////////////////////////////////
public void   setDelta(double delta) { field.setDelta(delta);    }
public double getDelta()             { return field.getDelta(); }


////////////////////////////////////////////////////////////////////////////////////////////////////
// set/getMaxValue (...)
// The maximum value to use.
////////////////////////////////////////////////////////////////////////////////////////////////////
public void   setMaxValue(double m) { field.setMaxValue(m);    }
public double getMaxValue()         { return field.getMaxValue(); }


////////////////////////////////////////////////////////////////////////////////////////////////////
// set/getMinValue (...)
// The minimum value to use.
////////////////////////////////////////////////////////////////////////////////////////////////////
public void   setMinValue(double m) { field.setMinValue(m);    }
public double getMinValue()         { return field.getMinValue(); }


////////////////////////////////////////////////////////////////////////////////////////////////////
// set/getValue ()
// Sets and returns the current value of the SpinEdit
////////////////////////////////////////////////////////////////////////////////////////////////////
public void   setValue(double v) { field.setValue(v);       }
public double getValue()         { return field.getValue(); }


////////////////////////////////////////////////////////////////////////////////////////////////////
// incValue ()
// Increases the value of the SpinEdit by the delta value.
////////////////////////////////////////////////////////////////////////////////////////////////////
public void
incValue()
{
    // If the sum exceeds the maximum, setValue ignores it, so a click at the limit does nothing.
    field.setValue(field.getValue() + field.getDelta());
} // incValue


////////////////////////////////////////////////////////////////////////////////////////////////////
// decValue ()
// Decreases the value of the SpinEdit by the delta value.
////////////////////////////////////////////////////////////////////////////////////////////////////
public void
decValue()
{
    field.setValue(field.getValue() - field.getDelta());
} // decValue


////////////////////////////////////////////////////////////////////////////////////////////////////
// set/getLabel ( String )
// Sets the label on the left side of the SpinEdit.
////////////////////////////////////////////////////////////////////////////////////////////////////
public void   setLabel(String s) { lbl.setText(s);       }
public String getLabel()         { return lbl.getText(); }

// Inner buttons:
class SpinButton extends Panel implements MouseListener
{
/**
 * True draws an upward chevron and increments, false draws a downward one and decrements.
 */
boolean   up=true;
SpinEdit  se;

SpinButton(SpinEdit inse, boolean dir)
{
    se = inse;
    addMouseListener(this);
    setBackground(Color.lightGray);
    up=dir;
}


public void
paint(Graphics g)
{
int w = getSize().width;
int h = getSize().height;

    if (up)
    {
        // The chevron is inset 2 to 3 pixels from the edges so it stays inside the button at any
        // size.
        g.drawLine(2,     h-3, w/2, 2  );
        g.drawLine(w/2,   2,   w-3, h-3);
    }
    else
    {
        g.drawLine(2,     2,   w/2, h-3);
        g.drawLine(w/2,   h-3, w-3, 2  );
    }
} // paint


// MouseListener Interface
public void
mouseClicked(MouseEvent e)
{
    // The step is applied on click, which means a full press and release; holding the button down
    // does not repeat.
    if(up) se.incValue(); else se.decValue();
} // mouseClicked


public void mouseEntered(MouseEvent e)  {}
public void mouseExited( MouseEvent e)  {}
public void mousePressed(MouseEvent e)  {}
public void mouseReleased(MouseEvent e) {}


} // SpinButton

} // SpinEdit
// EOF
