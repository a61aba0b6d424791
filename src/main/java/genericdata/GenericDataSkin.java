package genericdata;

import skin.parse.BaseSkin;

/**
 * The lobby's "genericdata" skin part. It has the base skin attributes only and gives the part its own type.
 */
public class GenericDataSkin extends BaseSkin {}
