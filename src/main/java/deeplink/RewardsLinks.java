/*
 * Builds rewards deep links and maps each of the four links, lowercased, to a view name;
 * resolveView translates a matching link and returns anything else as given.
 */
package deeplink;

import java.util.HashMap;
import java.util.Map;

/**
 *  Builds and holds rewards link and related data
 */
public class RewardsLinks {

	private static String scheme = "examplelink://?";
	public static String viewKey = "view";

	private static final String availableRewardsLink = buildLink("availableRewards");
	private static final String earnedRewardsLink = buildLink("earnedRewards");
	private static final String comingRewardsLink = buildLink("comingRewards");
	private static final String aboutRewardsLink = buildLink("aboutRewards");


	/**
	 * Static fields initialise in declaration order, so the four link constants above, and the
	 * scheme and key they use, exist when this map is built.
	 */
	private static final Map rewardViews = buildRewardViews();

	/**
	 * Resolve the incoming value to a view, if matching required
	 * Leaves unknowns unchanged
	 */
	public String resolveView(String value) {
		String viewLookupKey = value.toLowerCase();
		if(rewardViews.containsKey(viewLookupKey))
			value = (String) rewardViews.get(viewLookupKey);
		return value;
	}

	private static Map buildRewardViews() {
		Map views = new HashMap();
		views.put(availableRewardsLink.toLowerCase(), "REWARDS");
		views.put(earnedRewardsLink.toLowerCase(), "REWARDS_EARNED");
		views.put(comingRewardsLink.toLowerCase(), "REWARDS_UPCOMING");
		views.put(aboutRewardsLink.toLowerCase(), "REWARDS_ABOUT");

		return views;
	}

	public static String buildLink(String view) {
		return scheme + viewKey + "=" + view;
	}


}
