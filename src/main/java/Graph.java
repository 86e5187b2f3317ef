/*
 * Plots curves in a user-chosen coordinate window on an AWT canvas. Drawing goes into an
 * off-screen image that paint copies to the screen. The range fields are set through
 * setCoordSystem or the nested settings frame. initiate must then build the buffer from the
 * current size before drawLine, drawAxes or setPoint take effect. A resize runs initiate and
 * drawAxes again, which throws away what was plotted. xToScr and yToScr map world coordinates to
 * pixels with y flipped, and pixelToX and pixelToY map back.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class Graph extends Canvas implements ComponentListener, MouseMotionListener {
	
    private static final long serialVersionUID = 1L;

    /**
     * myWidth and myHeight hold the size read by the last initiate; every world-to-pixel mapping
     * scales by them, so they must match the buffer.
     */
    int myWidth, myHeight, X0, Y0;

    /**
     * The visible world window and the tick spacing of the axes, -10..10 with a tick every 1 by
     * default.
     */
    double yMax = 10.0, yMin = -10.0, xMax = 10.0, xMin = -10.0, xSc = 1.0, ySc = 1.0;

    // Off-screen buffer the graph is drawn into
    Graphics g;
    /**
     * Stays null until initiate gets an image; createImage returns null while the canvas is not
     * yet displayable.
     */
    Image offScreen;
    
    /**
     * Field initialisers run in textual order, so the range fields already hold their defaults
     * when this dialog's constructor copies them into its text fields.
     */
    private GraphDialog dialog = new GraphDialog();

    public Graph(){
        // The canvas listens to its own resizes so that the buffer can be rebuilt at the new size.
        addComponentListener(this);
        addMouseMotionListener(this);
    }

    public void initiate(){
         myWidth = getWidth();
         myHeight = getHeight(); 
         System.out.println("W: " + myWidth + ", H: " + myHeight);
         // A new image replaces the old one, so anything drawn before is lost; if the result is
         // null, g keeps its previous value.
         offScreen = createImage(myWidth, myHeight);
	 if(offScreen != null) {
	    g = offScreen.getGraphics();
	    g.setColor(Color.black);
         }
    }

    public void setPoint(double x, double y) {
        // Same mapping as drawLine, so y = yMax lands on the top row; with height 400 and range
        // -10..10, y = 5 gives Y = 100.
        int X = xToScr(x);
        int Y = yToScr(y);
        // There is no null check on g here, unlike drawLine, so initiate must have produced a
        // buffer first.
        g.fillRect(X, Y, 1, 1);
	repaint();
    }

    public void setPoint(Point p) {
        setPoint(p.x, p.y);
    }

    public void clear() {
        // A separate Graphics from the image is used, so the current drawing colour held in g is
        // left unchanged.
        offScreen.getGraphics().clearRect(0, 0, offScreen.getWidth(this), offScreen.getHeight(this));
	repaint();
    }

    public void paint(Graphics g) {
        g.drawImage(offScreen, 0, 0, this);
    }

    public void update(Graphics g) {
	// Calling paint directly skips the default background clear of update, so the full-canvas
	// image copy does not flicker.
	paint(g);
    }

    private int xScale(double v) {
        // Converts a length rather than a position: with width 400 and range -10..10, v = 1 gives
        // 20 pixels.
        return (int)Math.rint(v / (xMax - xMin) * myWidth);
    }

    private int yScale(double v) {
        return (int)Math.rint(v / (yMax - yMin) * myHeight);
    }

    private int xToScr(double xx) {
        // Example: width 400 and range -10..10 give x = 0 at column 200 and x = xMin at column 0.
        return (int)Math.rint((xx - xMin) / (xMax - xMin) * myWidth);
    }

    private int yToScr(double yy) {
        return (int)Math.rint(myHeight - (yy - yMin) / (yMax - yMin) * myHeight);
    }
    
    public double pixelToX(int p){
	// Inverse of xToScr without rounding; the 1.0 forces floating division. With width 400 and
	// range -10..10, pixel 100 gives -5.
	return xMin + p/(1.0 * myWidth) * (xMax - xMin);
    }

    public double pixelToY(int p){
	// Row 0 gives yMax and row myHeight gives yMin, mirroring the flip in yToScr.
	return yMax - p/(1.0 * myHeight) * (yMax - yMin);
    }

    public void setGraphColor(Color c) {
        // The colour set here stays on g for setPoint and for the four-argument drawLine until it
        // is changed again.
        if(g != null){ 
            g.setColor(c);
        }
    }

    public void drawLine(double x0, double y0, double x1, double y1, Color c) {
        if(g == null){ 
            return;
        }
	// The previous colour is saved and restored afterwards, so a one-off colour does not replace
	// the one chosen through setGraphColor.
	Color tmp = g.getColor();
        g.setColor(c);
	g.drawLine(xToScr(x0), yToScr(y0), xToScr(x1), yToScr(y1));
	repaint();
	g.setColor(tmp);
    }

    public void drawLine(double x0, double y0, double x1, double y1) {
        if(g == null){ 
            return;
        }
	g.drawLine(xToScr(x0), yToScr(y0), xToScr(x1), yToScr(y1));
	repaint();
    }
	
    public void drawString(String s, int xp, int yp) {
	// xp and yp are pixel positions, not world coordinates.
	Color tmp = g.getColor();
	g.setColor(getForeground());
        g.drawString(s, xp, yp);
	g.setColor(tmp);
	repaint();
    }
	
    public void setCoordSystem(double xmin, double xmax, double xtick, double ymin, double ymax, double ytick) {
	xMin = xmin;
        xMax = xmax;
        xSc =  xtick;
        yMin =  ymin;
        yMax =  ymax;
        ySc =  ytick;
        // The range is mirrored into the dialog so that reopening it shows the current values;
        // nothing is redrawn here, so callers clear and call drawAxes themselves.
        dialog.seXmin.setText(xMin + "");
        dialog.seXmax.setText(xMax + "");
        dialog.seXsc.setText(xSc + "");
        dialog.seYmin.setText(yMin + "");
        dialog.seYmax.setText(yMax +"");
        dialog.seYsc.setText(ySc + "");
    }
	
    public void drawAxes(){
        if(g == null){ 
            return;
        }
	Color tmp = g.getColor();
	g.setColor(getForeground());
	// yZero is the row of y = 0 and xZero the column of x = 0, both truncated: range -2..2 with
	// height 400 gives row 200, and -5..5 with width 600 gives column 300.
	int yZero = (int)(yMax / (yMax - yMin) * myHeight);
	int xZero = (int)(myWidth - xMax / (xMax - xMin) * myWidth);
	g.drawLine(0, yZero, myWidth, yZero);
	g.drawLine(xZero, 0, xZero, myHeight);
	// The cast truncates toward zero: xMax 5 with xSc 1 gives ticks at 1..5, and the next loop
	// uses (int)(-5/1) = -5 to place ticks at -1..-5. Each tick is 5 pixels long across the axis.
	int n = (int)(xMax/xSc);
	for(int i = 1; i <= n; i++) {
	    g.drawLine(xToScr(xSc*i),yZero-2, xToScr(xSc*i),yZero+2);
	}
	n = (int)(xMin/xSc);
	for(int i = -1; i >= n; i--) {
	    g.drawLine(xToScr(xSc*i),yZero-2, xToScr(xSc*i),yZero+2);
	}
	n = (int)(yMax/ySc);
	for(int i = 1; i <= n; i++) {
	    g.drawLine(xZero-2,yToScr(ySc*i), xZero+2,yToScr(ySc*i));
	}
	n = (int)(yMin/ySc);
	for(int i = -1; i >= n; i--) {
	    g.drawLine(xZero-2,yToScr(ySc*i), xZero+2,yToScr(ySc*i));
	}
	
	g.setColor(tmp);
	System.out.println("drawAxes");
	repaint();
    }

    public double getXmax(){
        return xMax;
    }

    public double getXmin(){
        return xMin;
    }

    public double getYmax(){
        return yMax;
    }

    public double getYmin(){
        return yMin;
    }
    
    public double getXsc(){
	return xSc;
    }
	
    public double getYsc(){
	return ySc;
    }

    public void mouseDragged(MouseEvent me) {
    }

    public void mouseMoved(MouseEvent me) {
	// Moves over the canvas are passed on to the container so that its own listeners see them too.
	getParent().dispatchEvent(me);
    }

    public void componentResized(ComponentEvent e){
        // The canvas is rebuilt only while visible; after a resize, earlier plots are gone and
        // only the axes are redrawn.
        if(isVisible()) {
	   initiate();
	   drawAxes();
        }
    }

    public void componentHidden(ComponentEvent e){
    }

    public void componentMoved(ComponentEvent e){
    }

    public void componentShown(ComponentEvent e){
    }

    /**
     * A mutable world-coordinate pair; as an inner class, each instance needs an enclosing Graph.
     */
    public class Point {
        double x;
        double y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public Point() {
            this(0.0, 0.0);
        }

        public void move(double deltaX, double deltaY) {
            x += deltaX;
            y += deltaY;
        }
    }
	
    /**
     * A settings window that reads and writes the enclosing Graph's range fields directly, so its
     * edits apply to that one graph.
     */
    class GraphDialog extends Frame implements WindowListener, ActionListener {
    	
        private static final long serialVersionUID = 1L;
	
	TextField seXmin = new TextField("-10");
	TextField seXmax = new TextField("10");
	TextField seXsc = new TextField("1");
	TextField seYmin = new TextField("-10");
	TextField seYmax = new TextField("10");
	TextField seYsc = new TextField("1");
	
	Label lblXmin = new Label("xmin =");
	Label lblXmax = new Label("xmax =");
	Label lblXsc = new Label("xsc =");
	Label lblYmin = new Label("ymin =");
	Label lblYmax = new Label("ymax =");
	Label lblYsc = new Label("ysc =");
	
	Button btnSetCoords = new Button("Set");
        Button btnResetCoords = new Button("Reset");
	
        /**
         * When true, a successful Set or Reset hides the window; showDialog(boolean) sets it.
         */
        boolean closeOnFinish = false;
	
	String strStatusDefault = "Enter coordinate system";
	String strStatusError = "Error: Invalid number format!";
	Label lblStatus = new Label(strStatusDefault);
	
	GraphDialog() {
	    super("Settings");
	    seXmin.setText(xMin + "");
	    seXmax.setText(xMax + "");
	    seXsc.setText(xSc + "");
	    seYmin.setText(yMin + "");
	    seYmax.setText(yMax + "");
	    seYsc.setText(ySc + "");
	    addWindowListener(this);
	    btnSetCoords.addActionListener(this);
	    btnResetCoords.addActionListener(this);
	    Panel pC = new Panel();
	    Panel pS = new Panel();
	    // The row count is left at 0 so four columns decide the shape, placing the x and y entries
	    // side by side in three rows.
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
	
	    setLayout(new BorderLayout());
	    add(pC, BorderLayout.CENTER);
	    add(pS, BorderLayout.SOUTH);
	    add(lblStatus, BorderLayout.NORTH);
	    pack();
	    setResizable(false);
	}
	
	public void actionPerformed(ActionEvent ae) {
	    // Starts true so that Reset and other sources count as successful in the closeOnFinish
	    // check below.
	    boolean validValues = true;
	    if(ae.getSource() == btnSetCoords) {
            try {
                // All fields are parsed and checked before the range changes, so a bad entry
                // keeps the old range along with the old drawing.
                double x0 = Double.parseDouble(seXmin.getText());
                double x1 = Double.parseDouble(seXmax.getText());
                double y0 = Double.parseDouble(seYmin.getText());
                double y1 = Double.parseDouble(seYmax.getText());
                double xs = Double.parseDouble(seXsc.getText());
                double ys = Double.parseDouble(seYsc.getText());
                // Checks if values are valid; a zero tick step would never end drawAxes
                if(x0 >= x1 || y0 >= y1 || xs == 0 || ys == 0)
                    validValues = false;
                else
                    setCoordSystem(x0, x1, xs, y0, y1, ys);
            } catch(NumberFormatException e) {
                System.err.println(e);
                validValues = false;
            }
            if(validValues) {
                lblStatus.setForeground(getForeground());
                lblStatus.setText(strStatusDefault);
                clear();
                drawAxes();
            } else {
                lblStatus.setForeground(Color.RED);
                lblStatus.setText(strStatusError);
            }	
        } else if(ae.getSource() == btnResetCoords) {
            // Resets values to default
            xMin = -10;
            seXmin.setText("-10");
            xMax = 10;
            seXmax.setText("10");
            xSc = 1;
            seXsc.setText("1");
            yMin = -10;
            seYmin.setText("-10");
            yMax = 10;
            seYmax.setText("10");
            ySc = 1;
            seYsc.setText("1");
            // The old plots used the old scale, so they are wiped and the axes are drawn again at
            // the default range.
            clear();
            drawAxes();
        }	
            // The window is hidden only on success, so an error message stays visible for
            // correction.
            if(closeOnFinish && validValues)
                setVisible(false);
	}

        public void windowActivated(WindowEvent we) {
        }

        public void windowClosed(WindowEvent we){
        }

        public void windowClosing(WindowEvent we){
            // Hiding instead of disposing keeps the same window available to later showDialog
            // calls.
            setVisible(false);
        }

        public void windowDeactivated(WindowEvent we){
        }

        public void windowDeiconified(WindowEvent we){
        }

        public void windowIconified(WindowEvent we){
        }

        public void windowOpened(WindowEvent we){
        }
    }
    
    public void showDialog() {
	dialog.setVisible(true);
    }

    public void showDialog(boolean closeOnFinish) {
	// The flag stays set, so it also applies to later calls of showDialog().
	dialog.closeOnFinish = closeOnFinish;
	showDialog();
    }

    public void hideDialog() {
	dialog.setVisible(false);
    }
}
