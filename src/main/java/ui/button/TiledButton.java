/*
 * Skinned text button holding a normal, pressed and rollover ButtonStyle plus an optional outline
 * color, exposed through TiledButtonState for TiledButtonUI to paint. The constructor copies text,
 * font, fill color, outline color and alignment from the StyledText when one is given, and turns
 * on rollover and transparency. updateUI installs the UI registered under TiledButtonUI, or a new
 * TiledButtonUI when none is registered.
 */
package ui.button;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

import app.swing.ActionButton;
import app.text.layout.ButtonStyle;
import app.text.layout.StyledText;
import app.text.layout.TextAlign;

@SuppressWarnings("serial")
public class TiledButton extends ActionButton implements TiledButtonState {

	private ButtonStyle normalStyle;
	private ButtonStyle pressedStyle;
	private ButtonStyle rolloverStyle;

	private boolean dimWhenDisabled;

	private Color customColor;

	public TiledButton(ButtonStyle normalStyle, ButtonStyle pressedStyle, ButtonStyle rolloverStyle, StyledText text,
			boolean dimWhenDisabled) {

		this.normalStyle = normalStyle;
		this.pressedStyle = pressedStyle;
		this.rolloverStyle = rolloverStyle;

		this.dimWhenDisabled = dimWhenDisabled;

		setBorder(BorderFactory.createEmptyBorder());

		if (text != null) {
			super.setText(text.getText());
			setFont(text.getStyle().getFont().getFont());
			setForeground(text.getFillColor());
			setCustomColor(text.getStrokeColor());
			TextAlign align = text.getStyle().getAlign();
			setHorizontalAlignment(align.horizontalGroup());
			setVerticalAlignment(align.verticalGroup());
		}

		setRolloverEnabled(true);

		setOpaque(false);
	}

	@Override
	public boolean hasCustomColor() {
		if (customColor == null) {
			return false;
		} else {
			// An outline counts only when its color differs from the foreground, so a stroke
			// matching the fill draws no outline.
			return !customColor.equals(getForeground());
		}
	}

	private void setCustomColor(Color customColor) {
		this.customColor = customColor;
	}

	@Override
	public Color getTextColor() {
		if (customColor == null) {
			return getForeground();
		} else {
			return customColor;
		}
	}

	@Override
	public ButtonStyle getStyle(ButtonState state) {
		switch (state) {
		case PRESSED:
			return pressedStyle;
		case ROLLOVER:
			return rolloverStyle;
		// SELECTED has no style of its own and falls back to the normal style, as does NORMAL.
		default:
			return normalStyle;
		}
	}

	@Override
	public boolean isDimWhenDisabled() {
		return dimWhenDisabled;
	}

	public void setInsets(Insets insets) {
		// A null insets keeps the current border.
		if (insets != null) {
			setBorder(new EmptyBorder(insets));
		}
	}

	public void setButtonUi(BasicButtonUI ui) {
		super.setUI(ui);
	}

	@Override
	public void updateUI() {
		if (UIManager.get(getUIClassID()) != null) {
			// The registered UI must be a BasicButtonUI or this cast throws.
			setButtonUi((BasicButtonUI) UIManager.getUI(this));
		} else {
			setButtonUi(new TiledButtonUI());
		}
	}

	public BasicButtonUI getButtonUi() {
		return (BasicButtonUI) ui;
	}

	@Override
	public String getUIClassID() {
		return "TiledButtonUI";
	}

	@Override
	public ButtonUI getUI() {
		return getButtonUi();
	}
}
