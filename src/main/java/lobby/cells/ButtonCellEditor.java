/*
 * Supplies a button on a tiled image panel as the editor for table cells. The button label is the
 * cell value's text. Clicking it ends editing and sends the fixed command to the StringListener,
 * while moving the mouse off the button cancels editing through EditorMouseAdapter. The editor
 * never produces a new cell value.
 */
package lobby.cells;

import app.swing.ImageLayout;

import app.swing.ImagePanel;

import app.swing.StyledTable;

import app.text.layout.FontStyle;

import app.ui.actions.ComponentFactory;

import app.view.StringListener;

import skin.parse.Alignment;

import skin.parse.FontInfo;

import skin.parse.LinkTextSkin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ButtonCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor {
	private StringListener commandHandler;
	private String command;
	private JButton button;
	private ImagePanel panel;

	public ButtonCellEditor(StringListener commandHandler, String command, StyledTable table, ComponentFactory buttonFactory, Image button) {
		this.commandHandler = commandHandler;
		this.command = command;
		buildComponents(this, table.getTextColor(), table.getFontStyle(), buttonFactory, button);
	}

	private void buildComponents(ActionListener handler, Color textColor, FontStyle textStyle, ComponentFactory buttonFactory, Image image) {
		panel = new ImagePanel();
		panel.setLayout(new BorderLayout());
		panel.setImage(image);

		// The skin uses an empty key, a 30 by 10 size at the origin, and the table's own text
		// colour, font and boldness.
		LinkTextSkin buttonSkin = new LinkTextSkin();
		buttonSkin.key = "";
		buttonSkin.position = new Point(0, 0);
		buttonSkin.size = new Dimension();
		buttonSkin.size.width = 30;
		buttonSkin.size.height = 10;
		buttonSkin.color = textColor;
		buttonSkin.alignment = Alignment.LEFT;
		buttonSkin.fontInfo =  new FontInfo(textStyle.getFont(), textStyle.isBold());
		button = buttonFactory.createButton(buttonSkin);
		// The button is non-opaque and unfocusable, so the panel image shows through and clicks do
		// not take keyboard focus.
		button.setOpaque(false);
		button.setFocusPainted(false);
		button.setFocusable(false);
		button.addActionListener(handler);
		button.addMouseListener(new EditorMouseAdapter(this));

		panel.setOpaque(false);
		panel.setImageLayout(ImageLayout.TILE);
		panel.add(button, BorderLayout.CENTER);
		panel.setSize(50, 20);
	}

	@Override public Object getCellEditorValue() {
		return "";
	}

	@Override public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int col) {
		// The value must be non-null, since its toString becomes the label.
		button.setText(value.toString());
		return panel;
	}

	@Override public void actionPerformed(ActionEvent e) {
		// Editing stops before the command is dispatched.
		this.fireEditingStopped();
		commandHandler.accept(command);
	}
}
