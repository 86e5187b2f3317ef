/*
 * Applet with one button; each press opens a new MacLaurin window outside the applet, and f keeps
 * only the newest one.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MacLaurinApplet extends Applet implements ActionListener {
	
    private static final long serialVersionUID = 1L;

    MacLaurin f;
    
    Button starta = new Button("Starta programmet");
    
    String farg;
    
    public void init(){
        setLayout(new BorderLayout());
        add(starta);
        starta.addActionListener(this);
        setBackground(Color.white);
    }

    public void actionPerformed(ActionEvent ae){
        if(ae.getSource() == starta) {
            f = new MacLaurin();
        }
    }
}
