package app.lobby8;

import app.view.StringListener;

/**
 * Told the title of a tournament table view once its page has loaded (accept(title)).
 */
public interface TitleListener extends StringListener {
}
