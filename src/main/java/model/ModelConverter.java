package model;

import app.game.rules.MapSource;
import skin.AvatarSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The skin's small-bet range overrides (SmallBetRule to IntPair), which the lobby hands to
 * SmallBetRule.applyOverrides when the lobby meta data arrives. The skin configuration holds no
 * such ranges, so the map is empty and the ring rules keep their UninitializedRange.
 */
public class ModelConverter implements MapSource {
    private final AvatarSource source;

    public ModelConverter(AvatarSource source) {
        this.source = source;
    }

    public Map toMap() {
        return new HashMap();
    }
}
