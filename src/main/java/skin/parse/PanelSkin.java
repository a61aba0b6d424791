/*
 * Panel skin with exactly the attributes of ShapeSkin and nothing added.
 */
package skin.parse;

public class PanelSkin extends ShapeSkin {}
