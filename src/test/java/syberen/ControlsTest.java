/*
 * Exercises the syberen NumberField, SpinEdit and TextSelector by adding each one to a frame and
 * dispatching key, mouse, item and action events on the event thread. show waits on the event
 * queue so the component is displayed before events are sent, and close disposes the frame after
 * each test.
 */
package syberen;

import static org.junit.Assert.assertEquals;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ControlsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a frame of its own.
     */
    Frame frame = new Frame();

    @Before
    public void open() {
        frame.setLayout(new FlowLayout());
        frame.setSize(400, 300);
    }

    @After
    public void close() {
        frame.dispose();
    }

    void show(Component c) throws Exception {
        frame.add(c);
        frame.setVisible(true);
        EventQueue.invokeAndWait(() -> {});
    }

    static void fire(Component c, AWTEvent e) throws Exception {
        EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
    }

    /**
     * A KEY_PRESSED with a key code and no character is the form arrow keys take.
     */
    static void key(NumberField f, int code) throws Exception {
        fire(f, new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void numberFieldKeepsModeAndLimits() throws Exception {
        // Hex mode shows 255 as "ff", and switching to decimal shows the same value as "255". The
        // field also holds a fraction and, in hex mode, -1.
        NumberField hex = new NumberField(255, 6, true);
        assertEquals("ff", hex.getText());
        assertEquals(255, hex.getValue(), 0);
        hex.setUseHexValues(false);
        assertEquals("255", hex.getText());
        hex.setValue(2.5);
        assertEquals("2.5", hex.getText());
        hex.setValue(1234.5);
        assertEquals(1234.5, hex.getValue(), 0);
        hex.setUseHexValues(true);
        hex.setValue(-1);
        assertEquals(-1, hex.getValue(), 0);

        NumberField f = new NumberField(5, 4);
        f.setMinValue(4);
        f.setMaxValue(6);
        // 7 lies above the maximum of 6, and the value is expected to stay at 5.
        f.setValue(7);
        assertEquals(5, f.getValue(), 0);
        show(f);
        // Two up arrows from 5 stop at the maximum of 6. With delta 2, one down arrow gives 4.
        key(f, KeyEvent.VK_UP);
        key(f, KeyEvent.VK_UP);
        assertEquals("6", f.getText());
        f.setDelta(2);
        key(f, KeyEvent.VK_DOWN);
        assertEquals(4, f.getValue(), 0);

        NumberField typed = new NumberField();
        show(typed);
        typed.setText("");
        // The pause and empty invokeAndWait after each key let work queued by the previous key
        // finish first. The x and the final minus must be rejected, leaving "-1e-2".
        for (char c : "-1e-2x-".toCharArray()) {
            fire(typed, new KeyEvent(typed, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> {});
        }
        assertEquals("-1e-2", typed.getText());
    }

    @Test
    public void spinEditStepsWithinLimits() throws Exception {
        SpinEdit se = new SpinEdit(5, "n");
        se.setMinValue(4);
        se.setMaxValue(6);
        se.setDelta(0.5);
        show(se);
        // With range 4..6 and delta 0.5, three up-clicks from 5 give 5.5 and then stop at 6. Five
        // down-clicks stop at 4, which is shown as "4".
        for (int i = 0; i < 3; i++)
            fire(se.btnUp, new MouseEvent(se.btnUp, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        assertEquals(6, se.getValue(), 0);
        for (int i = 0; i < 5; i++)
            fire(se.btnDn, new MouseEvent(se.btnDn, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        assertEquals("4", se.field.getText());
    }

    @Test
    public void textSelectorCopiesAndAdds() throws Exception {
        TextSelector ts = new TextSelector("f = ", "");
        ts.addStrings(new String[] {"a", "b"});
        show(ts);
        ts.list.select(1);
        // Selecting row 1 and firing the item event copies "b" into the field. The add button is
        // the third child of the second container, and "c" lands after a and b at index 2.
        fire(ts.list, new ItemEvent(ts.list, ItemEvent.ITEM_STATE_CHANGED, "b", ItemEvent.SELECTED));
        assertEquals("b", ts.getText());
        ts.setText("c");
        Button add = (Button) ((Container) ts.getComponent(1)).getComponent(2);
        fire(add, new ActionEvent(add, ActionEvent.ACTION_PERFORMED, "+"));
        assertEquals("c", ts.list.getItem(2));
    }
}
