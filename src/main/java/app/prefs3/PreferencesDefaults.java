/*
 * Turns configured defaults and override flags from a PropertyMap into Preferences values.
 * createDefaultPreferences builds the starting Preferences. applyOverrides later merges values
 * loaded into a temporary Preferences into the live one. Every flag is read with Boolean.valueOf,
 * which is true only for "true" in any letter case. A missing or misspelt entry therefore counts
 * as false.
 */
package app.prefs3;

import config.PropertyKey;

import skin.parse.PropertyMap;

public class PreferencesDefaults {

	private PropertyMap settings;

	public PreferencesDefaults(PropertyMap settings) {
		this.settings = settings;
	}

	/**
	 * Sets only the deck, view mode, sound, popping, fold warning, hand evaluation and animation
	 * values. Locale, seat, blinds, auto-buy and avatar keep the field defaults of Preferences.
	 */
	public Preferences createDefaultPreferences() {
		Preferences preferences = new Preferences();
		// For example, a value of "TRUE" gives FOUR_COLOR_DECK, while a missing entry gives
		// DEFAULT.
		preferences.setDeckType(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_FOURCOLORDECK_ENABLED_DEFAULT)).booleanValue() ? DeckType.FOUR_COLOR_DECK : DeckType.DEFAULT);
		// The avatar flag is inverted into a view mode: true gives NORMAL, and false or missing
		// gives PLATES.
		preferences.setViewMode(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_AVATAR_ENABLED_DEFAULT)).booleanValue() ? ViewMode.NORMAL : ViewMode.PLATES);
		preferences.setSoundEnabled(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_SOUND_ENABLED_DEFAULT)).booleanValue());
		preferences.setPoppingEnabled(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_FOCUS_ON_ACTION_ENABLED_DEFAULT)).booleanValue());
		preferences.setShowFoldWarning(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_FREETOCHECK_ENABLED_DEFAULT)).booleanValue());
		preferences.setHandEvaluationEnabled(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_HANDEVAL_ENABLED_DEFAULT)).booleanValue());
		preferences.setAnimationsEnabled(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_ANIMATIONS_ENABLED_DEFAULT)).booleanValue());
		return preferences;
	}

	// Where an override flag is set, the current value is kept; otherwise the loaded value is taken.
	public void applyOverrides(Preferences preferences, Preferences tmpPreferences) {
		ViewMode viewMode = Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_AVATAR_ENABLED_OVERRIDE_USER)).booleanValue() ? preferences.getViewMode() : tmpPreferences.getViewMode();
		// If the avatar feature flag is not true, the view mode becomes PLATES whatever the
		// override flag and the loaded value say. For example, a loaded NORMAL with the feature
		// flag missing still ends as PLATES.
		preferences.setViewMode(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_AVATAR_FEATURE_ENABLED)).booleanValue() ? viewMode : ViewMode.PLATES);
		preferences.setDeckType(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_FOURCOLORDECK_OVERRIDE_USER)).booleanValue() ? preferences.getDeckType() : tmpPreferences.getDeckType());
		// Example: with the sound override "true", a default of true and a loaded false, sound
		// stays true. With the override missing, it becomes false.
		preferences.setSoundEnabled(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_SOUND_ENABLED_OVERRIDE_USER)).booleanValue() ? preferences.isSoundEnabled() : tmpPreferences.isSoundEnabled());
		preferences.setPoppingEnabled(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_FOCUS_ON_ACTION_ENABLED_OVERRIDE_USER)).booleanValue() ? preferences.isPoppingEnabled() : tmpPreferences.isPoppingEnabled());
		preferences.setShowFoldWarning(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_FREETOCHECK_ENABLED_OVERRIDE_USER)).booleanValue() ? preferences.isShowFoldWarning() : tmpPreferences.isShowFoldWarning());
		preferences.setHandEvaluationEnabled(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_HANDEVAL_ENABLED_OVERRIDE_USER)).booleanValue() ? preferences.isHandEvaluationEnabled() : tmpPreferences.isHandEvaluationEnabled());
		preferences.setAnimationsEnabled(Boolean.valueOf(settings.get(PropertyKey.LOBBY_PREFERENCES_ANIMATIONS_ENABLED_OVERRIDE_USER)).booleanValue() ? preferences.isAnimationsEnabled() : tmpPreferences.isAnimationsEnabled());
		// These settings have no override flag, so the loaded value always replaces the live one.
		preferences.setAutoPostBlinds(tmpPreferences.isAutoPostBlinds());
		preferences.setWaitForBigBlind(tmpPreferences.isWaitForBigBlind());
		preferences.setPreferredSeatEnabled(tmpPreferences.isPreferredSeatEnabled());
		preferences.setPreferredSeat(tmpPreferences.getPreferredSeat());
		// Each of the four auto-buy setters fires its own onAutoBuyChanged event. The first two
		// events still carry the previous levels, because the levels are set last.
		preferences.setAutoBuyFlEnabled(tmpPreferences.getAutoBuyFlEnabled());
		preferences.setAutoBuyPlNlEnabled(tmpPreferences.getAutoBuyPlNlEnabled());
		preferences.setAutoBuyPlNl(tmpPreferences.getAutoBuyPlNl());
		preferences.setAutoBuyFl(tmpPreferences.getAutoBuyFl());
	}

}
