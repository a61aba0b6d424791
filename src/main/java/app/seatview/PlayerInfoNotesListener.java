package app.seatview;

import app.view.StringListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * When the seat's notes button fires, sends "player_info_notes_" plus the seat index to the
 * callback; seat 3 sends "player_info_notes_3".
 */
class PlayerInfoNotesListener implements ActionListener {
	private final int seatIndex;
	private final StringListener callback;

	public PlayerInfoNotesListener(int seatIndex, StringListener callback) {
		this.seatIndex = seatIndex;
		this.callback = callback;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		callback.accept("player_info_notes_" + seatIndex);
	}
}
