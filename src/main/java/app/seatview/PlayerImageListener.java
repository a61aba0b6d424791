/*
 * Avatar callback tied to one view seat. TablePresenter creates one per request and keeps it
 * pending under that seat, and the image it receives is placed at that seat's index.
 */
package app.seatview;

import java.awt.Image;

import app.avatar2.ImageCallback;
import tablemodel.ViewSeatIndex;

class PlayerImageListener implements ImageCallback {
    final ViewSeatIndex player;
    final TablePresenter owner;

    PlayerImageListener(TablePresenter owner, ViewSeatIndex player) {
        this.owner = owner;
        this.player = player;
    }

    /**
     * Shows the received image at the player's seat.
     */
    @Override
    public void accept(Image image) {
        ((SeatGroup) owner.getLayer()).setSeatAvatarImage(player.getIndex(), image);
    }
}
