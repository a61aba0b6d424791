package talmetor;

import java.util.Set;

public interface TalmeTorSource {
    boolean isTalmeTor(int id);

    /**
     * Elements are Long game container ids; TalmeTorCallbackImpl casts them that way.
     */
    Set getTableIds();
}
