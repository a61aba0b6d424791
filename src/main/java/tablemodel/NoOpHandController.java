/*
 * Controller whose listener registration, timer ticks and hand events are ignored; it backs
 * HandActionController.DISABLED.
 */
package tablemodel;

import app.events2.HandEvent;

import java.awt.event.ActionEvent;

final class NoOpHandController extends HandActionController {

    NoOpHandController() {
    }

    public void addListener(StateListener listener) {
    }

    public void actionPerformed(ActionEvent e) {
    }

    public void onHandEvent(HandEvent event) {
    }

}
