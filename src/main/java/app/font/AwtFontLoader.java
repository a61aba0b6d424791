/*
 * Font sink that reads each loaded resource as a TrueType font and registers it with the local AWT
 * graphics environment. Bad font data or read failures are logged with the font id rather than
 * thrown.
 */
package app.font;

import app.logging.Log;

import fonts.FontSink;

import resources.Resource;

import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;

/**
 * Registers fonts with AWT
 */
public class AwtFontLoader implements FontSink
{
    private static final Log log = Log.getInstance();

    @Override
    public void onFontLoaded(String id, Resource resource)
    {
        try
        {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            // try-with-resources closes the stream even when createFont throws.
            try (java.io.InputStream in = resource.openStream())
            {
                java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in);
                ge.registerFont(font);
            }
        }
        catch (FontFormatException e)
        {
            log.error(this, "Failed to register font " + id + ". " + e.toString());
        }
        catch (IOException e)
        {
            log.error(this, "Failed to read font " + id + ". " + e.toString());
        }
    }
}
