package app.notify.popup;

import java.awt.Rectangle;

/**
 * Where a notification's text sits on the small, normal and large table.
 */
class NotificationGeometry {
	private final Rectangle start;
	private final Rectangle body;
	private final Rectangle end;

	NotificationGeometry(Rectangle start, Rectangle body, Rectangle end) {
		this.start = start;
		this.body = body;
		this.end = end;
	}

	Rectangle startBounds() {
		return start;
	}

	Rectangle bodyBounds() {
		return body;
	}

	Rectangle endBounds() {
		return end;
	}
}
