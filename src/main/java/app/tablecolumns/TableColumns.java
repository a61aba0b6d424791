/*
 * Defines the cell formatters and header columns for several lobby tables and groups them into
 * arrays per table. Stateless formatters are shared static constants, while the status, buy-in and
 * registration formatters need the repository, predicate and message formatter given to the
 * constructor, so initColumns builds them and the instance arrays. Each column array has as many
 * entries as its header array.
 */
package app.tablecolumns;

import static tabledata.TournamentField.*;

import app.messages.MessageFormatter;
import app.table.TalmeTorRepository;
import tabledata.TournamentField;
import lobby2.TablePredicate;

public class TableColumns {

    /**
     * Static initialisers run in declaration order, so these parts must stay above the composite
     * columns built from them.
     */
    private static final CellFormatter GAME_TYPE_COLUMN = new NameColumn(GAME_TYPE);
    private static final CellFormatter BETTING_TYPE_COLUMN = new DetailColumn(BETTING_TYPE);

    /**
     * Package-visible so RangeColumn can pick between them; the scaled one keeps zero amounts and
     * multiplies by 2, so a small bet of 5 shows as 10.
     */
    static final CellFormatter SMALL_BLIND_COLUMN = new AmountColumn(CASH_GAME_SMALL_BLIND);
    static final CellFormatter SMALL_BET_COLUMN = new AmountColumn(CASH_GAME_SMALL_BET);
    static final CellFormatter BIG_BLIND_COLUMN = new AmountColumn(CASH_GAME_BIG_BLIND);
    static final CellFormatter SMALL_BET_SCALED_COLUMN = new AmountColumn(CASH_GAME_SMALL_BET, 0, 2);

    private static final CellFormatter SEATED_PLAYERS_COLUMN = new CountColumn(CASH_GAME_SEATED_PLAYERS);
    private static final CellFormatter MAX_SEATS_COLUMN = new CountColumn(CASH_GAME_MAX_SEATS);

	/**
	 * Instance field despite the constant-style name: it needs the constructor's repository and
	 * predicate, so initColumns assigns it.
	 */
	private CellFormatter STATUS_COLUMN;
	static final CellFormatter TABLE_NAME_COLUMN = new LabelColumn(CASH_GAME_TABLE_NAME);
	
	public static final CellFormatter GAME_DESCRIPTION_COLUMN = new CompositeColumn("", BETTING_TYPE_COLUMN, " ", GAME_TYPE_COLUMN, "");
	static final CellFormatter LIMIT_COLUMN = new RangeColumn();
	static final CellFormatter SEATS_FRACTION_COLUMN = new CompositeColumn(SEATED_PLAYERS_COLUMN, "/", MAX_SEATS_COLUMN);
    /**
     * These three use hideZero 1, so a zero value gives an empty cell instead of 0; the flop
     * column adds a percent sign, so 35 shows as 35%.
     */
    static final CellFormatter FLOP_PERCENT_COLUMN = new CountColumn(CASH_GAME_FLOP_PERCENTAGE, "%", 1);
    static final CellFormatter AVERAGE_POT_COLUMN = new AmountColumn(CASH_GAME_AVERAGE_POT, 1);    
    static final CellFormatter HANDS_PER_HOUR_COLUMN = new CountColumn(CASH_GAME_HANDS_PER_HOUR, 1);
	/**
	 * Header columns read their caption from the named field with getString, so RowRenderer can
	 * fill a header row from tournament data.
	 */
	static final RowColumn PLAYER_STATUS_HEADER = new LabelColumn(CASH_GAME_PLAYER_STATUS_HEADER);
	static final RowColumn TABLE_NAME_HEADER = new LabelColumn(CASH_GAME_HEADER_TABLE_NAME);
	static final RowColumn SEATS_MAX_HEADER = new LabelColumn(CASH_GAME_HEADER_SEATS_MAX);
	static final RowColumn GAME_LIMIT_HEADER = new LabelColumn(CASH_GAME_HEADER_GAME_LIMIT_INFO);
	static final RowColumn STAKES_HEADER = new LabelColumn(CASH_GAME_HEADER_STAKES);
	static final RowColumn AVERAGE_POT_HEADER = new LabelColumn(CASH_GAME_HEADER_AVERAGE_POT);
	static final RowColumn FLOP_PERCENT_HEADER = new LabelColumn(CASH_GAME_HEADER_FLOP_PERCENTAGE);
	static final RowColumn HANDS_PER_HOUR_HEADER = new LabelColumn(CASH_GAME_HEADER_HANDS_PER_HOUR);
	static final RowColumn FOURTH_STREET_HEADER = new LabelColumn(CASH_GAME_HEADER_FOURTH_STREET_PERCENTAGE);
	
	/**
	 * Eight headers, as many as the talroTix column array built in initColumns.
	 */
	public static final RowColumn[] CASH_GAME_HEADERS = new RowColumn[] {
			PLAYER_STATUS_HEADER, 
			TABLE_NAME_HEADER, 
			GAME_LIMIT_HEADER, 
			STAKES_HEADER,
            SEATS_MAX_HEADER,  
            AVERAGE_POT_HEADER, 
            FLOP_PERCENT_HEADER, 
            HANDS_PER_HOUR_HEADER};

    /**
     * Same as the cash game headers except that the fourth street header takes the flop header's
     * seventh place.
     */
    public static final RowColumn[] CASH_GAME_FOURTH_STREET_HEADERS = new RowColumn[] {
            PLAYER_STATUS_HEADER,
            TABLE_NAME_HEADER,
            GAME_LIMIT_HEADER,
            STAKES_HEADER,
            SEATS_MAX_HEADER,
            AVERAGE_POT_HEADER,
            FOURTH_STREET_HEADER,
            HANDS_PER_HOUR_HEADER};
	private CellFormatter[] talroTixColumns;

    /**
     * Assigned in initColumns from the favourites repository, like the status column.
     */
    private CellFormatter BUY_IN_COLUMN;
    static final CellFormatter TOURNAMENT_ENROLLED_COLUMN = new CountColumn(TOURNAMENT_ENROLLED);
    static final CellFormatter TOURNAMENT_STATUS_COLUMN = new AttributeColumn(TOURNAMENT_STATUS);

    /**
     * Created in initColumns with the message formatter; the same instance sits in both tournament
     * column arrays.
     */
    CellFormatter registrationColumn;

    static final CellFormatter START_TIME_COLUMN = new TimeColumn(TOURNAMENT_START_TIME);

    static final CellFormatter TOURNAMENT_NAME_COLUMN = new StatusCodeColumn();
    static final CellFormatter ENROLLED_FRACTION_COLUMN = new CompositeColumn(TOURNAMENT_ENROLLED_COLUMN, "/", MAX_SEATS_COLUMN);


    static final RowColumn USER_REGISTRATION_STATUS_HEADER = new LabelColumn(TOURNAMENT_USER_REGISTRATION_STATUS_HEADER);
    static final RowColumn TOURNAMENT_NAME_HEADER = new LabelColumn(TournamentField.TOURNAMENT_NAME_HEADER);
    static final RowColumn TOURNAMENT_STATUS_HEADER = new LabelColumn(TournamentField.TOURNAMENT_STATUS_HEADER);
    static final RowColumn BUY_IN_HEADER = new LabelColumn(TOURNAMENT_BUY_IN_HEADER);
    static final RowColumn START_TIME_HEADER = new LabelColumn(TOURNAMENT_START_TIME_HEADER);
    static final RowColumn ENROLLED_HEADER = new LabelColumn(TOURNAMENT_ENROLLED_HEADER);
    static final RowColumn REG_SEATS_HEADER = new LabelColumn(TOURNAMENT_REG_SEATS_HEADER);
    static final RowColumn STROBE_MAX_SEATS_HEADER = new LabelColumn(TournamentField.STROBE_MAX_SEATS_HEADER);
    static final RowColumn STROBE_PLAYERS_HEADER = new LabelColumn(TournamentField.STROBE_PLAYERS_HEADER);

    /**
     * A hideZero of 0 keeps zero counts visible, as the one-argument constructor would too.
     */
    static final CellFormatter STROBE_PLAYERS_COLUMN = new CountColumn(STROBE_PLAYERS, 0);
    static final CellFormatter STROBE_SEATS_COLUMN = new CountColumn(STROBE_SEATS, 0);

    /**
     * Seven headers, matching the length of the tournament column array.
     */
    public static final RowColumn[] TOURNAMENT_HEADERS = new RowColumn[] {
            USER_REGISTRATION_STATUS_HEADER,
            START_TIME_HEADER,
            TOURNAMENT_NAME_HEADER,
            GAME_LIMIT_HEADER,
            BUY_IN_HEADER,
            ENROLLED_HEADER,
            TOURNAMENT_STATUS_HEADER};
    private CellFormatter[] tournamentColumns;

    /**
     * Six headers, matching the tournament registration column array.
     */
    public static final RowColumn[] TOURNAMENT_REG_HEADERS = new RowColumn[] {
            USER_REGISTRATION_STATUS_HEADER,
            TOURNAMENT_NAME_HEADER,
            GAME_LIMIT_HEADER,
            BUY_IN_HEADER,
            REG_SEATS_HEADER,
            TOURNAMENT_STATUS_HEADER};
    private CellFormatter[] tournamentRegColumns;

    public static final RowColumn[] STROBE_HEADERS = new RowColumn[] {
            PLAYER_STATUS_HEADER,
            TABLE_NAME_HEADER,
            GAME_LIMIT_HEADER,
            STAKES_HEADER,
            STROBE_MAX_SEATS_HEADER,
            STROBE_PLAYERS_HEADER,
            HANDS_PER_HOUR_HEADER};
    
    private CellFormatter[] strobeColumns;
    private final TablePredicate permissions;
    private final TalmeTorRepository favourites;
    private final MessageFormatter formatter;

    /**
     * All three collaborators must be stored before initColumns runs, since it passes them to the
     * instance formatters.
     */
    public TableColumns(MessageFormatter formatter, TablePredicate permissions, TalmeTorRepository favourites) {
        this.formatter = formatter;
        this.permissions = permissions;
        this.favourites = favourites;
        initColumns();
    }

    /**
     * Each instance gets fresh arrays and its own status, buy-in and registration formatters,
     * while the static formatters in them are shared by all instances.
     */
    private void initColumns() {
        STATUS_COLUMN = new StatusColumn(favourites, permissions);
        talroTixColumns = new CellFormatter[] {
                STATUS_COLUMN, TABLE_NAME_COLUMN, GAME_DESCRIPTION_COLUMN, LIMIT_COLUMN, SEATS_FRACTION_COLUMN, AVERAGE_POT_COLUMN, FLOP_PERCENT_COLUMN, HANDS_PER_HOUR_COLUMN};

        BUY_IN_COLUMN = new TournamentTitleFormatter(favourites);
        registrationColumn = new RegistrationColumn(formatter);
        tournamentColumns = new CellFormatter[] {
                TOURNAMENT_NAME_COLUMN, START_TIME_COLUMN, BUY_IN_COLUMN, GAME_DESCRIPTION_COLUMN, registrationColumn, TOURNAMENT_ENROLLED_COLUMN, TOURNAMENT_STATUS_COLUMN};

        tournamentRegColumns = new CellFormatter[] {
                TOURNAMENT_NAME_COLUMN, BUY_IN_COLUMN, GAME_DESCRIPTION_COLUMN, registrationColumn, ENROLLED_FRACTION_COLUMN, TOURNAMENT_STATUS_COLUMN};

        // Seven entries like STROBE_HEADERS; the seats column comes before players, as max seats
        // comes before players in the headers.
        strobeColumns = new CellFormatter[] {
            STATUS_COLUMN, TABLE_NAME_COLUMN, GAME_DESCRIPTION_COLUMN, LIMIT_COLUMN, STROBE_SEATS_COLUMN, STROBE_PLAYERS_COLUMN, HANDS_PER_HOUR_COLUMN};
    }

    /**
     * Returns the array itself, so a caller that changes an entry changes it for every later
     * caller of this instance.
     */
    public CellFormatter[] getTalroTixColumns() {
        return talroTixColumns;
    }

    public CellFormatter[] getTournamentColumns()
    {
        return tournamentColumns;
    }

    public CellFormatter[] getTournamentRegColumns()
    {
        return tournamentRegColumns;
    }

    public CellFormatter[] getStrobeColumns() {
        return strobeColumns;
    }
}
