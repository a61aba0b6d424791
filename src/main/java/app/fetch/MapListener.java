/*
 * Callback that receives the completed map of keys to fetched targets.
 */
package app.fetch;

import java.util.Map;

public interface MapListener
{
    public void onComplete(Map results);
}
