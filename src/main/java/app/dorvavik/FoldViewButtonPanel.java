/*
 * Image panel holding one view-fold button, placed from the dorvaVikButton entry of the default
 * actions layout. Clicks go through a FoldButtonActionListener as the command VIEW_FOLD to any
 * listener added by setFoldListener. setButtonEnabled disables the button rather than hiding it.
 */
package app.dorvavik;

import app.model.convert.ModelConverter;
import app.table.defaultactions.DefaultActionsLayout;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.StringListener;

import javax.swing.JButton;

public class FoldViewButtonPanel extends ImagePanel {
    private final FoldButtonActionListener listener = new FoldButtonActionListener();
    private JButton button;

    public FoldViewButtonPanel(ComponentFactory componentFactory, DefaultActionsLayout defaultActionsLayout) {
        super(false, componentFactory);
        initButton(defaultActionsLayout);
    }

    private void initButton(DefaultActionsLayout defaultActionsLayout) {
        // The panel and the button use the same dorvaVikButton rectangle. The button sits at 0,0
        // inside the panel.
        setBounds(ModelConverter.imageLocationToRectangle(defaultActionsLayout.dorvaVikButton));
        button = getComponentFactory().createImageButton(defaultActionsLayout.dorvaVikButton);
        button.setLocation(0, 0);
        // FoldViewPanel.accept sends a request only for this exact string.
        button.setActionCommand("VIEW_FOLD");
        button.addActionListener(listener);
        add(button);
    }

    /**
     * Only the button's enabled state changes here; FoldViewPanel sets the visibility of the whole
     * panel.
     */
    public void setButtonEnabled(boolean state) {
        button.setEnabled(state);
    }

    public void setFoldListener(StringListener listener) {
        this.listener.addListener(listener);
    }
}
