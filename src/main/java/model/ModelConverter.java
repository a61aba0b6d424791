package model;

import app.game.rules.GameOption;
import app.game.rules.MapSource;
import app.game.rules.SmallBetRule;
import app.session2.PairParser;
import config.PropertyKey;
import skin.AvatarSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The skin's small-bet range overrides (SmallBetRule to IntPair), which the lobby hands to
 * SmallBetRule.applyOverrides when the lobby meta data arrives. The skin's LOBBY_RING_STAKES_*
 * properties give, for real and play money, the small-bet ranges of the micro, low, medium and
 * high stakes ("min:max" each, -1 for no upper end); each ring rule of such a stake level gets the
 * range of its money and level. A rule whose range the skin leaves out keeps its UninitializedRange.
 */
public class ModelConverter implements MapSource {
    private static final List STAKE_LEVELS = Arrays.asList(new GameOption[] {GameOption.MICRO, GameOption.LOW,
            GameOption.MEDIUM, GameOption.HIGH});

    private final AvatarSource source;

    public ModelConverter(AvatarSource source) {
        this.source = source;
    }

    public Map toMap() {
        List realMoney = ranges(PropertyKey.LOBBY_RING_STAKES_REAL_MONEY);
        List playMoney = ranges(PropertyKey.LOBBY_RING_STAKES_PLAY_MONEY);
        Map overrides = new HashMap();
        SmallBetRule[] rules = SmallBetRule.values();
        for (int i = 0; i < rules.length; i++) {
            List ranges = GameOption.REAL_MONEY.equals(rules[i].getMoneyType()) ? realMoney : playMoney;
            int level = STAKE_LEVELS.indexOf(rules[i].getSmallBet());
            if (level >= 0 && level < ranges.size()) {
                overrides.put(rules[i], ranges.get(level));
            }
        }
        return overrides;
    }

    private List ranges(PropertyKey key) {
        String value = source.propertyMap == null ? null : source.propertyMap.get(key);
        return value == null || value.length() == 0 ? new ArrayList() : PairParser.parsePairs(value);
    }
}
