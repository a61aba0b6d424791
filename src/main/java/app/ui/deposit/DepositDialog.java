/*
 * Wraps a DepositPanel in a panel layer and receives the panel's button commands. Deposit sends
 * DEPOSIT through the link sender and then hides the panel, and cancel only hides it. setMessages
 * sets the title and info text and then shows the panel.
 */
package app.ui.deposit;

import app.messages.MessageFormatter;
import app.view.PanelController;
import app.view.PanelLayer;
import app.view.StringListener;

import deeplink.LinkSender;

import skin.AvatarSource;

public class DepositDialog extends PanelLayer implements StringListener {

	private LinkSender cashier;

	public DepositDialog(AvatarSource info, MessageFormatter formatter, 
			LinkSender cashier, DepositPanel dialogPanel) {

		super(false, ZORDER_40, formatter);
		this.cashier = cashier;

		setLayer(dialogPanel);
		// From here on, the panel's clicks come back to accept.
		dialogPanel.setListener(this);

		setController(new PanelController() );
		hide3();
		dialogPanel.populate(info);
	}

	@Override
	public void accept(String action) {
		// Any other command string is ignored.
		if (action.equals("ACTION_DEPOSIT") ) {
			cashier.send("DEPOSIT") ;
			hide3();
		}
		
		if (action.equals("ACTION_CANCEL") )  {
			hide3();
		}
	}

	public void setMessages(String header, String txt) {
		((DepositPanel) getLayer()).setTitle( header );
		((DepositPanel)getLayer()).setInfo( txt );
		show();
	}
}
