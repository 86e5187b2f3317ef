package bravinor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import syberen.SpinEdit;

/**
 * Simple graph for mathematical purposes.
 */
public class MathGraph
{

    private double xMin, xMax, xSc;
    private double yMin, yMax, ySc;
    private double x, y;
    
    
    /**
     * Alternative settings window that edits another graph, called target here. MathGraph itself
     * uses GraphDialog.
     */
    static class Dialog extends Frame implements WindowListener, ActionListener
    {

        private MathGraph owner;
        MathGraph graph;
        SpinEdit
            seXmin,
            seXmax,
            seXsc,
            seYmin,
            seYmax,
            seYsc;
        Button
            btnSetCoords,
            btnResetCoords;
        boolean closeOnFinish;
        
        /**
         * Creates a dialog for controlling the coordinate range and tick spacing.
         * 
         * @param owner The owning graph.
         * @param target The graph which is configured.
         */
        public Dialog(MathGraph owner, MathGraph target)
        {
            super("Settings");
  
            this.owner = owner;
            
            seXmin = new SpinEdit(-10.0, 4, "xmin =");
            seXmax = new SpinEdit(10.0 , 4, "xmax =");
            seXsc  = new SpinEdit(1.0  , 4, "xsc =");
            
            seYmin = new SpinEdit(-10.0, 4, "ymin =");
            seYmax = new SpinEdit(10.0 , 4, "ymax =");
            seYsc  = new SpinEdit(1.0  , 4, "ysc =");
            
            btnSetCoords = new Button("Set");
            btnResetCoords = new Button("Reset");
            closeOnFinish = false;
            
            graph = target;
            
            this.addWindowListener(this);

            btnSetCoords.addActionListener(this);
            btnResetCoords.addActionListener(this);
            
            this.setLayout(new GridLayout(0, 2, 3, 3));
            
            this.add(seXmin);
            this.add(seYmin);
            this.add(seXmax);
            this.add(seYmax);
            this.add(seXsc);
            this.add(seYsc);
            this.add(btnSetCoords);
            this.add(btnResetCoords);
            
            this.pack();
            this.setResizable(false);
        }
        
        /**
         * @see java.awt.event.ActionListener
         */
        public void actionPerformed(ActionEvent event)
        {
            if (graph == null)
            {
                System.out.println("No graph");
                return;
            }
            
            if (event.getSource() == btnSetCoords)
            {
                // Values are copied straight from the controls without any check of their range.
                graph.xMin = seXmin.getValue();
                graph.xMax = seXmax.getValue();
                graph.xSc = seXsc.getValue();
                
                graph.yMin = seYmin.getValue();
                graph.yMax = seYmax.getValue();
                graph.ySc = seYsc.getValue();
                
                graph.clear();
            }
            else if (event.getSource() == btnResetCoords)
            {
                graph.xMin = -10.0; 
                seXmin.setValue(-10.0);
                graph.xMax =  10.0;
                seXmax.setValue( 10.0);
                graph.xSc  =    1.0;
                seXsc.setValue( 1.0);

                graph.yMin = -10.0; 
                seYmin.setValue(-10.0);
                graph.yMax =  10.0;
                seYmax.setValue( 10.0);
                graph.ySc  =    1.0;
                seYsc.setValue( 1.0);
                
                graph.clear();
            }
            
            // Runs for any event source, including the early return path for neither button.
            graph.drawAxes();
            
            if (graph.parent != null)
                graph.parent.repaint();
            
            // The window hides only when closeOnFinish was set through the field.
            if (closeOnFinish)
                this.setVisible(false);
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowActivated(WindowEvent we)
        {
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowClosed(WindowEvent we)
        {
        }
        
        /**
         * @see java.awt.event.WindowListener
         */
        public void windowClosing(WindowEvent we)
        {
            this.setVisible(false);
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowDeactivated(WindowEvent we)
        {
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowDeiconified(WindowEvent we)
        {
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowIconified(WindowEvent we)
        {
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowOpened(WindowEvent we)
        {
        }
    }

    /**
     * Creates a graph with given size.
     */
    public MathGraph(Component parent, int width, int height)
    {
        this(parent);
        setSize(width, height);
    }

    /**
     * Image size and drawing surface of the graph.
     */
    private int imgW, imgH;
    /**
     * Built when the graph is created, so every graph owns a hidden settings window.
     */
    private GraphDialog dialog = new GraphDialog();
    public Image image;
    private Graphics imgGr;
    private Component parent;
    
    /**
     * Callers must go through the sized constructor, since the image and its Graphics are created
     * only in setSize.
     */
    private MathGraph(Component parent)
    {
        this.parent = parent;
        
        xMin = -10.0;
        xMax =  10.0;
        xSc  =    1.0;
        
        yMin = -10.0; 
        yMax =  10.0;
        ySc  =    1.0;
        
        x = 0.0;
        y = 0.0;
    }

    private MathGraph()
    {
    }
    
    /**
     * Sets size of underlying image. This also silently calls drawAxes()
     * to repaint the coordinate system.
     * 
     * @param w New width
     * @param h New hight
     */
    public void setSize(int w, int h)
    {
        imgW = w;
        imgH = h;
        
        // Needs a displayable parent, because createImage can return null before the component is
        // shown. All drawing goes to this image, and the parent shows it on repaint.
        image = parent.createImage(w, h);
        imgGr = image.getGraphics();
        
        // A new image starts blank, so the axes must be redrawn.
        drawAxes();
    }
    
    /**
     * Sets the size and divisions of the coordinate system.
     * 
     * @param xmin xmin
     * @param xmax xmax
     * @param xtick xtick
     * @param ymin ymin
     * @param ymax ymax
     * @param ytick ytick
     */
    public void setCoordSystem(double xmin, double xmax, double xtick, double ymin, double ymax, double ytick)
    {
        // Nothing is redrawn here, so callers must call clear and drawAxes themselves to show the
        // new range.
        xMin = xmin;
        xMax = xmax;
        xSc  = xtick;
        
        yMin = ymin;
        yMax = ymax;
        ySc  = ytick;
    }
    
    /**
     * Draws axes of coordinate system.
     */
    public void drawAxes()
    {
        // Coordinates of axes
        int yZero = (int)(yMax/(yMax-yMin)*imgH);
        // Screen column of the y axis, measured from the left edge. With xMin -10, xMax 10 and
        // imgW 200: 200 - 10/20*200 = 100. If the range does not contain zero, the value lies
        // outside the image.
        int xZero = (int)(imgW - xMax/(xMax-xMin)*imgW);
        // Axes
        imgGr.drawLine(0,yZero,imgW,yZero);
        imgGr.drawLine(xZero,0,xZero,imgH);
        // x-Ticks
        int n = (int)(xMax/xSc);
        for (int i = 1 ; i <= n ; i++)
        {
            imgGr.drawLine(xToScr(xSc*i), yZero-2, xToScr(xSc*i), yZero+2);
        }
        // For a negative xMin, n is negative, and the loop below counts down to it. For a positive
        // xMin the loop body never runs.
        n = (int)(xMin/xSc);
        for (int i = -1; i >= n; i--)
            imgGr.drawLine(xToScr(xSc*i), yZero-2, xToScr(xSc*i), yZero+2);
        // y-Ticks
        n = (int)(yMax/ySc);
        for( int i = 1; i <= n; i++)
            imgGr.drawLine(xZero-2, yToScr(ySc*i), xZero+2, yToScr(ySc*i));
        // As with x, negative ticks are drawn only while yMin is below zero.
        n = (int)(yMin/ySc);
        for( int i = -1; i >= n; i--)
            imgGr.drawLine(xZero-2, yToScr(ySc*i), xZero+2, yToScr(ySc*i));
        
        System.out.println("drawAxes");
        
        // Needed for visible update of axes.
        parent.repaint();
    }
    
    /**
     * Scales the real number into width of image.
     * 
     * @param v number
     * @return scaled number
     */
    private int xScale(double v)
    {
        // Scales a length rather than a position, so no xMin offset is added. A width of 5 in a
        // range of 20 at imgW 200 gives 50 pixels.
        return (int)Math.rint(v / (xMax - xMin) * imgW);
    }
    
    /**
     * Scales the real number into height of image.
     * 
     * @param v number
     * @return scaled number
     */
    private int yScale(double v)
    {
        // Scales a height, with no flip and no offset. The sign of v is kept, so a negative height
        // gives a negative pixel count.
        return (int)Math.rint(v / (yMax - yMin) * imgH);
    }

    /**
     * Converts a x-coordinate of the hypothetic coordinate system into
     * a pixel coordinate on the screen. The native origin is located 
     * at the lower left corner. This method translates coordinate systems,
     * because the original one has its origin at the upper left corner.
     * 
     * @param xx x-coordinate to convert
     * @return pixel x-coordinate
     */
    private int xToScr(double xx)
    {
        // Maps xMin to pixel 0 and xMax to imgW, rounding to the nearest pixel. With xMin -10,
        // xMax 10 and imgW 200, xx = 5 gives 150. Equal xMin and xMax divide by zero.
        return (int)Math.rint((xx - xMin) / (xMax - xMin) * imgW);
    }

    /**
     * Converts a y-coordinate of the hypothetic coordinate system into
     * a pixel coordinate on the screen. The native origin is located 
     * at the lower left corner. This method translates coordinate systems,
     * because the original one has its origin at the upper left corner.
     * 
     * @param yy y-coordinate to convert
     * @return pixel y-coordinate
     */
    private int yToScr(double yy)
    {
        // Flips the y direction, because image rows grow downwards: yMax maps to row 0 and yMin
        // maps to row imgH. With yMin -10, yMax 10 and imgH 200, yy = 5 gives row 50.
        return (int)Math.rint(imgH - (yy - yMin) / (yMax - yMin) * imgH);
    }

    /**
     * Converts a pixel x-coordinate of the graphics view into a x-coordinate
     * of the hypothetic coordinate system. The native origin is located 
     * at the lower left corner.
     * 
     * @param pixel The pixels of the x-direction of the underlying image.
     * 
     * @return The x-value corresponding the the pixel value
     */
    public double pixelToX(int pixel)
    {
        // Inverse of xToScr without rounding. 1.0 forces floating division, since an int quotient
        // would truncate pixel/imgW to 0.
        return xMin + pixel / (1.0 * imgW) * (xMax - xMin);
    }

    /**
     * Converts a pixel y-coordinate of the graphics view into a y-coordinate
     * of the hypothetic coordinate system. The native origin is located 
     * at the lower left corner.
     * 
     * @param pixel The pixels of the y-direction of the underlying image.
     * 
     * @return The y-value corresponding the the pixel value
     */
    public double pixelToY(int pixel)
    {
        // Inverse of yToScr. Row 0 gives yMax and row imgH gives yMin.
        return yMax - pixel / (1.0 * imgH) * (yMax - yMin);
    }

    /**
     * Plots a linear equation of the form y = m*x + n.
     */
    public void plotLinearF(double slope, double intersection)
    {
        double y1 = slope * xMin + intersection;
        double y2 = slope * xMax + intersection;

        drawLine(xMin, y1, xMax, y2);
    }
    
    /**
     * Plots a quadratic equation of the form y = a*x^2 + b*x + c.
     */
    public void plotQuadraticF(double a, double b, double c)
    {
        // Seeds the cursor at the left edge so the first drawTo starts from the curve value at
        // xMin.
        x = xMin;
        y = a * x * x + b * x + c;

        // Samples every second pixel column. Each segment joins the previous sample, so the curve
        // is a polyline with a 2-pixel step.
        for (int i = 2; i < imgW; i += 2)
        {
            double x1 = pixelToX(i);
            double y1 = a * x1 * x1 + b * x1 + c;

            drawTo(x1, y1);
        }
    }
    
    /**
     * Gets current x-position of this graph.
     * 
     * @return x-position of this graph
     */
    public double getCurrentX()
    {
        return x;
    }
    
    /**
     * Gets current y-position of this graph.
     * 
     * @return y-position of this graph
     */
    public double getCurrentY()
    {
        return y;
    }
    
    /**
     * Sets the current x position of this graph. Note that this
     * does not actually move the graphics pointer.
     * 
     * @param xx x-position of this graph
     */
    public void setCurrentX(double xx)
    {
        x = xx;
    }
    
    /**
     * Sets the current y position of this graph. Note that this
     * does not actually move the graphics pointer.
     * 
     * @param yy y-position of this graph
     */
    public void setCurrentY(double yy)
    {
        y = yy;
    }

    public double getXmax() { return xMax;}
    
    public double getXmin() { return xMin;}
    
    public double getYmax() { return yMax;}
    
    public double getYmin() { return yMin;}
    
    public double getXsc() { return xSc;}
    
    public double getYsc() { return ySc;}

    /**
     * Draws a point into the Coordinate system which has a coordinates
     * (<b>xx</b>, <b>yy</b>).
     */
    public void plotPoint(double xx, double yy)
    {
        imgGr.fillRect(xToScr(xx), yToScr(yy), 1, 1);
        // Moves the cursor to the point so that a following drawTo continues from here.
        x = xx;
        y = yy;
        
        parent.repaint();
    }

    /**
     * Draws a line from (<b>x0</b>, <b>y0</b>) to (<b>x1</b>, <b>y1</b>).
     */
    public void drawLine(double x0, double y0, double x1, double y1)
    {
        imgGr.drawLine(xToScr(x0), yToScr(y0), xToScr(x1), yToScr(y1));
        // The end point becomes the new cursor, which lets drawTo chain segments.
        x = x1;
        y = y1;
        
        parent.repaint();
    }

    /**
     * Draws a line from the current cursor position to the position
     * (<b>xx</b>, <b>yy</b>). The cursor position has to be set previously
     * to using the <b>setCurrentX()</b> and <b>setCurrentY()</b> methods.
     */
    public void drawTo(double xx, double yy)
    {
        // Starts from the cursor left by the last plot, draw, clear (0,0) or setCurrentX/Y call.
        drawLine(x, y, xx, yy);
    }

    /**
     * Draws a graph which is given by two arrays. Both arrays need to have
     * a spartial relationship of the form y[i]=f(x[i]). The first index
     * in the arrays represents the inital position of the graph. 
     * 
     * @param xs Array of x-values
     * @param ys Array of y-values
     */
    public void joinPoints(double[] xs, double[] ys)
    {
        // The shorter array sets the number of points, and extra values are ignored. An empty
        // array throws at index 0 below.
        int max = Math.min(xs.length, ys.length);
        
        // The first pair only positions the cursor and draws nothing.
        x = xs[0];
        y = ys[0];
        
        //Begin from second point
        for (int i = 1; i < max; i++)
        {
            drawTo(xs[i], ys[i]);
        }
    }

    /**
     * Plots a non joined graph of points which is given by two arrays.
     * Both arrays need to have a spartial relationship of the form 
     * y[i]=f(x[i]).
     * 
     * @param xs Array of x-values
     * @param ys Array of y-values
     */
    public void plotPoints(double[] xs, double[] ys)
    {
        // The shorter array sets the number of points. Empty arrays draw nothing.
        int max = Math.min(xs.length, ys.length);
        for (int i = 0; i < max; i++)
        {
            plotPoint(xs[i], ys[i]);
        }
    }

    /**
     * Fills a rectangle with dimensions length <b>ww</b> and hight <b>hh</b>
     * with an initial point of (<b>xx</b>, <b>yy</b>) which is the lower
     * left corner of the rectangle.
     * 
     * @param hh hight <code>&lt; 0</code> instructs drawing the rectangle downwards.
     * That means, the point (<b>xx</b>, <b>yy</b>) is the upper left corner
     * of the rectangle.
     * @param c fill color
     */
    public void fillRect(double xx, double yy, double ww, double hh, Color c)
    {
        // Saves the pen color so the caller's color is restored after the fill.
        Color old = imgGr.getColor();
        imgGr.setColor(c);
        
        // Rectangle size
        int
            rw = xScale(ww),
            rh = yScale(hh),
            // Rectangle coordinates
            rx = xToScr(xx),
            ry = yToScr(yy);
        // Make even the smallest rectangle a bit visible
        if (rw < 1)
            rw = 1;
        // When hh is negative, rh is negative too, so -rh gives a positive height drawn down from
        // ry. Otherwise the rectangle rises from ry, since screen rows grow downwards.
        if (hh < 0.0)
            // Inverted rectangle
            imgGr.fillRect(rx, ry, rw, -rh);
        else
            imgGr.fillRect(rx, ry - rh, rw, rh);
        
        imgGr.setColor(old);
        
        parent.repaint();
    }

    /**
     * Draws a rectangle with dimensions length <b>ww</b> and hight <b>hh</b>
     * with an initial point of (<b>xx</b>, <b>yy</b>) which is the lower
     * left corner of the outline of the rectangle.
     * 
     * @param hh hight <code>&lt; 0</code> instructs drawing the rectangle downwards.
     * That means, the point (<b>xx</b>, <b>yy</b>) is the upper left corner
     * of the rectangle.
     * @param c outline color
     */
    public void drawRect(double xx, double yy, double ww, double hh, Color c)
    {
        // Saves the pen color so it can be restored after the outline.
        Color old = imgGr.getColor();
        imgGr.setColor(c);
        
        // Rectangle size
        int
            rw = xScale(ww),
            rh = yScale(hh),
            // Rectangle coordinates
            rx = xToScr(xx),
            ry = yToScr(yy);
        // Make even the smallest rectangle a bit visible
        if (rw < 1)
            rw = 1;
        // Same inversion as in fillRect, because Graphics does not draw negative heights.
        if (hh < 0.0)
            // Inverted rectangle
            imgGr.drawRect(rx, ry, rw, -rh);
        else
            imgGr.drawRect(rx, ry - rh, rw, rh);
        
        imgGr.setColor(old);
        
        parent.repaint();
    }

    /**
     * Sets pen color.
     * 
     * @param c Color of pen
     */
    public void setColor(Color c)
    {
        imgGr.setColor(c);
    }

    /**
     * Draws a String at a given position of the image.
     */
    public void drawString(String str, int xp, int yp)
    {
        imgGr.drawString(str, xp, yp);
        parent.repaint();
    }

    /**
     * Clears the image.
     */
    public void clear()
    {
        // Clearing also resets the cursor to (0,0), so chained drawTo calls start again from the
        // origin.
        imgGr.clearRect(0, 0, imgW, imgH);
        x = 0.0;
        y = 0.0;
        
        parent.repaint();
    }
    
    /**
     * Shows settings dialog.
     */
    public void showDialog()
    {
        dialog.setVisible(true);
    }
    
    /**
     * Shows settings dialog.
     * 
     * @param closeOnFinish When true, the dialog closes when the graph gets modified.
     */
    public void showDialog(boolean closeOnFinish)
    {
        dialog.closeOnFinish = closeOnFinish;
        dialog.setVisible(true);
    }
    
    /**
     * Hides settings dialog.
     */
    public void hideDialog()
    {
        dialog.setVisible(false);
    }
    
    /**
     * Settings dialog.
     */
    class GraphDialog extends Frame implements WindowListener, ActionListener
    {
        TextField
            seXmin = new TextField("-10"),
            seXmax = new TextField("10"), 
            seXsc  = new TextField("1"),  

            seYmin = new TextField("-10"),
            seYmax = new TextField("10"), 
            seYsc  = new TextField("1");
        Label
            lblXmin = new Label("xmin ="),
            lblXmax = new Label("xmax ="),
            lblXsc  = new Label("xsc =" ),
            
            lblYmin = new Label("ymin ="),
            lblYmax = new Label("ymax ="),
            lblYsc  = new Label("ysc ="),

            lblStatus;
        Button
            btnSetCoords = new Button("Set"),
            btnResetCoords = new Button("Reset");
        boolean closeOnFinish = false;
        
        String 
            strStatusDefault = "Enter coordinate system", 
            strStatusError = "Error: Invalid number format!";
        
        /**
         * Creates a dialog for controlling the coordinate range and tick spacing
         * of the enclosing graph.
         */
        GraphDialog()
        {
            super("Settings");
            
            lblStatus = new Label(strStatusDefault);
            
            this.addWindowListener(this);

            btnSetCoords.addActionListener(this);
            btnResetCoords.addActionListener(this);
            
            //Panel
            Panel
                pC = new Panel(),
                pS = new Panel();
            
            // Four columns hold a label and field for x beside a label and field for y on each
            // row.
            pC.setLayout(new GridLayout(0, 4, 3, 3));
            
            pC.add(lblXmin);
            pC.add(seXmin);

            pC.add(lblYmin);
            pC.add(seYmin);
            
            pC.add(lblXmax);
            pC.add(seXmax);
            
            pC.add(lblYmax);
            pC.add(seYmax);
            
            pC.add(lblXsc);
            pC.add(seXsc);
            
            pC.add(lblYsc);
            pC.add(seYsc);
            
            pS.setLayout(new GridLayout(0, 2, 3, 3));
            
            pS.add(btnSetCoords);
            pS.add(btnResetCoords);
            
            this.setLayout(new BorderLayout());
            
            this.add(pC, BorderLayout.CENTER);
            this.add(pS, BorderLayout.SOUTH);
            
            this.add(lblStatus, BorderLayout.NORTH);
            
            this.pack();
            this.setResizable(false);
        }
        
        /**
         * @see java.awt.event.ActionListener
         */
        public void actionPerformed(ActionEvent ae)
        {
            boolean validValues = true;
            
            if (ae.getSource() == btnSetCoords)
            {
                try
                {
                    // All fields are parsed and checked before the graph changes, so a field that
                    // fails leaves the whole range as it was.
                    double x0 = Double.parseDouble(seXmin.getText());
                    double x1 = Double.parseDouble(seXmax.getText());
                    
                    double y0 = Double.parseDouble(seYmin.getText());
                    double y1 = Double.parseDouble(seYmax.getText());
                    
                    double xs = Double.parseDouble(seXsc.getText());
                    double ys = Double.parseDouble(seYsc.getText());
                    
                    // A zero tick spacing would never end drawAxes
                    if (xs == 0 || ys == 0)
                        validValues = false;
                    else
                        setCoordSystem(x0, x1, xs, y0, y1, ys);
                }
                catch (NumberFormatException e)
                {
                    System.err.println(e);
                 
                    validValues = false;
                }
                
                if (validValues)
                {
                    // Restores the status label from red after an earlier error.
                    lblStatus.setForeground(getForeground());
                    lblStatus.setText(strStatusDefault);
                    
                    // Clears before redrawing the axes, so the old plot at the old scale is not
                    // mixed with the new axes.
                    clear();
                    drawAxes();
                }
                else
                {
                    lblStatus.setForeground(Color.RED);
                    lblStatus.setText(strStatusError);
                }
            }
            else if (ae.getSource() == btnResetCoords)
            {
                xMin = -10.0; 
                seXmin.setText("-10");
                xMax =  10.0;
                seXmax.setText("10");
                xSc  =    1.0;
                seXsc.setText("1");

                yMin = -10.0; 
                seYmin.setText("-10");
                yMax =  10.0;
                seYmax.setText("10");
                ySc  =    1.0;
                seYsc.setText("1");
                
                clear();
                drawAxes();
            }
            
            // The dialog stays open after a parse error, so the message stays visible.
            if (closeOnFinish && validValues)
                this.setVisible(false);
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowActivated(WindowEvent we)
        {
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowClosed(WindowEvent we)
        {
        }
        
        /**
         * @see java.awt.event.WindowListener
         */
        public void windowClosing(WindowEvent we)
        {
            // Only hides the window, so showDialog can show it again with the last entered values.
            this.setVisible(false);
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowDeactivated(WindowEvent we)
        {
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowDeiconified(WindowEvent we)
        {
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowIconified(WindowEvent we)
        {
        }
        
        /**
         * Only required by WindowListener interface.
         */
        public void windowOpened(WindowEvent we)
        {
        }
    }
}
