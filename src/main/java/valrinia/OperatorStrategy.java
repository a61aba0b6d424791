/*
 * Decides whether a table's operator list fits an operator. Network-only needs an excluded list,
 * and operator-specific needs the operator's id in the list. The mixed mode applies the operator
 * rule only to no-limit Texas Hold'em and the network rule to everything else.
 */
package valrinia;

import app.game.rules.FilterUtils;

import app.job.GameType;
import app.job.BettingType;

public enum OperatorStrategy {
	NETWORK_ONLY,
	OPERATOR_SPECIFIC_FOR_NL_HE,
	OPERATOR_SPECIFIC_ONLY;

	public boolean isAllowed(Integer operatorId, String operators, GameType type, BettingType betting) {
		if (NETWORK_ONLY.equals(this)) {
			return FilterUtils.isExcluded(operators);
		}

		if (OPERATOR_SPECIFIC_ONLY.equals(this)) {
			return FilterUtils.containsId(operatorId, operators);
		}

		if (OPERATOR_SPECIFIC_FOR_NL_HE.equals(this)) {
			if (GameType.TEXAS_HOLDEM.equals(type) && BettingType.NO_LIMIT.equals(betting)) {
				return FilterUtils.containsId(operatorId, operators);

			} else {
				return FilterUtils.isExcluded(operators);
			}
		}

		throw new IllegalArgumentException("A non supported strategy has somehow been chosen: " + this.name());
	}
}
