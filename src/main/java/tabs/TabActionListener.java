/*
 * Runs a tab's task when its button fires while selected, so an event from a button that is not
 * selected does nothing. TabBuilder attaches one of these to every tab button.
 */
package tabs;

import app.swing.ImageRadioButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabActionListener implements ActionListener {
    final ImageRadioButton button;
    final Runnable runnable;
    final TabBuilder builder;

    TabActionListener(TabBuilder tabBuilder, ImageRadioButton button1, Runnable task) {
        this.builder = tabBuilder;
        this.button = button1;
        this.runnable = task;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if(button.isSelected()) {
            runnable.run();
        }
    }
}
