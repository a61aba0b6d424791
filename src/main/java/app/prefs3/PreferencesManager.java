/*
 * Loads the client's preferences from a Properties set, merges them with the configured defaults
 * and overrides, and writes them back through LobbyView after later changes. The required order is
 * setStore, then load. Until load finishes, save logs and returns without writing. load consumes
 * each preference key it knows and hands the remaining properties to the store. toProperties
 * merges the store's values with the current preferences. At the end of load, the manager
 * registers itself with the store and as a preferences listener, so each later change triggers a
 * full save.
 */
package app.prefs3;

import app.client2.ClientSettings;
import app.game.action.AutoBuySettings;
import app.lobby4.LobbyView;
import app.logging.Log;
import app.prefs.TableSettings;
import persistence.Persistable;
import persistence.PersistableStore;
import seating.SeatId;
import ui.table3.ScreenPathBuilder;
import ui.table3.ScreenType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class PreferencesManager implements Persistable, PreferencesListener {

	private final Preferences preferences;
	private final PreferencesDefaults preferencesDefaults;
	private final LobbyView propertiesWriter;
	private ClientSettings gameSettings;
	private PersistableStore store;
	/**
	 * Set to true only as the last step of load; save checks it before writing.
	 */
	private boolean loaded = false;

	public PreferencesManager(Preferences preferences, PreferencesDefaults preferencesDefaults, LobbyView propertiesWriter, ClientSettings gameSettings) {
		this.preferences = preferences;
		this.preferencesDefaults = preferencesDefaults;
		this.propertiesWriter = propertiesWriter;
		this.gameSettings = gameSettings;
	}

	@Override
	public void onDeckTypeChanged(DeckType deckType) {
		// Every change writes the whole property set, not only the key that changed.
		save();
	}
	
	@Override
	public void onSoundEnabledChanged(boolean soundEnabled) {
		save();
	}

	@Override
	public void onViewModeChanged(ViewMode viewMode) {
		save();
	}

	@Override
	public void onPoppingEnabledChanged(boolean poppingEnabled) {
		save();
	}

	@Override
	public void onShowFoldWarningChanged(boolean showFoldWarning) {
		save();
	}

	@Override
	public void onHandEvaluationChanged(boolean handEvaluationEnabled) {
		save();
	}

	@Override
	public void onAnimationsChanged(boolean animationsEnabled) {
		save();
	}
	
	@Override
	public void onLocaleChanged(Locale locale) {
		save();
	}

	@Override
	public void onWaitForBigBlindChanged(boolean waitForBigBlind) {
		save();
	}

	@Override
	public void onAutoPostBlindsChanged(boolean autoPostBlinds) {
		save();
	}

	@Override
	public void onPreferredSeatEnabledChanged(boolean preferredSeatEnabled) {
		save();
	}

	@Override
	public void onPreferredSeatChanged(SeatId newPreferredSeat) {
		save();
	}

	@Override
	public void onAutoBuyChanged(TableSettings tableSettings) {
		save();
	}
	
	@Override
	public void onAvatarChanged(int avatar) {
	}

	public void load(Properties properties) {
		// Starts from the field defaults of Preferences. Its setters notify only its own logging
		// listener, so reading values into it never triggers a save.
		Preferences tmpPreferences = new Preferences();
		// A missing key falls back to the live value, which usually comes from the defaults.
		// Unknown text becomes DEFAULT through fromString.
		tmpPreferences.setDeckType(DeckType.fromString(properties.getProperty("DECKTYPE", preferences.getDeckType().toString())));
		// Each key is removed once it has been read, so only keys this method does not handle
		// reach store.loadProperties.
		properties.remove("DECKTYPE");
		tmpPreferences.setViewMode(ViewMode.fromString(properties.getProperty("GAMETABLE_VIEWMODE", preferences.getViewMode().toString())));
		properties.remove("GAMETABLE_VIEWMODE");
		tmpPreferences.setSoundEnabled(Boolean.valueOf(properties.getProperty("SOUND_ENABLED", String.valueOf(preferences.isSoundEnabled()))).booleanValue());
		properties.remove("SOUND_ENABLED");
		tmpPreferences.setPoppingEnabled(Boolean.valueOf(properties.getProperty("FOCUS_ON_ACTION_ENABLED", String.valueOf(preferences.isPoppingEnabled()))).booleanValue());
		properties.remove("FOCUS_ON_ACTION_ENABLED");
		tmpPreferences.setShowFoldWarning(Boolean.valueOf(properties.getProperty("FREETOCHECK_ENABLED", String.valueOf(preferences.isShowFoldWarning()))).booleanValue());
		properties.remove("FREETOCHECK_ENABLED");
		tmpPreferences.setHandEvaluationEnabled(Boolean.valueOf(properties.getProperty("HANDEVAL_ENABLED", String.valueOf(preferences.isHandEvaluationEnabled()))).booleanValue());
		properties.remove("HANDEVAL_ENABLED");
		tmpPreferences.setAnimationsEnabled(Boolean.valueOf(properties.getProperty("ANIMATIONS_ENABLED", String.valueOf(preferences.isAnimationsEnabled()))).booleanValue());
		properties.remove("ANIMATIONS_ENABLED");
		tmpPreferences.setAutoPostBlinds(Boolean.valueOf(properties.getProperty("AUTO_POST_BLINDS_ANTE", String.valueOf(preferences.isAutoPostBlinds()))).booleanValue());
		properties.remove("AUTO_POST_BLINDS_ANTE");
		tmpPreferences.setWaitForBigBlind(Boolean.valueOf(properties.getProperty("WAIT_FOR_BB_ENABLED", String.valueOf(preferences.isWaitForBigBlind()))).booleanValue());
		properties.remove("WAIT_FOR_BB_ENABLED");
		tmpPreferences.setPreferredSeatEnabled(Boolean.valueOf(properties.getProperty("PREFERRED_SEAT_ENABLED", String.valueOf(preferences.isPreferredSeatEnabled()))).booleanValue());
		properties.remove("PREFERRED_SEAT_ENABLED");
		// The fallback is the current seat's index, written as text.
		String preferredSeatString = properties.getProperty("PREFERRED_SEAT", String.valueOf(preferences.getPreferredSeat().getIndex()));
		Integer seat = null;
		try {
			seat = Integer.valueOf(preferredSeatString);
		} catch (NumberFormatException e) {
			// Text that is not a number, such as "x", falls back to -1.
			seat = -1;
		}
		// For example, "3" stays 3 if it is below SeatId.count(), while "99" is replaced by -1
		// during validation.
		tmpPreferences.setPreferredSeat(SeatId.fromIndex(validatePreferredSeat(seat).intValue()));
		properties.remove("PREFERRED_SEAT");
		// The auto-buy values come from AutoBuySettings for the client code, not from the
		// properties. The four stored keys are only removed.
		AutoBuySettings autoBuySettings = new AutoBuySettings(gameSettings.getClientCode());
		TableSettings tableSettings = autoBuySettings.toTableSettings();
		tmpPreferences.setAutoBuyPlNlEnabled(tableSettings.getPlNlEnabledSetting());
		properties.remove("AUTO_BUY_CASH_GAMES_PL_NL_ENABLED");
		tmpPreferences.setAutoBuyFlEnabled(tableSettings.getFlEnabledSetting());
		properties.remove("AUTO_BUY_CASH_GAMES_FL_ENABLED");
		tmpPreferences.setAutoBuyPlNl(tableSettings.getPlNlLevel());
		properties.remove("AUTO_BUY_CASH_GAMES_PL_NL");
		tmpPreferences.setAutoBuyFl(tableSettings.getFlLevel());
		properties.remove("AUTO_BUY_CASH_GAMES_FL");
		// The locale is set before applyOverrides so that toProperties later has a locale. This
		// notification reaches no save, because the manager is not yet registered.
		preferences.setLocale(gameSettings.getLocale());
		// This runs before preferences.addListener(this), and while loaded is still false, so the
		// changes made by the merge do not cause saves.
		preferencesDefaults.applyOverrides(preferences, tmpPreferences);
		// When additional content stays visible at restart, the stored table ".html1" entries and the expanded path are dropped,
		// so they are not passed to the store.
		if (gameSettings.getAdditionalContentAlwaysVisible()) {
			ScreenPathBuilder screenPathBuilder = new ScreenPathBuilder();
			screenPathBuilder.addScreen(ScreenType.TABLE);
			for (String fullTablePath : screenPathBuilder.getAllPaths()) {
				properties.remove(fullTablePath + ".html1");
			}
			String expandedPath = screenPathBuilder.buildPath("expanded");
			properties.remove(expandedPath);
		}
		// The store must already have been set with setStore; otherwise this dereferences null.
		store.loadProperties(properties);
		store.addListener(this);
		preferences.addListener(this);

		Log.getInstance().debug(this, "Loaded preferences.");
		// Set last, so saves triggered by anything earlier in load are skipped.
		loaded = true;

	}

	/**
	 * The accepted range is -1 to SeatId.count() - 1; anything else becomes -1. For example, if
	 * count() were 6, the value 6 becomes -1, -2 becomes -1, and 4 is kept.
	 */
	private Integer validatePreferredSeat(Integer seat) {
		if (seat<-1 || seat >= SeatId.count()) {
			seat = -1;
		}
		return seat;
	}

	private Properties toProperties() {
		// Starts from the store's values so keys unrelated to preferences are kept. The preference
		// keys below overwrite any entries with the same name.
		Map changed = this.store.getValues();
		@SuppressWarnings("unchecked")
		Map<Object, Object> tempMap = new HashMap(changed);
		Properties properties = new Properties();
		
		tempMap.put("DECKTYPE", preferences.getDeckType().toString());
		tempMap.put("SOUND_ENABLED", Boolean.toString(preferences.isSoundEnabled()));
		tempMap.put("GAMETABLE_VIEWMODE", preferences.getViewMode().toString());
		tempMap.put("FOCUS_ON_ACTION_ENABLED", Boolean.toString(preferences.isPoppingEnabled()));
		tempMap.put("FREETOCHECK_ENABLED", Boolean.toString(preferences.isShowFoldWarning()));
		tempMap.put("HANDEVAL_ENABLED", Boolean.toString(preferences.isHandEvaluationEnabled()));
		tempMap.put("ANIMATIONS_ENABLED", Boolean.toString(preferences.isAnimationsEnabled()));
		tempMap.put("AUTO_POST_BLINDS_ANTE", Boolean.toString(preferences.isAutoPostBlinds()));
		tempMap.put("WAIT_FOR_BB_ENABLED", Boolean.toString(preferences.isWaitForBigBlind()));
		// Requires a non-null locale. load sets the locale from the client settings before saving
		// is enabled.
		tempMap.put("LANGUAGE", preferences.getLocale().getLanguage());
		tempMap.put("COUNTRY", preferences.getLocale().getCountry());
		tempMap.put("PREFERRED_SEAT_ENABLED", Boolean.toString(preferences.isPreferredSeatEnabled()));
		tempMap.put("PREFERRED_SEAT", String.valueOf(preferences.getPreferredSeat().getIndex()));
		// The auto-buy values must be non-null when toText is called. load fills them from
		// AutoBuySettings.
		tempMap.put("AUTO_BUY_CASH_GAMES_FL_ENABLED", preferences.getAutoBuyFlEnabled().toText());
		tempMap.put("AUTO_BUY_CASH_GAMES_PL_NL_ENABLED", preferences.getAutoBuyPlNlEnabled().toText());
		tempMap.put("AUTO_BUY_CASH_GAMES_PL_NL", preferences.getAutoBuyPlNl().toText());
		tempMap.put("AUTO_BUY_CASH_GAMES_FL", preferences.getAutoBuyFl().toText());
		for(Map.Entry<Object, Object> entry : tempMap.entrySet()) {
			// Both casts assume every key and value in the store is a String; any other type
			// throws ClassCastException.
			properties.setProperty((String) entry.getKey(), (String)entry.getValue());
		}
		return properties;
	}

	public void setStore(PersistableStore store) {
		this.store = store;
	}

	public void save() {
		if (!loaded) {
			Log.getInstance().debug(this, "Trying to save the preferences without loading them first, not saving.");
			return;
		}
		// The complete property set is handed to LobbyView.applyProperties on every save.
		propertiesWriter.applyProperties(toProperties());
		Log.getInstance().debug(this, "Saved preferences.");
	}

	@Override
	public void persist() {
		// The store-driven path goes through save, so it also writes nothing before load has
		// completed.
		save();
	}
}
