/*
 * Settings dialog frame that draws the tabbed-pane image over the base background and adds the
 * title, the Save and Cancel buttons and the given tab pane. Each button's action command string
 * is forwarded to the controller set through setController.
 */
package app.settings.dialog;

import app.tableeditor.TableEditorPane;
import app.tabs2.TabPane;
import app.text.layout.ImageUtils;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.StringListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import skin.parse.ButtonEdgeSkin;

public class SettingsButtonPanel extends ImagePanel implements ActionListener {

    protected StringListener controller;

    public SettingsButtonPanel(ComponentFactory componentFactory, TableEditorPane panel, TabPane pane) {
        super(false, componentFactory);
        // The panel size comes from the rendered base image; the tab image is then overlaid at
        // tabbedPane.position.
        BufferedImage background = componentFactory.renderImage(panel.background);
        setSize(background.getWidth(), background.getHeight());
        BufferedImage tabbedPane = componentFactory.renderImage(panel.tabbedPane.tabBackground);
        setImage(ImageUtils.overlay(background, tabbedPane, panel.tabbedPane.position));
        add(getComponentFactory().createTextLabelComponent(panel.title));
        ButtonEdgeSkin save = panel.saveButton;
        ButtonEdgeSkin cancel = panel.cancelButton;
        JButton pressed = getComponentFactory().createButton(save);
        pressed.setActionCommand("ACTION_SAVE");
        pressed.addActionListener(this);
        add(pressed);
        pressed = getComponentFactory().createButton(cancel);
        pressed.setActionCommand("ACTION_CANCEL");
        pressed.addActionListener(this);
        add(pressed);
        add(pane);
        this.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JButton source = (JButton) e.getSource();
        // controller is null until setController runs; SettingsDialog sets it in its own
        // constructor.
        controller.accept(source.getActionCommand());
    }

    public void setController(StringListener listener) {
        controller = listener;
    }
    
}
