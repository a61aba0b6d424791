/*
 * Builds one seat component per seat model from SeatGroupData through SeatFactory2, places the
 * seats and forwards per-index calls to them. Seats start hidden; a scale change resizes the group
 * and re-evaluates each seat's position and animation value. One DecisionTimeoutMonitor, built
 * around a last-chance sound task, is attached to seats through registerTimerListener. Sticky
 * updates are queued on the event bus and the rest apply at once; focusSeat pulses the chosen seat
 * for four seconds.
 */
package app.seatview;

import app.client2.IntValueSource;

import app.model.convert.LayoutConstants;

import app.poker.table.ActionTask;

import app.table.ActivityDecisionTime;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;

import app.seatupdate.PendingUpdate;
import app.seatupdate.Update;

import app.logging.Log;

import app.view.ImagePanel;
import app.view.StringListener;

import animation.Modifier;
import animation.ModifierRunner;
import animation.QueueKey;

import seating.SeatId;

import java.awt.Image;
import java.awt.Point;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.Timer;

import skin.parse.ImageSkin;

import sound.SoundEffect;

import tablemodel.SeatEventListener;
import tablemodel.ViewSeatIndex;

import tagset.TagSet;

import ui.seat.SeatView;

/**
 * represents the poker table seat group.
 */
public class SeatGroup extends ImagePanel {

	/**
	 * Indexed by view seat index and read by the pulse listeners. The array's runtime type is
	 * TableSeatPanel[], so the factory must return TableSeatPanel instances or storing them throws
	 * ArrayStoreException.
	 */
	SeatComponent[] seats;

	/**
	 * the geometry of the seat group.
	 */
	private SeatGroupData layout;

	/**
	 * object that vends SeatComponents.
	 */
	private SeatFactory2 seatFactory;

	private ModifierRunner eventBus;

	private ModifierRunner actionBus;

	/**
	 * A single monitor shared by every seat that registers it; its state is reset at each timer
	 * start.
	 */
	private DecisionTimerObserver decisionTimerObserver;

	/**
	 * Must be set before showDecisionTimer is called.
	 */
	private DecisionTimerSource decisionTimerSource;

	/**
	 * Raw list of card components, one per seat index, each cast to JComponent in createSeats.
	 */
	private List seatComponents;

	/**
	 * construct the seat group. the <code>layout</code> for the
	 * seats is encapsulated in a SeatGroupData object.
	 */
	public SeatGroup(SeatGroupData layout,
					 ComponentFactory componentFactory,
					 SeatFactory2 seatFactory,
					 ModifierRunner eventBus,
					 ModifierRunner actionBus,
					 IntValueSource autoMuckSource,
					 List seatComponents) {

		super(false, componentFactory, new DefaultButtonFactory());

		this.layout = layout;
		this.seatFactory = seatFactory;
		this.eventBus = eventBus;
		this.actionBus = actionBus;
		this.seatComponents = seatComponents;

		// The monitor needs the component factory set up by the super constructor, so it is built
		// here rather than in a field initializer.
		initTimeoutMonitor(autoMuckSource);
		createSeats();
	}


	public void bindListeners(StringListener handler,
							  SeatEventListener seatEventListener) {
		// Both listeners carry the loop index so their callbacks name the seat they belong to.
		for (int i = 0; i < seats.length; i++) {
			seats[i].addActionListenerToButton(new PlayerInfoNotesListener(i, handler));
			seats[i].addSeatMouseListener(
				new SeatMouseListener(this, i, handler, seatEventListener));
		}
	}

	private void initTimeoutMonitor(IntValueSource autoMuckSource) {
		// The task is built from the component factory's sound player and the LAST_CHANCE effect.
		ActionTask task = new ActionTask(getComponentFactory().getSoundPlayer(), SoundEffect.LAST_CHANCE);
		decisionTimerObserver = new DecisionTimeoutMonitor(autoMuckSource, task);
	}

	/**
	 * creates the seat components and positions them
	 * according to the <code>layout</code>.
	 */
	private void createSeats() {
		// The group starts at the unscaled content bounds, matching the scale of 1 used for the
		// first placement.
		setBounds(LayoutConstants.CONTENT_BOUNDS);
		List seatModels = layout.getSeatModels();
		// Seat count comes from the models; seatComponents needs at least as many entries or
		// get(i) throws IndexOutOfBoundsException.
		seats = new TableSeatPanel[seatModels.size()];
		for (int i = 0; i < seats.length; i++) {
			SeatComponent seat = createSeat(
				(SeatView) seatModels.get(i),
				layout.getTagSprite(),
				layout.getSeatTheme(),
				(JComponent) seatComponents.get(i));
			// Scale 1 places seats at their base positions until onFractionChanged runs.
			Point location = layout.getSeatPosition(1, i);
			seat.setLocation(location);
			seats[i] = seat;
			add(seat);
		}
	}

	public void setSeatLabel(int index, String text) {
		seats[index].setNameText(text);
	}

	public void setSeatStack(int index, String text) {
		seats[index].setAmountText(text);
	}

	public void setSeatActiveIconShown(int index, boolean value) {
		seats[index].setActiveIconShown(value);
	}

	public void setSeatHighlightIconShown(int index, boolean value) {
		seats[index].setHighlightIconShown(value);
	}

	public void setSeatVisible(int index, boolean flag) {
		seats[index].setVisible(flag);
	}

	public void setSeatAway(int index, boolean flag) {
		seats[index].setAway(flag);
	}

	public void setSeatSittingOut(int index, boolean b) {
		seats[index].setSittingOut(b);
	}

	public void hideDecisionTimer(int index) {
		seats[index].hideTimer();
	}

	public void showDecisionTimer(int index, ActivityDecisionTime decisionTime) {
		// Text mode is on only when this seat is the current view seat; a null timer source throws
		// NullPointerException here.
		seats[index].showTimer(decisionTime, decisionTimerSource.getCurrentSeat().getIndex() == index);
	}

	public void setSeatNotesButtonVisible(int seatIndex, boolean value) {
		seats[seatIndex].setNotesButtonVisible(value);
	}

	public void setSeatTagVisible(int seatIndex, final int tag, final boolean b) {
		seats[seatIndex].setTagVisible(tag, b);
	}

	public void setSeatLowActionMessage(int index, String text) {
		seats[index].showLowActionMessage(text);
	}

	public void setSeatActionMessage(int index, String text) {
		seats[index].showActionMessage(text);
	}

	public void setSeatBetMessage(int index, String text) {
		seats[index].showBetMessage(text);
	}

	public void setSeatAllInMessage(int index, String text) {
		seats[index].showAllInMessage(text);
	}

	public void setSeatPercentage(int index, String text) {
		seats[index].showPercentageMessage(text);
	}

	public void setSeatHandMessage(int index, String text) {
		seats[index].showHandMessage(text);
	}

	/**
	 * resets all the seats.
	 */
	public void clearAllSeats() {
		// Each seat drops its active component.
		for (SeatComponent seat : seats) {
			seat.clearActiveComponent();
		}
	}

	/**
	 * resets a single seat.
	 */
	public void clearSeat(int index) {
		seats[index].clearActiveComponent();
	}

	private SeatComponent createSeat(SeatView model,
									 ImageSkin tagSprite,
									 TagSet theme,
									 JComponent cardComponent) {
		SeatComponent seat = seatFactory.createSeat(
			model,
			tagSprite,
			theme,
			getComponentFactory(),
			actionBus,
			cardComponent);
		// Seats stay hidden until setSeatVisible shows them.
		seat.setVisible(false);
		return seat;
	}

	public void focusSeat(int index) {
		for (int i = 0; i < seats.length; i++) {
			// Exactly one seat begins its action and every other seat ends it.
			if (i == index) {
				seats[i].beginAction();
			} else
				seats[i].endAction();
		}
		// The pulse ticks every 70 ms; 4 seconds later StopPulseListener ends the action, dims the
		// seat and stops the pulse. Each call starts its own pair of timers, so an earlier pulse
		// runs on until its own stop timer fires.
		final Timer timer = new Timer(70, new PulseTimerListener(this, index));
		timer.start();
		Timer t = new Timer(4000, new StopPulseListener(this, index, timer));
		t.setRepeats(false);
		t.start();
	}

	/**
	 * sets the scale of the seat group
	 */
	@Override
	public void onFractionChanged(double scale) {
		// The group is resized before the seats are moved so they land inside the new bounds.
		super.onFractionChanged(scale);
		resizeSeatGroup(scale);
		relayoutSeats(scale);
		repaint();
	}

	/**
	 * resize the seat group by <code>scale</code>
	 */
	private void resizeSeatGroup(double scale) {
		// Sizes truncate to int; a scale of 0.5 halves the content width and height.
		setBounds(
				0,
				0,
				(int) (LayoutConstants.CONTENT_BOUNDS.width * scale),
				(int) (LayoutConstants.CONTENT_BOUNDS.height * scale));
	}

	/**
	 * resize and reposition the seats by <code>scale</code>.
	 */
	private void relayoutSeats(double scale) {
		for (int i = 0; i < seats.length; i++) {
			// Position and seat scale both come from the seat's own curves evaluated at the group
			// scale.
			seats[i].setLocation(layout.getSeatPosition(scale, i));
			seats[i].setScale(layout.getSeatAnimationValue(scale, i));
		}
	}

	/**
	 * activates the view seat of every seat id in turn.
	 */
	public void refreshSeatLabels() {
		// Each activateSeat ends every other seat's turn, so after the loop only the seat of the
		// last SeatId keeps its turn.
		for (SeatId seatId : SeatId.all()) {
			ViewSeatIndex viewSeatIndex = new ViewSeatIndex(seatId.getIndex());
			activateSeat(viewSeatIndex);
		}
	}

	public void activateSeat(ViewSeatIndex index) {
		// The index must lie inside the seat array.
		seats[index.getIndex()].beginTurn();
		// Every other seat ends its turn, so at most one seat is in its turn.
		for (int i = 0; i < seats.length; i++) {
			if (i != index.getIndex()) {
				seats[i].endTurn();
			}
		}
	}

	public void setAllSeatsInactive() {
		for (SeatComponent seat : seats) {
			seat.endTurn();
		}
	}

	public void showChatMessage(String sender, String message) {
		for (SeatComponent seat : seats) {
			seat.showChatMessage(sender, message);
		}
	}

	public void dispatchAction(Update updater) {
		// Sticky updates are wrapped in PendingUpdate and queued on the event bus under the
		// default key; the rest are applied right away on the calling thread.
		if (updater.isSticky()) {
			PendingUpdate mod = new PendingUpdate(this, updater);
			postEvent(mod);
		} else {
			updater.apply(this);
		}
	}

	private void postEvent(Modifier mod) {
		eventBus.addToQueue(QueueKey.DEFAULT, mod);
	}

	public void registerTimerListener(ViewSeatIndex seat) {
		// The first view seat is refused with a warning; any other seat gets the shared timeout
		// monitor.
		if (!seat.isFirst()) {
			seats[seat.getIndex()].addListener(decisionTimerObserver);
		} else {
			Log.getInstance().warn(this, "Tried to register a DecisionTimerListener on an invalid seat!");
		}
	}

	public void setDecisionTimerSource(DecisionTimerSource decisionTimerSource) {
		this.decisionTimerSource = decisionTimerSource;
	}

	public void setSeatAlpha(int index, float value) {
		seats[index].setFadeLevel(value);
	}

	public void setSeatBadgeOpacity(int index, float value) {
		seats[index].setBadgeOpacity(value);
	}

	public void setSeatAvatarImage(int index, Image image) {
		seats[index].setAvatarImage(image);
	}

	public void refreshAllSeats() {
		for (SeatComponent seat : seats) {
			seat.refresh();
		}
	}

	public void setSeatAvatarOpacity(int index, float f) {
		seats[index].setAvatarOpacity(f);
	}
}
