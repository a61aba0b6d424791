/*
 * Maps the left button id to posting the blind and the right one to sitting out. Any other id
 * fails checkArgument.
 */
package app.table.seat2;

import static util.Checks.checkArgument;

class BlindActionParser {
	public static BlindAction parseAction(String actionId){
		checkArgument(actionId.equals("ACTION_LEFT") || actionId.equals("ACTION_RIGHT"), 
				"The requested action was neither post blind nor sit out.");
		return actionId.equals("ACTION_LEFT") ? BlindAction.POST_BLIND : BlindAction.SIT_OUT;
	}
}
