/*
 * Unlike ForwardingListener, ignores every card press, though it holds the same kind of
 * TableComponent reference.
 */
package app.poker.view;

import app.swing.CardPressListener;
import poker.Card;

class SilentListener implements CardPressListener {
    final TableComponent position;

    SilentListener(TableComponent tableComponent) {
        this.position = tableComponent;
    }

    @Override
    public void onCardPressed(Card card) {

    }
}
