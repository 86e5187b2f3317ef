/*
 * Pairs a text field with a list: picking a list item copies it into the field, and the "+" button
 * appends the field's text to the list. One shared Listener handles both events.
 */
package syberen;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class TextSelector extends Panel
{
public TextField field  = new TextField(10);
public List      list   = new List();
public Label     label  = new Label();
private Button   btnAdd = new Button("+");
private Panel    pN     = new Panel();
private Listener l      = new Listener();
public TextSelector(String label, String defaultText)
{
	this.label.setText(label);
	field.setText(defaultText);
	list.addItemListener(l);
	btnAdd.addActionListener(l);
	pN.setLayout(new GridLayout(3,1));
	pN.add(this.label);
	pN.add(field);
	pN.add(btnAdd);
	this.setLayout(new BorderLayout(1,1));
	// With no constraint, BorderLayout places the list in the center, so it takes the space the
	// top panel leaves.
	this.add(list);
	this.add(pN,BorderLayout.NORTH);
}
public String getText()            {return field.getText(); }
public void   setText(String text) {field.setText(text);    }
public void   addString(String s)  {list.add(s);}
public void   addStrings(String[] s)
{
	for(int i=0;i<s.length;i++) list.add(s[i]);
}
/**
 * Added beside the internal listener, so callers see the same selections that fill the field.
 */
public void addItemListener(ItemListener l) {list.addItemListener(l);}
class Listener implements ActionListener,ItemListener
{
	public void itemStateChanged(ItemEvent ie)
	{ field.setText(list.getSelectedItem()); }
	public void actionPerformed(ActionEvent ae)
	{ list.add(field.getText()); }
}
}
