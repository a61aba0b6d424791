/*
 * Maps the left, center and right button ids to post blind, wait for big blind and sit out. Any
 * other id is rejected by checkArgument before the nested conditional runs.
 */
package app.table.seat2;

import static util.Checks.checkArgument;

class BlindChoiceParser {
	public static BlindChoice parseChoice(String actionId){
		checkArgument(actionId.equals("ACTION_LEFT") || actionId.equals("ACTION_CENTER") || actionId.equals("ACTION_RIGHT"),
				"The requested action must be post blind, wait for big blind, or sit out.");
		return actionId.equals("ACTION_LEFT") ? BlindChoice.POST_BLIND : actionId.equals("ACTION_CENTER") ? BlindChoice.WAIT_FOR_BIG_BLIND : BlindChoice.SIT_OUT;
	}
}
