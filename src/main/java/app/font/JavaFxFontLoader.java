/*
 * Font sink that loads each resource into JavaFX through Font.loadFont and logs, with the id, when
 * loading returns null or the stream throws.
 */
package app.font;

import app.logging.Log;

import java.io.IOException;
import java.io.InputStream;

import fonts.FontSink;

import javafx.scene.text.Font;

import resources.Resource;

/**
 * Registers fonts with JavaFX
 */
public class JavaFxFontLoader implements FontSink
{
    private static final Log log = Log.getInstance();

    @Override
    public void onFontLoaded(String id, Resource resource)
    {
        try (InputStream stream = resource.openStream())
        {
            Font font = Font.loadFont(stream, 1.0);
            // Font.loadFont returns null instead of throwing when the data cannot be loaded.
            if (font == null)
            {
                log.error(this, "Failed to register font, path: " + id);
            }
        }
        catch (IOException e)
        {
            log.error(this, "Failed to close font stream, path: " + id);
        }
    }
}
