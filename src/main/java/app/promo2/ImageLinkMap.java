/*
 * Maps eight GameMode values to the image/link KeyPair constants declared in PromoPanelFactory.
 * STROBE, USERINFO and CASINO get pairs built from the same cash image and link keys as CASH.
 */
package app.promo2;

import app.lobby4.GameMode;

import java.util.HashMap;

final class ImageLinkMap extends HashMap {
    ImageLinkMap() {
        put(GameMode.CASH, PromoPanelFactory.cashLink);
        put(GameMode.SCHEDULED, PromoPanelFactory.tourLink);
        put(GameMode.TRIAL, PromoPanelFactory.trialsLink);
        put(GameMode.SIT_AND_GO, PromoPanelFactory.sngLink);
        put(GameMode.QUICK_SEAT, PromoPanelFactory.startPaneLink);
        put(GameMode.STROBE, PromoPanelFactory.cashLinkB);
        put(GameMode.USERINFO, PromoPanelFactory.cashLinkC);
        put(GameMode.CASINO, PromoPanelFactory.cashLinkD);
    }
}
