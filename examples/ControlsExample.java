/*
 * Builds one window with three syberen controls in a flow layout: a hex number field, a spin edit
 * held to 0..10 and a text selector filled with three colour names. Closing the window ends the
 * JVM.
 */
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import syberen.NumberField;
import syberen.SpinEdit;
import syberen.TextSelector;

/**
 * syberen example: a hex number field, a spin edit from 0 to 10 and a text selector.
 * Run: java -cp target/maclaurin-1.0.jar examples/ControlsExample.java
 */
public class ControlsExample {
    public static void main(String[] args) {
        Frame frame = new Frame("Controls");
        frame.setLayout(new FlowLayout());
        frame.add(new NumberField(255, 6, true));
        // The spin edit starts at 5, which lies inside the 0..10 range set on the next two lines.
        SpinEdit spin = new SpinEdit(5, "0..10:");
        spin.setMinValue(0);
        spin.setMaxValue(10);
        frame.add(spin);
        TextSelector selector = new TextSelector("Color:", "red");
        selector.addStrings(new String[] {"red", "green", "blue"});
        frame.add(selector);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                System.exit(0);
            }
        });
        // With no setSize call, pack sizes the frame to fit the preferred sizes of the three
        // controls.
        frame.pack();
        frame.setVisible(true);
    }
}
