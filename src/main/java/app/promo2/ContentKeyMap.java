/*
 * Maps each of eight GameMode values to a CRM HTML content key string. PromoPanelFactory keeps one
 * shared instance and hands it to ResultHandler when additional-content HTML is enabled.
 */
package app.promo2;

import app.lobby4.GameMode;

import java.util.HashMap;

final class ContentKeyMap extends HashMap {
    ContentKeyMap() {
        put(GameMode.CASH, "CRM_HTML_CONTENT_ACP_CASH_GAMES");
        put(GameMode.SCHEDULED, "CRM_HTML_CONTENT_ACP_SCHEDULED");
        put(GameMode.TRIAL, "CRM_HTML_CONTENT_ACP_TRIAL_GAMES");
        put(GameMode.SIT_AND_GO, "CRM_HTML_CONTENT_ACP_SNG");
        put(GameMode.QUICK_SEAT, "CRM_HTML_CONTENT_ACP_START_PANE");
        put(GameMode.STROBE, "CRM_HTML_CONTENT_ACP_STROBE");
        put(GameMode.USERINFO, "CRM_HTML_CONTENT_ACP_USER_INFO");
        put(GameMode.CASINO, "CRM_HTML_CONTENT_CASINO");
    }
}
