/*
 * Passes card presses on to the TableComponent's current listener, which is read at each press,
 * and drops them while that listener is null.
 */
package app.poker.view;

import app.swing.CardPressListener;
import poker.Card;

class ForwardingListener implements CardPressListener {
    final TableComponent position;

    ForwardingListener(TableComponent tableComponent) {
        this.position = tableComponent;
    }

    @Override
    public void onCardPressed(Card card) {
        if (position.listener != null) {
            position.listener.onCardPressed(card);
        }
    }
}
