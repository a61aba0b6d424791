/*
 * The operations a seat group performs on each seat: text, icons, status flags, the decision
 * timer, tags, messages, turn and action states, opacity, listeners, chat and the avatar. As a
 * DecisionTimerRegistrar a seat also accepts decision timer observers.
 */
package app.seatview;

import app.table.ActivityDecisionTime;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

public interface SeatComponentApi extends DecisionTimerRegistrar {

	void setScale(double scale);

	void setNameText(String text);

	void setAmountText(String text);

	void setHighlightIconShown(boolean b);

	void setActiveIconShown(boolean b);

	void setAway(boolean b);

	void hideTimer();

	void setSittingOut(boolean b);

	/**
	 * SeatGroup passes true only for the current view seat.
	 */
	void showTimer(ActivityDecisionTime decisionTime, boolean textMode);

	/**
	 * The index is the tag number passed through SeatGroup.setSeatTagVisible.
	 */
	void setTagVisible(int index, boolean b);

	void setNotesButtonVisible(boolean b);

	void showBetMessage(String text);

	void showAllInMessage(String text);

	void clearActiveComponent();

	void showHandMessage(String text);

	void showPercentageMessage(String text);

	void showActionMessage(String text);

	void beginAction();

	void endAction();

	void showLowActionMessage(String text);

	void setChildOpacity(float f);

	void setFadeLevel(float fadeLevel);

	void dimToHalf();

	void beginTurn();

	void endTurn();

	void addActionListenerToButton(ActionListener l);

	void addSeatMouseListener(MouseListener mouseListener);

	void setVisible(boolean b);

	void showChatMessage(String sender, String message);

	void setBadgeOpacity(float value);

	void setAvatarImage(Image image);

	void setAvatarOpacity(float opacity);
}
