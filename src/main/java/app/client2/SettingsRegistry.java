/*
 * Copies configuration into a ClientSettings object by walking a fixed table that pairs each
 * configuration key with an applier, and reruns that whole pass whenever an event hands over a
 * settings object. Each applier holds this registry and calls back into its parsing helpers, which
 * turn raw text into booleans, ints or longs leniently instead of throwing. The registry also
 * keeps the client context, which resolveValue reads to fill in ${name} placeholders. Entries are
 * applied in the order they appear in the table.
 */
package app.client2;

import params.ClientContext;

/**
 * As an event listener, every event it receives is treated as a settings object to fill from the
 * table.
 */
public class SettingsRegistry implements EventListener2 {
    /**
     * Source of placeholder values for resolveValue, read through an owner reference; it is
     * package-private and non-final, and the constructor sets it.
     */
    ClientContext context;

    // Maps each configuration key to the applier that stores its value in the settings.
    private SettingEntry[] bindings  = {
            new SettingEntry(this, "graphics.useAcceleratedImage", new AcceleratedImageApplier(this)),
            new SettingEntry(this, "lobbyFrame.icon", new LobbyIconApplier(this)),
            new SettingEntry(this, "languages.language", new LocaleApplier(this)),
            new SettingEntry(this, "jpc.format.locale", new ProxyHostApplier(this)),
            new SettingEntry(this, "connection.host", new PlainTextApplier(this)),
            new SettingEntry(this, "connection.port", new ResolvedRetryApplier(this)),
            new SettingEntry(this, "connection.operatorId", new ResolvedPortApplier(this)),
            new SettingEntry(this, "connection.clientCode", new PlainPathApplier(this)),
            new SettingEntry(this, "login.mode", new PlainHostApplier(this)),
            new SettingEntry(this, "login.user", new LoginUserApplier(this)),
            new SettingEntry(this, "login.token", new LoginTokenApplier(this)),
            new SettingEntry(this, "login.tokenService", new LoginTokenServiceApplier(this)),
            new SettingEntry(this, "login.tokenEnabled", new LoginTokenEnabledApplier(this)),
            new SettingEntry(this, "login.handshakeEnabled", new LoginHandshakeEnabledApplier(this)),
            new SettingEntry(this, "login.keepCredentialsInMemory", new CredentialsInMemoryApplier(this)),
            new SettingEntry(this, "disable.server.cert.validation", new ServerCertValidationApplier(this)),
            new SettingEntry(this, "disable.https.cert.validation", new HttpsCertValidationApplier(this)),
            new SettingEntry(this, "feature.login.saveUserEnabled", new SaveUserEnabledApplier(this)),
            new SettingEntry(this, "feature.login.saveUserPwdEnabled", new SaveUserPasswordEnabledApplier(this)),
            new SettingEntry(this, "feature.lobby.hasLobbyDebugDialog", new LobbyDebugDialogApplier(this)),
            new SettingEntry(this, "feature.chat.historySize", new ChatHistorySizeApplier(this)),
            new SettingEntry(this, "feature.chat.table.antispam.enabled", new TableAntispamEnabledApplier(this)),
            new SettingEntry(this, "feature.chat.table.antispam.blockthreshold", new TableAntispamBlockThresholdApplier(this)),
            new SettingEntry(this, "feature.chat.table.antispam.chatcost", new TableAntispamChatCostApplier(this)),
            new SettingEntry(this, "feature.chat.table.antispam.maxpoliteness", new TableAntispamMaxPolitenessApplier(this)),
            new SettingEntry(this, "feature.chat.lobby.antispam.enabled", new LobbyAntispamEnabledApplier(this)),
            new SettingEntry(this, "feature.chat.lobby.antispam.blockthreshold", new LobbyAntispamBlockThresholdApplier(this)),
            new SettingEntry(this, "feature.chat.lobby.antispam.chatcost", new LobbyAntispamChatCostApplier(this)),
            new SettingEntry(this, "feature.chat.lobby.antispam.maxpoliteness", new LobbyAntispamMaxPolitenessApplier(this)),
            new SettingEntry(this, "feature.testmode", new ExpandedNameApplier(this)),
            new SettingEntry(this, "link.solneNoUrl", new GroupNameApplier(this)),
            new SettingEntry(this, "link.exceptionReportUrl", new HostNameApplier(this)),
            new SettingEntry(this, "debug.verifyThreads", new ExpandedPathApplier(this)),
            new SettingEntry(this, "debug.exceptionsDialog", new ExpandedUrlApplier(this)),
            new SettingEntry(this, "debug.httpErrorReporting", new ExpandedFileApplier(this)),
            new SettingEntry(this, "debug.overrideFloodingEnabled", new BooleanApplier(this)),
            new SettingEntry(this, "debug.userIdleTimeout", new ResolvedValueApplier(this)),
            new SettingEntry(this, "debug.assertMode", new AssertModeApplier(this)),
            new SettingEntry(this, "debug.viewLayer", new ExpandedDirApplier(this)),
            new SettingEntry(this, "debug.debugGraphics", new ExpandedCacheApplier(this)),
            new SettingEntry(this, "httpService.delay", new ResolvedFileApplier(this)),
            new SettingEntry(this, "feature.playMoneyOnly", new ExpandedLogApplier(this)),
            new SettingEntry(this, "feature.initial.lobby", new JavaHomeApplier(this)),
            new SettingEntry(this, "feature.default.trialgame", new ProxyPortApplier(this)),
            new SettingEntry(this, "feature.startpagebutton.enabled", new BooleanFlagApplier(this)),
            new SettingEntry(this, "feature.payout.immediately", new BooleanFlagBApplier(this)),
            new SettingEntry(this, "feature.global.lobby.chat.enabled", new BooleanFlagCApplier(this)),
            new SettingEntry(this, "feature.supervisor.service.enabled", new BooleanFlagDApplier(this)),
            new SettingEntry(this, "feature.supervisor.test.mode", new ExpandedTrustApplier(this)),
            new SettingEntry(this, "feature.playernotes.serverside.enabled", new BooleanFlagEApplier(this)),
            new SettingEntry(this, "feature.playernotes.usenicknameastoken", new ExpandedQuotaApplier(this)),
            new SettingEntry(this, "feature.playernotes.maxchars", new VersionApplier(this)),
            new SettingEntry(this, "feature.supervisor.talrotix.service.name", new PlainSessionInfoApplier(this)),
            new SettingEntry(this, "feature.supervisor.talrotix.service.path", new PlainCashPathApplier(this)),
            new SettingEntry(this, "feature.supervisor.tournament.service.name", new PlainTournamentKeyApplier(this)),
            new SettingEntry(this, "feature.supervisor.tournament.service.path", new PlainTournamentPathApplier(this)),
            new SettingEntry(this, "lobby.subscriptioncache.expiresafter", new ResolvedIdleTimeoutApplier(this)),
            new SettingEntry(this, "lobby.subscriptioncache.size.talrotix", new ResolvedMaxSeatsApplier(this)),
            new SettingEntry(this, "lobby.subscriptioncache.size.cashgamequickseat", new ResolvedMinSeatsApplier(this)),
            new SettingEntry(this, "lobby.subscriptioncache.size.ixdebex", new ResolvedRowHeightApplier(this)),
            new SettingEntry(this, "lobby.subscriptioncache.size.tournament", new ResolvedColWidthApplier(this)),
            new SettingEntry(this, "solneno.logfile.size", new ResolvedMaxBytesApplier(this)),
            new SettingEntry(this, "solneno.logfile.count", new ResolvedMaxItemsApplier(this)),
            new SettingEntry(this, "patcher.executable.name", new PlainSubPathApplier(this)),
            new SettingEntry(this, "patcher.executable.root", new PlainBasePathApplier(this)),
            new SettingEntry(this, "feature.rotation.enabled", new RotationEnabledApplier(this)),
            new SettingEntry(this, "preseat.welcomedialog.delay", new ResolvedConnectAttemptsApplier(this)),
            new SettingEntry(this, "feature.torratro.query.filter.strategy", new PlainNetworkKeyApplier(this)),
            new SettingEntry(this, "feature.torratro.table.selection.strategy", new PlainFillTablesKeyApplier(this)),
            new SettingEntry(this, "feature.ring.lobby.connection.enabled", new RingLobbyConnectionApplier(this)),
            new SettingEntry(this, "feature.strobe.lobby.connection.enabled", new StrobeLobbyConnectionApplier(this)),
            new SettingEntry(this, "feature.torratro.show.number.of.players", new TorraTroShowPlayersApplier(this)),
            new SettingEntry(this, "feature.random.seating.enabled", new BooleanFirstRunApplier(this)),
            new SettingEntry(this, "feature.table.shufflingCardsText.enabled", new BooleanDemoApplier(this)),
            new SettingEntry(this, "feature.heartbeat.enabled", new BooleanTutorialApplier(this)),
            new SettingEntry(this, "feature.heartbeat.intervall", new ResolvedHeartbeatApplier(this)),
            new SettingEntry(this, "feature.connectionstatus.round.trip.interval.time.ms", new ResolvedUrlApplier(this)),
            new SettingEntry(this, "use.url.encoding.link.server", new ExpandedVersionApplier(this)),
            new SettingEntry(this, "feature.additional.content.always.visible.at.restart.enabled", new ExpandedHintApplier(this)),
            new SettingEntry(this, "debug.hardDiskSpace.mb.min", new ResolvedHomeApplier(this)),
            new SettingEntry(this, "debug.screenResolution.width.min", new ResolvedCacheApplier(this)),
            new SettingEntry(this, "debug.screenResolution.height.min", new ResolvedTempApplier(this)),
            new SettingEntry(this, "feature.lock.client.enabled", new ExpandedTimeoutApplier(this)),
            new SettingEntry(this, "feature.autobuyin.enabled", new ExpandedRetryApplier(this)),
            new SettingEntry(this, "feature.lock.client.tries", new ResolvedDataApplier(this)),
            new SettingEntry(this, "geoengine.executable.name", new PlainRetryApplier(this)),
            new SettingEntry(this, "geolocation.debug.retrieveDependenciesAsApplet", new ExpandedLimitApplier(this)),
            new SettingEntry(this, "geolocation.debug.logToFile", new ExpandedSizeApplier(this)),
            new SettingEntry(this, "geolocation.max.retries", new ResolvedLibApplier(this)),
            new SettingEntry(this, "config.server", new PlainJavaApplier(this)),
            new SettingEntry(this, "webserver.sub.dir", new PlainLimitApplier(this)),
            new SettingEntry(this, "replay.sng.enabled", new ExpandedDebugApplier(this)),
            new SettingEntry(this, "debug.runAppletLocally", new RunAppletLocallyApplier(this)),
            new SettingEntry(this, "config.uselocalfile", new UseLocalFileApplier(this)),
            new SettingEntry(this, "feature.avatars.enabled", new ExpandedSplashApplier(this)),
            new SettingEntry(this, "talmeTor.tournament.timeout", new LongApplier(this)),
            new SettingEntry(this, "login.handshakeService", new PlainSizeApplier(this)),
            new SettingEntry(this, "feature.table.automuck.enabled", new AutoMuckEnabledApplier(this))
    };


    /**
     * Field initializers run before this body, so the bindings table and every applier holding
     * this reference already exist while context is still null; context is readable only once this
     * constructor has run.
     */
    public SettingsRegistry(ClientContext context) {
        this.context = context;
    }

    /**
     * Hands the same settings object to each entry in array order, so an entry lower in the table
     * runs after those above it; an exception from any entry ends the loop and leaves the later
     * keys unapplied.
     */
    public void apply(ClientSettings settings) {
        for (SettingEntry entry : bindings) {
            entry.apply(settings);
        }
    }


    /**
     * Replaces each ${name} in the value with the context's value for that name; a name the
     * context has no value for is left as it stands.
     */
    static String resolveValue(SettingsRegistry owner, String value) {
        // Output is built piecewise: the literal run before each placeholder, then that
        // placeholder's resolved value or its original text.
        StringBuilder result = new StringBuilder();
        // Index of the first character of value not yet copied into result.
        int start = 0;
        int open;
        // The loop continues only while a "${" has a "}" somewhere after it; an unterminated "${"
        // ends the loop and is copied verbatim by the final append. Example: "a${x}b" with x
        // mapped to "1" gives open 1 and close 4, appends "a" then "1", sets start to 5, finds no
        // further "${", then appends "b" for "a1b".
        while ((open = value.indexOf("${", start)) >= 0 && value.indexOf('}', open) >= 0) {
            // The first "}" after open ends the placeholder, so in "${a${b}}" the name looked up
            // is "a${b" and the last "}" is copied as plain text.
            int close = value.indexOf('}', open);
            // Looks up the text between "${" and "}", excluding both delimiters; this reads
            // owner.context, so the owner must already be constructed.
            String resolved = owner.context.get(value.substring(open + 2, close));
            // Copies the literal text before the placeholder, then either the resolved value or
            // the whole placeholder with its braces, so an unknown name survives as "${name}".
            result.append(value, start, open).append(resolved != null ? resolved : value.substring(open, close + 1));
            // Scanning resumes in the original value after the brace, so a resolved value is never
            // rescanned and any placeholder it contains stays as it is.
            start = close + 1;
        }
        // Appends everything after the last handled placeholder; with no placeholder at all this
        // is the whole input.
        return result.append(value.substring(start)).toString();
    }


    /**
     * Only "true" in any letter case yields true; null, "yes", "1" and " true" all yield false,
     * and no exception is thrown.
     */
    boolean parseBoolean(String value) {
        // Boolean.valueOf returns a Boolean that is unboxed to the primitive return type.
        return Boolean.valueOf(value);
    }


    // Unparsable values fall back to 0.
    final int parseInt(String value) {
        // Integer.valueOf rejects null, surrounding spaces, decimals and values past the int range
        // with NumberFormatException, so "2147483648", " 5" and "1.5" all become 0, the same
        // result as a real "0".
        try {
            // A leading sign is accepted, so "+7" gives 7 and "-3" gives -3; the Integer result is
            // unboxed to int.
            return Integer.valueOf(value);
        } catch (NumberFormatException exc) {
            return 0;
        }
    }

    /**
     * Same lenient rule as parseInt over the long range: "2147483648" parses to 2147483648, while
     * "9223372036854775808", null or non-numeric text returns 0.
     */
    final long parseLong(String value) {
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException exc) {
            // The int literal 0 widens to 0L for the long return type.
            return 0;
        }
    }


    @Override
    public void onEvent(EventData data) {
        // Casts the payload to ClientSettings, so any other EventData type raises
        // ClassCastException before any entry runs, while a null payload passes the cast and is
        // handed to every entry.
        apply((ClientSettings) data);
    }

}
