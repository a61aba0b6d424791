/*
 * Reads the skin of every table panel and dialog from one element: load looks up each named child
 * through ElementLookup, creates the matching panel object, stores it in its public field and lets
 * it read its own element with the shared reader. The sit-down buttons are the one list-valued
 * part, built from every element child of sitDownButtons. Several fields use a tag that differs
 * from the field name, such as wantToSitInASAPPanel, waitForBBPanel, blackout and handEvaluation.
 * The children are read in a fixed sequence, and each call replaces every field.
 */
package app.table.panels;

import muckprompt.MuckPanel;
import buttons.SitDownButton;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import app.table.sidepanels.SidePanelLayout;

import ui.tablebar.TableBar;
import ui.newhand.NewHandPanel;
import ui.randomseat.RandomSeatPanel;
import ui.paroleoffer.ParoleOfferPanel;
import ui.messagetip.MessageTipPanel;
import ui.seatchoice.SeatChoicePanel;
import ui.messagebanner.MessageBannerPanel;
import ui.messageonly.MessageOnlyPanel;
import ui.messagenote.MessageNotePanel;
import ui.messagealert.MessageAlertPanel;
import ui.buychips.BuyChipsDialogPanel;
import ui.sideburn.RightSideburn;
import ui.foldedleave.FoldedLeavePanel;
import ui.tourseated.TourSeatedPanel;
import ui.leaveprompt.LeavePromptPanel;
import ui.textinput.TextInputDialogPanel;
import ui.potdisplay.PotDisplayPanel;
import ui.foldcheck.FoldCheckPanel;
import ui.sitdown.DraraRen;
import ui.wanttositin.WantToSitInAsapPanel;
import dialog.yesSitoutPrompt.YesSitoutPromptPanel;
import dialog.yesSitout.YesSitoutPanel;
import dialog.message.MessageConfig;
import dialog.iAmBack.IAmBackPanel;
import dialog.wait4BB.Wait4BBPanel;
import dialog.halfFull.HalfFullPanel;
import dialog.timer.TimerPanel;
import dialog.addon.AddonPanel;
import dialog.cards.CardsPanel;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Top-level container for the layouts of all table panels and dialogs.
 */
public class TablePanelsLayout {
    
	/**
	 * Each public field below holds the skin read from the child tag named in load, and stays null
	 * until load first runs.
	 */
	public ImageSkin actionPanel;
	public YesSitoutPromptPanel blindsActionPanel;
	/**
	 * This is a raw list that only ever holds DraraRen objects, in the order their elements
	 * appear in the skin.
	 */
	public List sitDownPanels;
	public WantToSitInAsapPanel wantToSitInAsapPanel;
	public MessageTipPanel waitForBigBlindPanel;
	public SeatChoicePanel idlePanel;
	public MessageBannerPanel outOfMoneyPanel;
	public MessageOnlyPanel foldedPanel;
	public MessageConfig allInPanel;
	public MuckPanel muckActionPanel;
	public MessageNotePanel standingUpPanel;
	public IAmBackPanel awayPanel;
	public BuyChipsDialogPanel cashierDialog;
	public Wait4BBPanel deadBlindActionPanel;
	public MessageAlertPanel waitingForOtherPlayersPanel;
	public SidePanelLayout additionalContentPanel;
	public RightSideburn rightSideburn;
	public FoldedLeavePanel leaveTableDialog;
	public TableBar leftSideburn;
	public TourSeatedPanel tourAnnounceDialog;
	public YesSitoutPanel anteActionPanel;
	public HalfFullPanel bringInActionPanel;
	public LeavePromptPanel leaveActionPanel;
	public TimerPanel blackoutPanel;
	public TextInputDialogPanel playerMovedDialog;
	public PotDisplayPanel handEvaluationPanel;
	public FoldCheckPanel freeToCheckPanel;
	public AddonPanel breakAddonActionPanel;
	public CardsPanel changeCardsActionPanel;
	public BaseSkin rightSideburnClosedPos;
	public BaseSkin leftSideburnClosedPos;
	public RandomSeatPanel randomSeatPanel;
	public NewHandPanel nextHandPanel;
	public ParoleOfferPanel paroleDecisionPanel;
	
	
	/**
	 * Each field is assigned before its load runs, so if a child's load throws, that field keeps
	 * the new, partly loaded object while the fields later in the sequence keep whatever an
	 * earlier call left, or null on a first call.
	 */
	public void load(ValueReader reader, Element source) {
        ElementLookup elem = new ElementLookup(source);

		Element actionPanel = elem.getChild("actionPanel");
		this.actionPanel = new ImageSkin();
		this.actionPanel.load(reader, actionPanel);
		
		Element blindsActionPanel = elem.getChild("blindsActionPanel");
		this.blindsActionPanel = new YesSitoutPromptPanel();
		this.blindsActionPanel.load(reader, blindsActionPanel);
		
		// This element is used directly, so the skin must contain sitDownButtons: a null from
		// getChild here would throw a NullPointerException.
		Element sitDownButtons = elem.getChild("sitDownButtons");
		// getChildNodes returns every direct child, including text and comment nodes, not just
		// elements.
		NodeList sitDownButtonsNodeList = sitDownButtons.getChildNodes();
		// A new raw list is created on each call, so buttons from an earlier load are not kept.
		sitDownPanels = new ArrayList();
		for (int i = 0; i < sitDownButtonsNodeList.getLength(); i++) {
			Node sitDownButtonNode = sitDownButtonsNodeList.item(i);
			// Only element children become buttons; for example, with whitespace kept as text
			// nodes, two button tags on separate lines give five child nodes (text, element, text,
			// element, text) and yield a list of two.
			if (sitDownButtonNode.getNodeType() == Node.ELEMENT_NODE) {
				// Each element becomes a SitDownButton, held through its DraraRen type, whatever
				// the child's tag name is.
				DraraRen current = new SitDownButton();
				current.load(reader, (Element) sitDownButtonNode);
				// List position follows document order, so index 0 is the first element child.
				sitDownPanels.add(current);
			}
		}
		
		// The skin tag is wantToSitInASAPPanel, with ASAP in capitals, while the field spells it
		// Asap.
		Element wantToSitInAsapPanel = elem.getChild("wantToSitInASAPPanel");
		this.wantToSitInAsapPanel = new WantToSitInAsapPanel();
		this.wantToSitInAsapPanel.load(reader, wantToSitInAsapPanel);
		
		Element waitForBigBlindPanel = elem.getChild("waitForBBPanel");
		this.waitForBigBlindPanel = new MessageTipPanel();
		this.waitForBigBlindPanel.load(reader, waitForBigBlindPanel);
		
		Element idlePanel = elem.getChild("idlePanel");
		this.idlePanel = new SeatChoicePanel();
		this.idlePanel.load(reader, idlePanel);
		
		Element outOfMoneyPanel = elem.getChild("outOfMoneyPanel");
		this.outOfMoneyPanel = new MessageBannerPanel();
		this.outOfMoneyPanel.load(reader, outOfMoneyPanel);
		
		Element foldedPanel = elem.getChild("foldedPanel");
		this.foldedPanel = new MessageOnlyPanel();
		this.foldedPanel.load(reader, foldedPanel);
		
		Element allInPanel = elem.getChild("allInPanel");
		this.allInPanel = new MessageConfig();
		this.allInPanel.load(reader, allInPanel);
		
		Element muckActionPanel = elem.getChild("muckActionPanel");
		this.muckActionPanel = new MuckPanel();
		this.muckActionPanel.load(reader, muckActionPanel);
		
		Element standingUpPanel = elem.getChild("standingUpPanel");
		this.standingUpPanel = new MessageNotePanel();
		this.standingUpPanel.load(reader, standingUpPanel);
		
		Element awayPanel = elem.getChild("awayPanel");
		this.awayPanel = new IAmBackPanel();
		this.awayPanel.load(reader, awayPanel);
		
		Element cashierDialog = elem.getChild("cashierDialog");
		this.cashierDialog = new BuyChipsDialogPanel();
		this.cashierDialog.load(reader, cashierDialog);
		
		Element deadBlindActionPanel = elem.getChild("deadBlindActionPanel");
		this.deadBlindActionPanel = new Wait4BBPanel();
		this.deadBlindActionPanel.load(reader, deadBlindActionPanel);
		
		Element waitingForOtherPlayersPanel = elem.getChild("waitingForOtherPlayersPanel");
		this.waitingForOtherPlayersPanel = new MessageAlertPanel();
		this.waitingForOtherPlayersPanel.load(reader, waitingForOtherPlayersPanel);
		
		// additionalContentPanel is a SidePanelLayout, which reads gamePlayInfo, chat and help
		// children from this element in turn.
		Element additionalContentPanel = elem.getChild("additionalContentPanel");
		this.additionalContentPanel = new SidePanelLayout();
		this.additionalContentPanel.load(reader, additionalContentPanel);
		
		Element rightSideburn = elem.getChild("rightSideburn");
		this.rightSideburn = new RightSideburn();
		this.rightSideburn.load(reader, rightSideburn);
		
		Element leaveTableDialog = elem.getChild("leaveTableDialog");
		this.leaveTableDialog = new FoldedLeavePanel();
		this.leaveTableDialog.load(reader, leaveTableDialog);
		
		// The left sideburn is built as a TableBar, while the right one above is a RightSideburn;
		// the two are read from separate tags.
		Element leftSideburn = elem.getChild("leftSideburn");
		this.leftSideburn = new TableBar();
		this.leftSideburn.load(reader, leftSideburn);
		
		Element tourAnnounceDialog = elem.getChild("tourAnnounceDialog");
		this.tourAnnounceDialog = new TourSeatedPanel();
		this.tourAnnounceDialog.load(reader, tourAnnounceDialog);
		
		Element anteActionPanel = elem.getChild("anteActionPanel");
		this.anteActionPanel = new YesSitoutPanel();
		this.anteActionPanel.load(reader, anteActionPanel);
		
		Element bringInActionPanel = elem.getChild("bringInActionPanel");
		this.bringInActionPanel = new HalfFullPanel();
		this.bringInActionPanel.load(reader, bringInActionPanel);
		
		Element leaveActionPanel = elem.getChild("leaveActionPanel");
		this.leaveActionPanel = new LeavePromptPanel();
		this.leaveActionPanel.load(reader, leaveActionPanel);
		
		// The blackout panel comes from the blackout tag, the same tag name TableMainLayout reads
		// for its ExplanationLayout, each looked up relative to its own source element.
		Element blackoutPanel = elem.getChild("blackout");
		this.blackoutPanel = new TimerPanel();
		this.blackoutPanel.load(reader, blackoutPanel);
		
		Element playerMovedDialog = elem.getChild("playerMovedDialog");
		this.playerMovedDialog = new TextInputDialogPanel();
		this.playerMovedDialog.load(reader, playerMovedDialog);
		
		// The tag is handEvaluation, without the Panel suffix the field carries.
		Element handEvaluationPanel = elem.getChild("handEvaluation");
		this.handEvaluationPanel = new PotDisplayPanel();
		this.handEvaluationPanel.load(reader, handEvaluationPanel);
		
		Element freeToCheckPanel = elem.getChild("freeToCheckPanel");
		this.freeToCheckPanel = new FoldCheckPanel();
		this.freeToCheckPanel.load(reader, freeToCheckPanel);
		
		Element breakAddonActionPanel = elem.getChild("breakAddonActionPanel");
		this.breakAddonActionPanel = new AddonPanel();
		this.breakAddonActionPanel.load(reader, breakAddonActionPanel);
		
		Element changeCardsActionPanel = elem.getChild("changeCardsActionPanel");
		this.changeCardsActionPanel = new CardsPanel();
		this.changeCardsActionPanel.load(reader, changeCardsActionPanel);
		
		// The closed positions of both sideburns are plain BaseSkin objects, separate from the
		// sideburn panels read earlier.
		Element rightSideburnClosedPos = elem.getChild("rightSideburnClosedPos");
		this.rightSideburnClosedPos = new BaseSkin();
		this.rightSideburnClosedPos.load(reader, rightSideburnClosedPos);
		
		Element leftSideburnClosedPos = elem.getChild("leftSideburnClosedPos");
		this.leftSideburnClosedPos =  new BaseSkin();
		this.leftSideburnClosedPos.load(reader, leftSideburnClosedPos);
		
		// The tag is randomSeat, without the Panel suffix of the field.
		Element randomSeat = elem.getChild("randomSeat");
		this.randomSeatPanel = new RandomSeatPanel();
		this.randomSeatPanel.load(reader, randomSeat);
		
		Element nextHand = elem.getChild("nextHandPanel");
		this.nextHandPanel = new NewHandPanel();
		this.nextHandPanel.load(reader, nextHand);
		
		// The parole panel is read last, so a failure in any earlier child leaves it unset on a
		// first call.
		Element parole = elem.getChild("paroleDecisionPanel");
		this.paroleDecisionPanel = new ParoleOfferPanel();
		this.paroleDecisionPanel.load(reader, parole);
	}

	
	
	
}
