/*
 * Builds the sit-and-go filter panels for each game family and status, plus the status check-box
 * panels and the combo rows. Each panel method asks the ConfigBuilder for a PanelConfig. Most
 * methods then look up an extra game option in the FilterRegistry and hand both to a FilterPanel
 * subclass under a fixed component name. One ConfigBuilder, created in the constructor from the
 * same registry, resources and component factory, is shared by every method. Every call creates a
 * new panel.
 */
package app.sng.views;

import app.game.rules.GameOption;
import app.lobby.filter.FilterRegistry;
import app.lobby.filter.GameFilterType;
import app.lobby4.GameType;
import app.ui.actions.ComponentFactory;
import ui.dropdown.DropdownList;
import skin.AvatarSource;
import persistence.PersistableStore;

public class SngFilterViewFactory {

    private FilterRegistry filterFactory;
    private ComponentFactory context;
    private ConfigBuilder filterBuilder;
    private AvatarSource resources;
    private PersistableStore translator;

    public SngFilterViewFactory(FilterRegistry filterFactory, ComponentFactory context,
                                AvatarSource resources, PersistableStore translator) {
        this.filterFactory = filterFactory;
        this.context = context;
        this.resources = resources;
        this.translator = translator;
        // The builder shares the registry, resources and component factory passed in here, so
        // configs and lookups draw on the same sources.
        this.filterBuilder = new ConfigBuilder(filterFactory, resources, context);
    }

    /**
     * Texas panels take their config from dedicated builder methods rather than from a
     * status/game-type pair, and they skip the registry lookup because SngTexasFilterView fixes
     * its game option itself.
     */
    public FilterPanel createTexasRunningFilterView() {
        final PanelConfig config = filterBuilder.createSngRunningConfig();
        // Apart from the config, the component name is the only thing that differs from the
        // waiting variant.
        return new SngTexasFilterView(config, context, "SNGRealTexasFilterViewRunning", translator);
    }

    public FilterPanel createTexasWaitingFilterView() {
        PanelConfig config = filterBuilder.createSngConfig();
        return new SngTexasFilterView(config, context, "SNGRealTexasFilterViewWaiting", translator);
    }

    public FilterPanel createOmahaWaitingFilterView() {
        // The waiting views pair SNG_WAITING_LIST with a waiting game type and the running views
        // pair SNG_RUNNING_FINISHED with a running one; keep each pair together when adding a
        // family.
        PanelConfig config = filterBuilder.createOmahaConfig(GameOption.SNG_WAITING_LIST, GameType.SNG_WAITING_REAL_OMAHA);
        // The SEATS_ANY filter's game option becomes the tournament option that the Omaha,
        // seven-card and five-card views append to their resolved lists; it is looked up again on
        // every call rather than cached.
        GameOption tournamentType = filterFactory.findFilter(GameFilterType.SEATS_ANY).getGameType();
        return new SngOmahaFilterView(config, tournamentType, context, "SNGRealOmahaFilterViewWaiting", translator);
    }

    public FilterPanel createOmahaRunningFilterView() {
        PanelConfig config = filterBuilder.createOmahaConfig(GameOption.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_REAL_OMAHA);
        GameOption tournamentType = filterFactory.findFilter(GameFilterType.SEATS_ANY).getGameType();
        return new SngOmahaFilterView(config, tournamentType, context, "SNGRealOmahaFilterViewRunning", translator);
    }

    public FilterPanel createSevenCardRunningFilterView() {
        PanelConfig config = filterBuilder.createSevenCardConfig(GameOption.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_REAL_7CS);
        GameOption tournamentType = filterFactory.findFilter(GameFilterType.SEATS_ANY).getGameType();
        return new SngSevenCardStudFilterView(config, tournamentType, context, "SNGReal7CSFilterViewRunning", translator);
    }

    public FilterPanel createSevenCardWaitingFilterView() {
        PanelConfig config = filterBuilder.createSevenCardConfig(GameOption.SNG_WAITING_LIST, GameType.SNG_WAITING_REAL_7CS);
        GameOption tournamentType = filterFactory.findFilter(GameFilterType.SEATS_ANY).getGameType();
        return new SngSevenCardStudFilterView(config, tournamentType, context, "SNGReal7CSFilterViewWaiting", translator);
    }

    public FilterPanel createFiveCardRunningFilterView() {
        PanelConfig config = filterBuilder.createFiveCardConfig(GameOption.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_REAL_5CD);
        GameOption tournamentType = filterFactory.findFilter(GameFilterType.SEATS_ANY).getGameType();
        return new SngFiveCardDrawFilterView(config, tournamentType, context, "SNGReal5CDFilterViewRunning", translator);
    }

    public FilterPanel createFiveCardWaitingFilterView() {
        PanelConfig config = filterBuilder.createFiveCardConfig(GameOption.SNG_WAITING_LIST, GameType.SNG_WAITING_REAL_5CD);
        GameOption tournamentType = filterFactory.findFilter(GameFilterType.SEATS_ANY).getGameType();
        return new SngFiveCardDrawFilterView(config, tournamentType, context, "SNGReal5CDFilterViewWaiting", translator);
    }

    public FilterPanel createPlayRunningFilterView() {
        PanelConfig config = filterBuilder.createTournamentConfig(GameOption.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_PLAY);
        // Play-money panels use the STAKES_PM_ANY filter instead of SEATS_ANY. SngPlayFilterView
        // also takes the translator before the component name, unlike the other views.
        GameOption playMoneyType = filterFactory.findFilter(GameFilterType.STAKES_PM_ANY).getGameType();
        return new SngPlayFilterView(config, playMoneyType, context, translator, "SNGPlayFilterViewRunning");
    }

    public FilterPanel createPlayWaitingFilterView() {
        PanelConfig config = filterBuilder.createTournamentConfig(GameOption.SNG_WAITING_LIST, GameType.SNG_WAITING_PLAY);
        GameOption playMoneyType = filterFactory.findFilter(GameFilterType.STAKES_PM_ANY).getGameType();
        return new SngPlayFilterView(config, playMoneyType, context, translator, "SNGPlayFilterViewWaiting");
    }

    /**
     * The first four seats methods are identical, each building a new panel from the real-money
     * queue and running buttons of the seven-card stud pane.
     */
    public SngStatusFilterPanel createFirstSeatsPanel() {
        return new SngStatusFilterPanel(resources.screens.sevenCardStudPane.queueRadioButton,
                resources.screens.sevenCardStudPane.runningRadioButton, context);
    }

    public SngStatusFilterPanel createSecondSeatsPanel() {
        return new SngStatusFilterPanel(resources.screens.sevenCardStudPane.queueRadioButton,
                resources.screens.sevenCardStudPane.runningRadioButton, context);
    }

    public SngStatusFilterPanel createThirdSeatsPanel() {
        return new SngStatusFilterPanel(resources.screens.sevenCardStudPane.queueRadioButton,
                resources.screens.sevenCardStudPane.runningRadioButton, context);
    }

    public SngStatusFilterPanel createFourthSeatsPanel() {
        return new SngStatusFilterPanel(resources.screens.sevenCardStudPane.queueRadioButton,
                resources.screens.sevenCardStudPane.runningRadioButton, context);
    }

    public SngStatusFilterPanel createFifthSeatsPanel() {
        // The fifth panel reads the play-money (JPC) status buttons, not the real-money ones like
        // the first four.
        return new SngStatusFilterPanel(resources.screens.sevenCardStudPane.queueRadioButtonJPC,
                resources.screens.sevenCardStudPane.runningRadioButtonJPC, context);
    }

    /**
     * Both row methods only forward to the shared ConfigBuilder.
     */
    public ComboRow createTournamentTypeRow(DropdownList dropdown, String comboName) {
        return filterBuilder.createTournamentTypeRow(dropdown, comboName);
    }

    public ComboRow createBuyinRowWithAny(DropdownList dropdown) {
        return filterBuilder.createBuyinRowWithAny(dropdown);
    }


}
