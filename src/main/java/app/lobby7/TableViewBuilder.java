/*
 * Assembles the layered seats view for a table. createLayout must run before build, because build
 * and applyDecorator add to the layout field, which holds nothing until then. Decorators are
 * collected in the order they are added. build visits each seat index, makes a state provider for
 * its SeatId, and applies every decorator to that seat's pane. Each resulting view is placed on
 * the seat's layer at the decorator's priority, and the decorated view is registered with the
 * tournament data model for that seat's player updates.
 */
package app.lobby7;

import seat.SeatPane;
import soldatec.SoldaTec;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.LayeredSeatsView;
import app.view2.PlayersView;
import app.view2.ProviderFactory;
import app.view2.StateProvider;
import seating.SeatId;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

public class TableViewBuilder
{
	private final ComponentFactory resources;

	private final SoldaTec tableInfo;

	private final ProviderFactory factory;

	private final TournamentDataModel tournamentData;

	private final List<DecoratorFactory> decorators;

	private LayeredSeatsView layout;

	public TableViewBuilder(ComponentFactory resources, SoldaTec tableInfo, ProviderFactory factory, TournamentDataModel tournamentData)
	{
		super();

		this.resources = resources;

		this.tableInfo = tableInfo;

		this.factory = factory;

		this.tournamentData = tournamentData;

		decorators = new LinkedList<>();
	}

	public TableViewBuilder createLayout()
	{
		layout = new LayeredSeatsView(resources, tableInfo);
		return this;
	}

	public TableViewBuilder addDecorator(DecoratorFactory decorator)
	{
		decorators.add(decorator);
		return this;
	}

	public PlayersView build()
	{
		for (int i = 0; i < tableInfo.seats.size(); i++)
		{
			// Seat index i is both the position in the seat list and, through SeatId.fromIndex,
			// the seat identity used for layers and listeners.
			SeatPane item = (SeatPane) tableInfo.seats.get(i);

			SeatId type = SeatId.fromIndex(i);

			// One provider is made per seat and shared by all decorators of that seat.
			StateProvider provider = factory.createProvider(type);

			for (DecoratorFactory decorator : decorators)
			{
				applyDecorator(item, type, provider, decorator);
			}
		}
		return layout;
	}

	private void applyDecorator(SeatPane item, SeatId type, StateProvider provider, DecoratorFactory decorator)
	{
		DecoratedView decoratedView = decorator.create(provider, item);

		for (Object view : decoratedView.getViews())
		{
			// All views from one decorator share that decorator's priority on the seat's layer.
			layout.addToLayer(type, (JComponent) view, decoratedView.getPriority());
		}
		// Registration makes this decorated view receive the PlayerState row for its seat whenever
		// the model handles a selection change.
		tournamentData.addPlayerListener(type, decoratedView);
	}
}
