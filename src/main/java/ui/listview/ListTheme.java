/*
 * Assembles a list view's theme from one element: header text and button styles, cell text styles,
 * the list background, the selected-cell layout and icon-cell styles. Each part comes from a named
 * child loaded with the same reader. CellStyle and IconCellStyle then search their own child
 * element for further parts.
 */
package ui.listview;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TableSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import ui.background.BackgroundTextLayout;
import ui.cellstyle.CellStyle;
import ui.iconcellstyle.IconCellStyle;

import org.w3c.dom.Element;

public class ListTheme {
	public TextSkin headerText;
	public ButtonEdgeSkin headerButton;
	
	public CellStyle cellStyle;
	public TableSkin listBackground;
	public BackgroundTextLayout selectedCellStyle;
	public IconCellStyle iconCellStyle;
	
	public void load( ValueReader reader, Element document ) {
		ElementLookup lookup = new ElementLookup( document );
		
		// Child names differ from the fields: "headerTextField", "HeaderButton", "cell",
		// "selectedCell" and "iconCell"; listBackground is the only one that matches its field.
		Element headerText = lookup.find("headerTextField");
		this.headerText = new TextSkin();
		this.headerText.load(reader, headerText);
		
		Element headerButton = lookup.find("HeaderButton");
		this.headerButton = new ButtonEdgeSkin();
		this.headerButton.load(reader, headerButton);

		Element cellStyle = lookup.find("cell");
		this.cellStyle = new CellStyle();
		this.cellStyle.load(reader, cellStyle);

		Element listBackground = lookup.find("listBackground");
		this.listBackground = new TableSkin();
		this.listBackground.load(reader, listBackground);

		Element selectedCellStyle = lookup.find("selectedCell");
		this.selectedCellStyle = new BackgroundTextLayout();
		this.selectedCellStyle.load(reader, selectedCellStyle);

		Element iconCellStyle = lookup.find("iconCell");
		this.iconCellStyle = new IconCellStyle();
		this.iconCellStyle.load(reader, iconCellStyle);
	}
}
