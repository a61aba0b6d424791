/*
 * Builds a fixed-layout overlay from the torraTroSearchingDialog skin: a background image that
 * also sets the panel size, title and info labels, a six-frame animation and a cancel button wired
 * to CloseAction. show and dismiss switch visibility and start or stop the animation together, and
 * each is guarded by the current visibility so repeated calls do nothing; populate routes to show.
 */
package app.lobby.overlay;

import skin.AvatarSource;
import app.dialog.DefaultDialogPanel;
import app.popup.PopupView;
import app.torratro.TorraTroPresenter;
import app.swing.AnimatedImageComponent;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;

import javax.swing.JButton;

public class OverlayPanel extends ImagePanel implements PopupView {

    private AnimatedImageComponent table;

    public OverlayPanel(AvatarSource avatarSource, ComponentFactory componentFactory, TorraTroPresenter torraTroPresenter) {
        super(componentFactory, new DefaultButtonFactory());
        // Without a layout manager, each child keeps the bounds it was given, such as the explicit
        // spinnerAnimation bounds set on the animation below.
        setLayout(null);
        DefaultDialogPanel dialog = avatarSource.screens.torraTroSearchingDialog;
        setLocation(dialog.getX(), dialog.getY());
        setSize(dialog.defaultDialog.background.image.getWidth(null), dialog.defaultDialog.background.image.getHeight(null));
        setImage(dialog.defaultDialog.background.image);
        add(getComponentFactory().createLabel(dialog.defaultDialog.title));
        add(getComponentFactory().createLabel(dialog.infoText));
        table = new AnimatedImageComponent(100, dialog.loading1.image, dialog.loading2.image, dialog.loading3.image, dialog.loading4.image, dialog.loading5.image, dialog.loading6.image);
        table.setBounds(dialog.spinnerAnimation.getX(), dialog.spinnerAnimation.getY(), dialog.spinnerAnimation.size.width, dialog.spinnerAnimation.size.height);
        add(table);
        JButton button = getComponentFactory().createButton(dialog.cancelButton);
        // The button's own text is reused as the action's label because setAction replaces the
        // button text with the action's name.
        button.setAction(new CloseAction(this, button.getText(), torraTroPresenter));
        add(button);
    }

    /**
     * The Class argument is ignored.
     */
    public void show(Class c) {
        if (!isVisible()) {
            setVisible(true);
            table.startAnimation();
        }
    }

    @Override
    public void dismiss() {
        if (isVisible()) {
            table.stopAnimation();
            setVisible(false);
        }
    }

	@Override
	public void populate(Object arg) {
		show((Class)arg);
	}
}
