/*
 * Builds an info text builder for a tournament table whose title depends on whether the tournament
 * is scheduled or sit-and-go; the same formatter both produces the title and is handed to the
 * builder.
 */
package app.tournament;

import app.autopost.InfoTextBuilder;
import app.autopost.InfoTextBuilderFactory;
import app.autopost.TournamentInfoTextBuilder;
import app.lobby4.TournamentKind;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.Table;
import app.table.Tournament;

/**
 * Creates the info text builder for a tournament table, titled by the kind of tournament
 */
public class TournamentPartitionFactory implements InfoTextBuilderFactory {

	private final MessageFormatter textProvider;

	public TournamentPartitionFactory(MessageFormatter textProvider) {
		this.textProvider = textProvider;
	}

	@Override
	public InfoTextBuilder create(Table table) {
		// The table's variant must be a Tournament, or the cast throws.
		Tournament tournament = (Tournament) table.getVariant();

		if (tournament.getKind() == TournamentKind.SCHEDULED) {
			return new TournamentInfoTextBuilder(textProvider.format(LocalizationKey.TABLE_TITLE_SCHEDULED_TOURS), table, textProvider);
		} else if (tournament.getKind() == TournamentKind.SIT_AND_GO){
			return new TournamentInfoTextBuilder(textProvider.format(LocalizationKey.TABLE_TITLE_SIT_AND_GOS), table, textProvider);
		} else {
			// Any other kind, including null, ends in a RuntimeException rather than a default
			// title.
			throw new RuntimeException("Unknown partition type for tournament: " + tournament.getKind());
		}
	}
}
