/*
 * Callback that receives each font resource found by FontLoader, together with its name.
 */
package fonts;

import resources.Resource;

public interface FontSink {
    public void onFontLoaded(String name, Resource resource);
}
