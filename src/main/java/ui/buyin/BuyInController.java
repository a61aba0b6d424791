/*
 * Drives the modal buy-in dialog, pairing a BuyInModel kept as the panel's controller with a
 * BuyInView kept as its layer. dismiss() turns the model's state into a DialogInfo and flags for
 * the view. accept() turns the view's command strings into Messenger calls, then always resets the
 * model and clears the password. close() sends the cancel-style command and unregisters the model
 * in game sessions.
 */
package ui.buyin;

import app.job.SessionId;
import app.lobby.buyin.BuyInDialogFactory;
import app.lobby.buyin.DialogInfo;
import app.logging.Log;
import app.messages.MessageFormatter;
import app.popup.PopupView;
import app.session4.Messenger;
import app.table.TableRegistry;
import app.view.PanelLayer;
import app.view.StateListener;
import app.view.StringListener;
import clock.Clock;
import deeplink.LinkSender;
import tournament.ConfiguredTournamentInfo;
import tournament.TournamentInfo;
import waitinglist.WaitingListId;

import java.awt.Container;
import java.awt.event.ComponentAdapter;

public class BuyInController extends PanelLayer implements StateListener, StringListener, PopupView
{
	/**
	 * Receives sendCommand with the password on confirm, and applyCommand for cancel, deposit and
	 * close; both take the model's current option.
	 */
	private final Messenger sink;
	private LinkSender analytics;
	/**
	 * Its player info records the schedule id of a confirmed buy-in during game sessions.
	 */
	private TableRegistry wallet;
	private SessionId registry;
	private final BuyInDialogFactory stateBuilder;
	private Clock helper;

	public BuyInController(Messenger sink, LinkSender analytics, TableRegistry wallet, SessionId registry, BuyInModel model, BuyInView view, MessageFormatter messages, boolean inTournament, Clock helper)
	{
		super(true, PanelLayer.ZORDER_MODAL, messages);

		this.helper = helper;
		stateBuilder = new BuyInDialogFactory(messages, model.getReady(), inTournament);

		this.sink = sink;
		this.analytics = analytics;
		this.wallet = wallet;
		this.registry = registry;

		// Cross-wires the pair: the model gets this controller as its listener, and the view
		// forwards button and Enter commands to accept().
		setController(model);
		model.setListener(this);
		setLayer(view);
		view.setListener(this);

		((BuyInView) getLayer()).addComponentListener(createShownListener());
	}

	public ComponentAdapter createShownListener()
	{
		return new ShownAdapter(this);
	}

	@Override
	public void dismiss()
	{
		// True when the option's event sink reports scheduled; NoOpWatcher always does, and
		// SessionWatcher checks that the session is running.
		final boolean pollable = ((BuyInModel) getController()).getBuyInOption().getEventSink().isScheduled();

		final DialogInfo info;
		// Branch order sets the priority: hidden option (ticket), free, awaiting balances
		// (confirm), short of funds (deposit), else funds. Example: a paid option that was just
		// set shows the confirm dialog; when balances arrive below the buy-in, isAvailable is
		// false and deposit is chosen.
		if (((BuyInModel) getController()).canBuyIn())
		{
			info = stateBuilder.createTicketDialog(((BuyInModel) getController()).getBuyInOption(), pollable);
		}
		else if (((BuyInModel) getController()).getBuyInOption().isFree())
		{
			info = stateBuilder.createFreerollDialog(pollable, ((BuyInModel) getController()).getBuyInOption());
		}
		else if (((BuyInModel) getController()).isAwaiting())
		{
			info = stateBuilder.createConfirmDialog(((BuyInModel) getController()).getBuyInOption());
		}
		else if (!((BuyInModel) getController()).isAvailable())
		{
			info = stateBuilder.createDepositDialog(((BuyInModel) getController()).getStatusText(), ((BuyInModel) getController()).getBuyInOption());
		}
		else
		{
			info = stateBuilder.createFundsDialog(((BuyInModel) getController()).getStatusText(), ((BuyInModel) getController()).getBuyInOption(), pollable);
		}

		final String label = ((BuyInModel) getController()).getLabel();
		final boolean details = ((BuyInModel) getController()).isRequired();
		final boolean text = ((BuyInModel) getController()).canConfirm();

		((BuyInView) getLayer()).updateView(info, label, details, text);
	}

	@Override
	public void accept(String command)
	{
		// A confirm that arrives while canConfirm is false skips this branch and ends in the log
		// branch below.
		if (command.equals("ACTION_CONFIRM") && ((BuyInModel) getController()).canConfirm())
		{
			// The password is read before the trailing setPasswordText clears it, and it is empty
			// when the field is hidden.
			final String password = ((BuyInView) getLayer()).getPasswordText();
			saveTicket();
			sink.sendCommand(((BuyInModel) getController()).getBuyInOption(), password);
		}
		else if (command.equals("ACTION_CANCEL"))
		{
			sink.applyCommand(((BuyInModel) getController()).getBuyInOption());
		}
		else if (command.equals("ACTION_DEPOSIT"))
		{
			analytics.send("DEPOSIT");
			sink.applyCommand(((BuyInModel) getController()).getBuyInOption());
		}
		else
		{
			Log.getInstance().error(this, "Unsupported action! " + command);
		}

		((BuyInModel) getController()).reset();
		((BuyInView) getLayer()).setPasswordText("");
	}

	@Override
	public void close()
	{
		// Outside game sessions close() does nothing, so the model stays registered with the
		// account service.
		if (registry.isGameSession())
		{
			// Only a visible dialog sends the cancel-style command; closing a hidden one sends
			// none.
			if (isShown())
			{
				sink.applyCommand(((BuyInModel) getController()).getBuyInOption());
			}

			((BuyInModel) getController()).detach();
		}
	}

	private void saveTicket()
	{
		if (registry.isGameSession())
		{
			// Assumes the option in a game session is a ConfiguredTournamentInfo; any other type
			// throws ClassCastException here.
			WaitingListId schedule = ((ConfiguredTournamentInfo) ((BuyInModel) getController()).getBuyInOption()).getSchedule();
			wallet.getPlayerInfo().putBuyIn(registry, schedule.getId());
		}
	}

	public void setBuyInOption(TournamentInfo option)
	{
		((BuyInModel) getController()).setBuyInOption(option);
	}

	@Override
	public void hide3()
	{
		((BuyInView) getLayer()).setVisible(false);
	}

	public Container getContainer()
	{
		return ((BuyInView) getLayer()).getContainer();
	}

	@Override
	public void populate(final Object data)
	{
		// The data must be a TournamentInfo, and the model rejects options that are not present.
		setBuyInOption((TournamentInfo) data);
	}
}
