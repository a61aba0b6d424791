/*
 * Combo box editor whose editing component is a ComboTextField. The field reads the image
 * converter, edge skin and width kept here when it sizes and draws itself.
 */
package app.combo;

import app.model.convert.ModelConverter;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public class ComboEditor extends BasicComboBoxEditor {

  ModelConverter imageSource;
  ButtonEdgeSkin style;
  int width;

  public ComboEditor(ModelConverter imageSource, ButtonEdgeSkin style, ButtonSkin icons, int width) {
    this.imageSource = imageSource;
    this.style = style;
    this.width = width;
    // Assigned after the fields because the ComboTextField constructor reads style and width from
    // this editor.
    editor = new ComboTextField(this, icons);
  }

}
