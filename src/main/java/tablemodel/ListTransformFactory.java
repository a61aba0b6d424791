/*
 * Picks SortingTransform when the settings' include-rake-in-pots flag is set, else
 * PassThroughTransform.
 */
package tablemodel;

import app.client.settings.DisplaySettings;

public class ListTransformFactory {

    public static ListTransform createTransform(DisplaySettings settings) {
        if( settings.getIncludeRakeInPots() ) {
            return new SortingTransform();
        }
        return new PassThroughTransform();
    }

}
