/*
 * Completion step of the bubble's grow animation: sets the text and starts the one-shot hide
 * timer, whose running state tells showMessage the bubble is shown.
 */
package app.seatview;

class ShowMessageTask implements Runnable {

	final String message;
	final MessageBubble bubble;

	ShowMessageTask(MessageBubble bubble, String message) {
		this.bubble = bubble;
		this.message = message;
	}

	@Override
	public void run() {
		bubble.textPane.setText(message);
		bubble.hideTimer.start();
	}
}
