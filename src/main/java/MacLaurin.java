/*
 * A window where f(x) is chosen or typed, then either plotted or approximated by its Maclaurin
 * polynomial of a chosen degree. The polynomial's derivatives at 0 are estimated by central
 * differences. MathParser evaluates each expression after x is supplied through addVars as
 * "x=value\n". init builds the layout and shows the window before starting the Graph, whose buffer
 * needs a sized, displayable canvas. The buttons are handled in actionPerformed, which plots in
 * the colours listed in color.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import mathparser.MathParser;
import mathparser.ParserException;

import syberen.SpinEdit;
import syberen.TextSelector;

public class MacLaurin extends Frame implements ActionListener, WindowListener {

    private static final long serialVersionUID = 1L;

    public static void main(String[] args) {
        new MacLaurin();
    }
	
    TextSelector sel = new TextSelector("f(x) = ", "");
    SpinEdit seMaxGrade = new SpinEdit(3.0, "Polynomial of degree:");
    Button btnDrawGraph = new Button("Draw graph");
    Button btnCalculate = new Button("Calc. poly.");
    Button btnSetCoords = new Button("Set coord's");
    Button btnClearGraph = new Button("Clear graph");
    Button btnClearText = new Button("Clear text");
    TextArea ta = new TextArea(5, 10);
    Panel pNorth = new Panel();
    Panel pButtons = new Panel();
    Panel pSouth = new Panel();
    Graph mg;
    MathParser mp;
    Color fg, bg;
    Color color[] = {Color.red, Color.blue, Color.green, Color.orange, Color.cyan, Color.magenta};
    /**
     * Incremented before each use, so the first polynomial is drawn in blue (index 1) and index 0,
     * red, comes up only after wrapping.
     */
    int cc;
    /**
     * init sets '.' as separator, no grouping and at most three fraction digits, so 0.16666 is
     * shown as "0.167"; it is used only for the displayed formula.
     */
    DecimalFormat df = new DecimalFormat();
	
    /* Factorials 0! to 10!, used as denominators of the polynomial coefficients */
    final int FAK[] = {1, 1, 2, 6, 24, 120, 720, 5040, 40320, 362880, 3628800};
	
    public MacLaurin() {
        super();
        setSize(650, 550);
        setResizable(false);
        init();
    }
	
    public void init() {
        setTitle("MacLaurin");
        addWindowListener(this);
	sel.list.add("cos(x)");
	sel.list.add("sin(x)");
	sel.list.add("exp(x)");
	sel.list.add("log(x+3)");
	fg = Color.black;
        bg = Color.white;
	// The degree is limited to 1..8, which stays within the factorial table.
	seMaxGrade.setMaxValue(8.0);
        seMaxGrade.setMinValue(1.0);
        Font f = new Font("Monospaced", Font.PLAIN, 12);
	// Set fonts and layouts
	
        ta.setFont(f);
        sel.setFont(f);
        pSouth.setLayout(new BorderLayout(10, 10));
	Panel pSS = new Panel();
	pSS.setLayout(new FlowLayout(FlowLayout.LEFT));
	pSS.add(seMaxGrade);
	pSouth.add(pSS, BorderLayout.NORTH);
	pSouth.add(ta);
        pButtons.setLayout(new GridLayout(1, 0, 5, 5));
        pButtons.add(btnDrawGraph);
        pButtons.add(btnCalculate);
        pButtons.add(btnSetCoords);
        pButtons.add(btnClearGraph);
        pButtons.add(btnClearText);
        setLayout(new BorderLayout(5, 5));
        add(sel, BorderLayout.EAST);
        pSouth.add(pButtons, BorderLayout.SOUTH);
        add(pSouth, BorderLayout.SOUTH);
	
	// Add listeners
			
        btnCalculate.addActionListener(this);
        btnSetCoords.addActionListener(this);
        btnClearGraph.addActionListener(this);
        btnDrawGraph.addActionListener(this);
        btnClearText.addActionListener(this);
	
	DecimalFormatSymbols dfs = new DecimalFormatSymbols();
	dfs.setDecimalSeparator('.');
	
	
	df.setGroupingUsed(false);
	df.setDecimalFormatSymbols(dfs);
	df.setMaximumFractionDigits(3);
	
	// Initiate math parser
        mp = new MathParser();
        // Add graph
        mg = new Graph();
        // Set coordinate system
        mg.setCoordSystem(-5.0, 5.0, 1.0, -2.0, 2.0, 1.0);
        add(mg, BorderLayout.CENTER);
	// Update layout
        doLayout();
        // Make frame visible
        setVisible(true);
	// Initiate graph
        mg.initiate();
        mg.drawAxes();
    }
	
    private void drawFunction(String f, Color c) {
        double x0 = mg.getXmin();
	double y0 = 0.0;
        double x1;
        double y1 = 0.0;
        // 100 segments across the visible x range; with -5..5 each step is 0.1.
        double dx = (mg.getXmax() - x0) / 100.0;
        mg.setGraphColor(c);
	boolean isDefined = true;
	// x is set before the first evaluation; inside the loop the variables are cleared before each
	// new x is added.
	mp.addVars("x=" + x0 + "\n");
        // Try to get first y-value to prevent old y-values greater than y0 to be used
        // when there are undefined areas and the function is just off the current screen
	try {
            y0 = mp.parse(f);
            isDefined = true;
	} catch(Exception e) {
            System.out.println(e);
	    isDefined = false;
	}
	// Draw graph by connecting several small lines
        for(int i = 1; i <= 100; i++) {
            mp.clearVars();
	    x1 = x0 + dx;
	    mp.addVars("x=" + x1 + "\n");
	    try {
                y1 = mp.parse(f);
                // A segment is drawn only if its start point evaluated and lay within the band, so
                // a failure or a far-off value leaves a gap on both sides of it.
                if(isDefined) mg.drawLine(x0, y0, x1, y1);
		// A value more than one visible y range above or below it counts as a break, so the next
		// segment is not drawn; this avoids vertical lines across poles.
		if(y1 > 2.0*mg.getYmax() - mg.getYmin() || y1 < 2.0*mg.getYmin() - mg.getYmax())
		{
                    isDefined = false;
                } else {
                    isDefined = true;
                }
		} catch(Exception e) {
                    isDefined = false;
		}
                x0 = x1;
                y0 = y1;
	    }
            repaint();
            // Restores the foreground colour so later drawing does not inherit the curve's colour.
            mg.setGraphColor(fg);
    }
	
	private void calculatePolynom(int n) {
            if (n < 1)
                return;
	    
        // Get the startvalue of f(x) from MathParser
        mp.addVars("x=0\n");
        double f0 = 0.0;
	// If parsing fails, f0 stays 0.
	try { f0 = mp.parse(sel.getText()); } catch(ParserException pe) {}
        double[] diffs = new double[n+1];
        for(int i = 1; i <= n; i++)
            diffs[i] = y_diff(i, 0.0, 0.01);
        // pc is the expression that gets evaluated, built with String.valueOf (always '.' and full
        // precision); pd is the rounded text shown to the user.
        String pc = String.valueOf(f0);
        String pd = df.format(f0);
        
        for (int i = 1; i <= n; i++) {
            // For calculation of the polynomial
            pc += "+x^" + i + "/" + FAK[i] + "*" + diffs[i];
            // For string
            System.out.println(i + ", " + diffs[i]);
            // Zero coefficients are left out of the displayed formula, and the first-degree term
            // gets no "/1".
            if(diffs[i] > 0) {
                pd += " + " + df.format(diffs[i]) + "\u00b7x^" + i;
                if(i > 1) pd += "/" + FAK[i];
            } else if(diffs[i] <0) {
                pd += " - " + df.format(Math.abs(diffs[i])) + "\u00b7x^" + i;
                if(i > 1) pd += "/" + FAK[i];
            }
	}
		
		ta.append("p" + n + "(x) = " + pd + "\n");
    
        
        if(color != null && color.length != 0) {
            cc = (++cc)%color.length;
            drawFunction(pc, color[cc]);
        } else
            drawFunction(pc, fg);
    }
		
    // Calculates the nth derivative
    private double y_diff(int n, double x, double dx) {
        double x0 = x - dx;
        double x1 = x + dx;
        double y0, y1;
        if (n > 1) {
            // y0 = y'(x-h), y1 = y'(x+h)
            y0 = y_diff(n - 1, x0, dx);
            y1 = y_diff(n - 1, x1, dx);
        } else if (n == 1) {
            try {
                // Get y(x-h)
                mp.addVars("x=" + (x - dx) + "\n");
                y0 = mp.parse(sel.getText());
		// Get y(x+h)
                mp.addVars("x=" + (x + dx) + "\n");
		y1 = mp.parse(sel.getText());
            } catch(ParserException pe) {
                return 0.0;
            }
        } else {
            return 0.0;
        }
        return slope(x0, y0, x1, y1);
    }
	
	private double slope(double x0, double y0, double x1, double y1) {
		// In y_diff, x1 - x0 is always 2·dx.
		return (y1 - y0) / (x1 - x0);
	}
	
    public void actionPerformed(ActionEvent ae) {
	if(ae.getSource() == btnDrawGraph) {
		drawFunction(sel.getText(), fg);
	} else if(ae.getSource() == btnSetCoords) {
            // With true, the settings window closes after a valid Set or Reset.
            mg.showDialog(true);
	} else if(ae.getSource() == btnClearGraph) {
            mg.clear();
            // Clearing also erases the axes, so they are drawn again.
            mg.drawAxes();
            repaint();
	} else if(ae.getSource() == btnCalculate) {
            calculatePolynom((int)seMaxGrade.getValue());
	} else if(ae.getSource() == btnClearText) {
            ta.setText("");
	}
    }
	
    public void windowActivated(WindowEvent we) {
    }

    public void windowClosed(WindowEvent we) {
    }

    public void windowClosing(WindowEvent we){
        dispose();
        // System.exit throws SecurityException where a security manager forbids it, as in an
        // applet; the catch ignores that, so the window is at least disposed.
        try {
            System.exit(0);
        } catch(Exception e) {
            
        }
    }

    public void windowDeactivated(WindowEvent we) {
    }

    public void windowDeiconified(WindowEvent we) {
    }

    public void windowIconified(WindowEvent we) {
    }

    public void windowOpened(WindowEvent we) {
    }   
}
