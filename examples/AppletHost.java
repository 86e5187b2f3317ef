import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stand-in for an applet host: JDK 17 ships no applet viewer, so this creates MacLaurinApplet,
 * calls init() and start(), shows it in a Frame and ends when that Frame is closed.
 * Run: java -cp target/maclaurin-1.0.jar examples/AppletHost.java
 */
public class AppletHost {
    public static void main(String[] args) {
        MacLaurinApplet applet = new MacLaurinApplet();
        // init() comes before start(), as in an applet host, and both run before the applet is
        // added to the frame.
        applet.init();
        applet.start();
        Frame frame = new Frame("MacLaurinApplet");
        frame.add(applet);
        frame.setSize(300, 100);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                // Closing the window ends the whole program, not just this frame.
                System.exit(0);
            }
        });
        frame.setVisible(true);
    }
}
