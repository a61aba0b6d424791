/*
 * Models a sit-and-go lobby filter as either a group or a leaf. A group keeps its child filters in
 * filterList and answers membership and selection queries over them, by game type or by a
 * (variant, game) key. A leaf carries a game option, an optional variant and a display
 * description. The buy-in constructor builds that description from stakes, prefix, sub-total and a
 * localized buy-in label, and toString returns it.
 */
package app.lobby.filter;

import app.game.rules.GameKey;
import app.game.rules.GameOption;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SngTableFilter {

	private GameFilterType tableType;
	private GameOption gameType;
	private GameOption variantType;
	private String description;
	/**
	 * Only the group constructor fills this list, so leaf instances keep it empty; that is why
	 * equals and hashCode can use it without a null check.
	 */
	private List filterList = new ArrayList();
	private String buyInText;
	private String stakesText;

	SngTableFilter(GameFilterType tableType, SngTableFilter... tableFilters) {
		this.tableType = tableType;
		// Children are appended in argument order; passing no filters gives an empty group whose
		// filter methods return empty lists.
		Collections.addAll(filterList, tableFilters);
	}

	SngTableFilter(GameFilterType tableType, GameOption gameType, GameOption variantType, String description) {
		this.tableType = tableType;
		this.gameType = gameType;
		this.variantType = variantType;
		this.description = description;

	}

	SngTableFilter(GameFilterType tableType, GameOption gameType, String description) {
		this(tableType, gameType, null, description);
	}

	SngTableFilter(GameFilterType tableType, GameOption gameType, GameOption variantType, String gamePrefix, String variantText) {
		// The stored description is gamePrefix, a space, a semicolon, then variantText; for
		// example "Omaha" and "Hi" give "Omaha ;Hi".
		this(tableType, gameType, variantType, gamePrefix + " " + ";" + variantText);
	}

	SngTableFilter(GameFilterType tableType, GameOption gameType, String gamePrefix, String buyInSubTotal, String suffix, String stakesText, MessageFormatter messageFormatter) {
		this.tableType = tableType;
		this.gameType = gameType;
		this.stakesText = stakesText;
		// suffix must not be null. The exact text "PM" selects the play-money label; any other
		// suffix is formatted with stakesText followed by suffix, for example "10" and "X" give
		// "10X".
		if (suffix.equals("PM")) {
			buyInText = messageFormatter.format(LocalizationKey.TORRATRO_PLAY_MONEY_LABEL);
		} else {
			buyInText = messageFormatter.format(LocalizationKey.TORRATRO_STAKES_BUYIN, stakesText + suffix);
		}
		// updateDescription reads stakesText and buyInText, so both are assigned before this call.
		updateDescription(gamePrefix, buyInSubTotal);

	}

	/**
	 * Builds stakesText+prefix+"/"+stakesText+buyInSubTotal+" ;"+buyInText; for example "$", "10",
	 * "1" and label "L" give "$10/$1 ;L".
	 */
	public void updateDescription(String prefix, String buyInSubTotal) {
		StringBuilder descriptionBuilder = new StringBuilder();
		descriptionBuilder.append(stakesText).append(prefix);
		descriptionBuilder.append("/").append(stakesText).append(buyInSubTotal).append(" ");
		descriptionBuilder.append(";").append(buyInText);
		description = descriptionBuilder.toString();
	}

	public GameOption getGameType() {
		return gameType;
	}

	public GameOption getVariantType() {
		return variantType;
	}

	/**
	 * Matching uses this class's equals, so a child only counts if its table type, options,
	 * description and children all agree.
	 */
	public boolean contains(SngTableFilter tableType) {
		return filterList != null && filterList.contains(tableType);
	}

	public List filterByGameType(Collection gameTypes) {
		List types = new ArrayList();
		for (SngTableFilter filter : (List<SngTableFilter>) filterList) {
			// Membership follows the given collection's contains, and the result is a new list in
			// child order.
			if (gameTypes.contains(filter.getGameType())) {
				types.add(filter);
			}
		}
		return types;
	}

	public List filterByTypePair(List gameKeys) {
		List types = new ArrayList();
		for (SngTableFilter filter : (List<SngTableFilter>) filterList) {
			// The key is built variant first, then game, for each child; the entries of gameKeys
			// must be GameKeys that equal it under GameKey's equals.
			if (gameKeys.contains(new GameKey(filter.getVariantType(), filter.getGameType()))) {
				types.add(filter);
			}
		}
		return types;
	}

	@Override
	public String toString() {
		return description;
	}

	/**
	 * Compares only game and variant, ignoring table type, description and children.
	 */
	public boolean matchesType(SngTableFilter other) {
		return sameOption(getGameType(), other.getGameType()) && sameOption(getVariantType(), other.getVariantType());
	}

	private boolean sameOption(GameOption variantType1, GameOption variantType2) {
		// Null-aware: two nulls match, but a null and a non-null never do.
		return variantType1 != null ? variantType1.equals(variantType2) : variantType2 == null;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}

		SngTableFilter that = (SngTableFilter) object;

		// Table type, game and variant are compared by reference, while the list and the
		// description use equals.
		if (tableType != that.tableType) {
			return false;
		}
		if (!filterList.equals(that.filterList)) {
			return false;
		}
		if (gameType != that.gameType) {
			return false;
		}
		if (variantType != that.variantType) {
			return false;
		}
		if (!Objects.equals(description, that.description)) {
			return false;
		}

		return true;
	}

	@Override public int hashCode() {
		int result = Objects.hashCode(gameType);
		result = 31 * result + Objects.hashCode(variantType);
		result = 31 * result + Objects.hashCode(description);
		result = 31 * result + filterList.hashCode();
		// Unlike the other fields, tableType goes through hashCode directly, so it must not be
		// null here.
		result = 31 * result + tableType.hashCode();
		return result;
	}

	public GameFilterType getTableType() {
		return tableType;
	}
}
