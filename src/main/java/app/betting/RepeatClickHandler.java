/*
 * Makes the slider step buttons repeat while held: a press steps once right away and starts
 * BetPanel's repeat timer with the matching action command.
 */
package app.betting;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RepeatClickHandler extends MouseAdapter {
    final BetPanel betPanel;

    RepeatClickHandler(BetPanel repeatableControlPanel) {
        super();
        this.betPanel = repeatableControlPanel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e.getSource() == betPanel.increaseButton) {
            betPanel.repeatTimer.setActionCommand("INCREASE");
            betPanel.repeatTimer.start();
            betPanel.increase();
        }
        else if (e.getSource() == betPanel.decreaseButton) {
            betPanel.repeatTimer.setActionCommand("DECREASE");
            betPanel.repeatTimer.start();
            betPanel.decrease();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        betPanel.repeatTimer.stop();
        betPanel.focusInput();
    }
}
