/*
 * Skin model holding one loaded component per named child of a parent XML element. load wraps the
 * parent in an ElementLookup, then for each component finds its child element by a fixed tag name,
 * creates a fresh instance, and hands it the shared ValueReader and that element. Components are
 * filled in a fixed sequence from UI down to optionDialog. Fields are public and stay null until
 * load runs.
 */
package ui;

import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

import uiskin.UiSkin;
import app.cursor.CursorSet;
import ui.listview.ListTheme;
import ui.placeholder.PlaceholderLayout;
import tagset.TagSet;
import ui.dialog3.DepositDialogLayout;
import popup.PopupSkin;
import app.avatar.AvatarConfig;
import genericdata.GenericDataSkin;
import skin.scrollbar.ScrollBarSkin;
import ui.headerbar.HeaderBarSkin;
import app.dialog4.DialogLayout;
import app.soltetra.SolteTra;
import ui.leavedialog.LeaveDialogSkin;
import ui.leave.LeaveDialogLayout;
import ui.confirmdialog.ConfirmDialogSkin;
import ui.attention.AttentionLayout;
import tourpane.TourEssentialsPaneSkin;
import app.progress.StatusProgressPanel;
import notenoughmoney.NotEnoughMoneyDialogLayout;
import enoughmoney.EnoughMoneyDialogLayout;
import confirmation.ConfirmationDialogLayout;
import ticketdialog.TicketDialogLayout;
import unregister.UnregisterDialogLayout;
import noticket.NoTicketDialogLayout;
import app.lockscreen.LockScreenPanel;
import app.login5.LoginPanel;
import app.dialog5.DialogPanel;

public class UiLayout {
	/**
	 * Like every field below, assigned only by load and replaced with a new object on each call.
	 */
	public UiSkin ui;

	public CursorSet misc;

	public ListTheme tableList;

	public TagSet playerCategories;

	public DepositDialogLayout depositDialog;

	public PlaceholderLayout tourInfo;

	public PopupSkin popupMenu;

	public AvatarConfig avatarIcons;

	public GenericDataSkin genericData;

	public ScrollBarSkin verticalScrollbar;

	public HeaderBarSkin stretchablePicture;

	public DialogLayout generalErrorDialog;

	public SolteTra disconnectedDialog;

	public LeaveDialogSkin reconnectDialog;

	public LeaveDialogLayout tourGoneDialog;

	public ConfirmDialogSkin systemMessageDialog;

	public AttentionLayout titleBar;

	public TourEssentialsPaneSkin tourEssentialsPane;

	public StatusProgressPanel loadingDialog;

	public NotEnoughMoneyDialogLayout notEnoughMoneyDialog;

	public EnoughMoneyDialogLayout enoughMoneyDialog;

	public ConfirmationDialogLayout confirmationDialog;

	public TicketDialogLayout ticketDialog;

	public UnregisterDialogLayout unregisterDialog;

	public NoTicketDialogLayout noTicketDialog;

	public LockScreenPanel lockClientDialog;

	public LoginPanel lockClientUnlockDialog;

	public DialogPanel optionDialog;

	public void load(ValueReader r, Element parent) {
		// A single lookup over the parent serves every find in this method.
		ElementLookup lookup = new ElementLookup(parent);
		// Reused for each child; it holds only the element of the component currently being
		// loaded.
		Element e;
		e = lookup.find("UI");
		// Each component is created fresh before loading, so calling load again replaces the
		// objects rather than updating them.
		ui = new UiSkin();
		ui.load(r, e);
		// The misc element fills a CursorSet through loadCursors, the only component here not
		// loaded through a method named load.
		e = lookup.find("misc");
		misc = new CursorSet();
		misc.loadCursors(r, e);
		e = lookup.find("tableList");
		tableList = new ListTheme();
		tableList.load(r, e);
		// This tag and DepositDialog, TourInfo and PopupMenu are written with a leading capital,
		// unlike most tags in this method.
		e = lookup.find("PlayerCategories");
		playerCategories = new TagSet();
		playerCategories.load(r, e);
		e = lookup.find("DepositDialog");
		depositDialog = new DepositDialogLayout();
		depositDialog.load(r, e);
		e = lookup.find("TourInfo");
		tourInfo = new PlaceholderLayout();
		tourInfo.load(r, e);
		e = lookup.find("PopupMenu");
		popupMenu = new PopupSkin();
		popupMenu.load(r, e);
		e = lookup.find("avatarIcons");
		avatarIcons = new AvatarConfig();
		avatarIcons.load(r, e);
		// Tag is written genericdata in lower case while the field is genericData.
		e = lookup.find("genericdata");
		genericData = new GenericDataSkin();
		genericData.load(r, e);
		e = lookup.find("verticalScrollbar");
		verticalScrollbar = new ScrollBarSkin();
		verticalScrollbar.load(r, e);
		// The stretchablePicture tag is read into a HeaderBarSkin.
		e = lookup.find("stretchablePicture");
		stretchablePicture = new HeaderBarSkin();
		stretchablePicture.load(r, e);
		e = lookup.find("generalErrorDialog");
		generalErrorDialog = new DialogLayout();
		generalErrorDialog.load(r, e);
		// The disconnectedDialog tag is read into a SolteTra object.
		e = lookup.find("disconnectedDialog");
		disconnectedDialog = new SolteTra();
		disconnectedDialog.load(r, e);
		e = lookup.find("reconnectDialog");
		reconnectDialog = new LeaveDialogSkin();
		reconnectDialog.load(r, e);
		e = lookup.find("tourGoneDialog");
		tourGoneDialog = new LeaveDialogLayout();
		tourGoneDialog.load(r, e);
		e = lookup.find("systemMessageDialog");
		systemMessageDialog = new ConfirmDialogSkin();
		systemMessageDialog.load(r, e);
		e = lookup.find("titleBar");
		titleBar = new AttentionLayout();
		titleBar.load(r, e);
		e = lookup.find("tourEssentialsPane");
		tourEssentialsPane = new TourEssentialsPaneSkin();
		tourEssentialsPane.load(r, e);
		e = lookup.find("loadingDialog");
		loadingDialog = new StatusProgressPanel();
		loadingDialog.load(r, e);
		// From here the tags drop the Dialog suffix: notEnoughMoney, enoughMoney, confirmation,
		// ticket, unregister and noTicket fill the matching fields that end in Dialog.
		e = lookup.find("notEnoughMoney");
		notEnoughMoneyDialog = new NotEnoughMoneyDialogLayout();
		notEnoughMoneyDialog.load(r, e);
		e = lookup.find("enoughMoney");
		enoughMoneyDialog = new EnoughMoneyDialogLayout();
		enoughMoneyDialog.load(r, e);
		e = lookup.find("confirmation");
		confirmationDialog = new ConfirmationDialogLayout();
		confirmationDialog.load(r, e);
		e = lookup.find("ticket");
		ticketDialog = new TicketDialogLayout();
		ticketDialog.load(r, e);
		e = lookup.find("unregister");
		unregisterDialog = new UnregisterDialogLayout();
		unregisterDialog.load(r, e);
		e = lookup.find("noTicket");
		noTicketDialog = new NoTicketDialogLayout();
		noTicketDialog.load(r, e);
		// lockClientDialog loads a LockScreenPanel while lockClientUnlockDialog loads a
		// LoginPanel.
		e = lookup.find("lockClientDialog");
		lockClientDialog = new LockScreenPanel();
		lockClientDialog.load(r, e);
		e = lookup.find("lockClientUnlockDialog");
		lockClientUnlockDialog = new LoginPanel();
		lockClientUnlockDialog.load(r, e);
		// Last step; if any earlier find or load throws, the fields after it keep whatever they
		// held before the call.
		e = lookup.find("optionDialog");
		optionDialog = new DialogPanel();
		optionDialog.load(r, e);
	}
}
