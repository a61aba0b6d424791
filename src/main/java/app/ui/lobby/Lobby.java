/*
 * Reads the main screen's skin tree from one element. Base settings come first. Then every field
 * is filled with a child skin that is found by name, created fresh and loaded with the same
 * ValueReader. The children range from bars and fill images to whole nested panes. Two of them,
 * clientPane and casinoPane, are the small panel wrappers defined alongside this class, so loading
 * a Lobby also loads their "content" panels. ScreenBuilder creates the Lobby from its "lobby"
 * element, which makes this one branch of a single top-down pass over the skin XML.
 */
package app.ui.lobby;

import app.bottombar.BottomBarPanel;
import app.dorlara.CashGamesMonetaryPane;
import app.gamesettings.DefaultGamesPane;
import app.header.HeaderPanel;
import app.menu.MenuPane;
import app.promo.PromoPanel;
import app.evlador.StrobePane;
import app.zenletor.ZenleTorPane;
import app.ui.casino.CasinoPane;
import app.ui.client.ClientPane;
import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.SliderSkin;
import skin.parse.ValueReader;
import tablelayout.TableLayout;
import ui.helpdialog.HelpDialogSkin;

import org.w3c.dom.Element;

import app.torratro.TorraTroPane;
import app.ixdebex.IxdeBexPane;
import dialog.DialogBox;
import inactivity.InactivityPanel;

public class Lobby extends BaseSkin {

    /**
     * dialogLocation and topNavigationBarLocation are plain BaseSkin objects. Nothing beyond what
     * BaseSkin.load reads from their elements is built for them here.
     */
    public BaseSkin                    dialogLocation;
    /**
     * The bars and fills are split across two classes. bottomBar, topBar, midFill and mainBarMid
     * are SliderSkin, while leftFill, rightFill and mainBarLeft are ImageSkin. Each element must
     * be shaped for the class that reads it.
     */
    public SliderSkin                  bottomBar;
    public SliderSkin                  topBar;
    public ImageSkin                   leftFill;
    public SliderSkin                  midFill;
    public ImageSkin                   rightFill;
    public ImageSkin                   mainBarLeft;
    public SliderSkin                  mainBarMid;
    public CashGamesMonetaryPane       cashGames;
    public CashGamesMonetaryPane       tournaments;
    public CashGamesMonetaryPane       trialGames;
    public CashGamesMonetaryPane       ixdeBex;
    public ButtonEdgeSkin              cashier;
    public HeaderPanel                 logoButton;
    public BottomBarPanel              miniMenu;
    /**
     * cashGamesPane is a TableLayout, not a pane class of its own, so its element is handed
     * straight to TableLayout.load.
     */
    public TableLayout                 cashGamesPane;
    public DefaultGamesPane            playMoneyPane;
    public ZenleTorPane               tournamentsPane;
    public IxdeBexPane                ixdeBexPane;
    public MenuPane                    startPane;
    public TorraTroPane               torraTroPane;
    public PanelSkin                   outerBounds;
    /**
     * playerNoteEditor is a DialogBox loaded with the rest of the lobby. Its element sits inside
     * the lobby element, not among the screens ScreenBuilder loads.
     */
    public DialogBox                   playerNoteEditor;
    public PanelSkin                   crm;
    public CashGamesMonetaryPane       torraTroButton;
    public ImageSkin                   logo;
    /** The picture shown once after login; skipped when marked removed. */
    public ImageSkin                   welcomeDialog;
    public CashGamesMonetaryPane       strobe;
    public StrobePane                  strobePane;
    public InactivityPanel             inactivityTimeOut;
    public ClientPane                  clientPane;
    public PromoPanel                  meContextButton;
    public HelpDialogSkin              popUpMessageDialog;
    public CashGamesMonetaryPane       casinoNavigation;
    public CasinoPane                  casinoPane;
    public PromoPanel                  accountDravoLixButton;
    public BaseSkin                    topNavigationBarLocation;

    @Override
    public void load(ValueReader livesReader, Element skinXml) {
        // The base properties are read before any child. Every child element is then looked up
        // inside this same skinXml.
        super.load(livesReader, skinXml);
        final ElementLookup elementLookup = new ElementLookup(skinXml);

        // Each block finds a child by name, creates a new instance and loads it. The name strings
        // must equal the element names in the skin. Each call to load replaces every field with a
        // new object, so earlier references keep the old skins.
        final Element dialogLocationElement = elementLookup.find("dialogLocation");
        this.dialogLocation = new BaseSkin();
        this.dialogLocation.load(livesReader, dialogLocationElement);

        final Element bottomBarElement = elementLookup.find("bottomBar");
        this.bottomBar = new SliderSkin();
        this.bottomBar.load(livesReader, bottomBarElement);

        final Element topBarElement = elementLookup.find("topBar");
        this.topBar = new SliderSkin();
        this.topBar.load(livesReader, topBarElement);

        final Element leftFillElement = elementLookup.find("leftFill");
        this.leftFill = new ImageSkin();
        this.leftFill.load(livesReader, leftFillElement);

        final Element midFillElement = elementLookup.find("midFill");
        this.midFill = new SliderSkin();
        this.midFill.load(livesReader, midFillElement);

        final Element rightFillElement = elementLookup.find("rightFill");
        this.rightFill = new ImageSkin();
        this.rightFill.load(livesReader, rightFillElement);

        final Element mainBarLeftElement = elementLookup.find("mainBarLeft");
        this.mainBarLeft = new ImageSkin();
        this.mainBarLeft.load(livesReader, mainBarLeftElement);

        final Element mainBarMidElement = elementLookup.find("mainBarMid");
        this.mainBarMid = new SliderSkin();
        this.mainBarMid.load(livesReader, mainBarMidElement);

        // cashGames, tournaments, trialGames and ixdeBex all use CashGamesMonetaryPane and differ
        // only in the element each is read from. The same class is reused below for
        // torraTroButton, strobe and casinoNavigation.
        final Element cashGamesElement = elementLookup.find("cashGames");
        this.cashGames = new CashGamesMonetaryPane();
        this.cashGames.load(livesReader, cashGamesElement);

        final Element tournamentsElement = elementLookup.find("tournaments");
        this.tournaments = new CashGamesMonetaryPane();
        this.tournaments.load(livesReader, tournamentsElement);

        final Element trialGamesElement = elementLookup.find("trialGames");
        this.trialGames = new CashGamesMonetaryPane();
        this.trialGames.load(livesReader, trialGamesElement);

        final Element ixdeBexElement = elementLookup.find("ixdeBex");
        this.ixdeBex = new CashGamesMonetaryPane();
        this.ixdeBex.load(livesReader, ixdeBexElement);

        final Element cashierElement = elementLookup.find("cashier");
        this.cashier = new ButtonEdgeSkin();
        this.cashier.load(livesReader, cashierElement);

        final Element logoButtonElement = elementLookup.find("logoButton");
        this.logoButton = new HeaderPanel();
        this.logoButton.load(livesReader, logoButtonElement);

        final Element miniMenuElement = elementLookup.find("miniMenu");
        this.miniMenu = new BottomBarPanel();
        this.miniMenu.load(livesReader, miniMenuElement);

        final Element cashGamesPaneElement = elementLookup.find("cashGamesPane");
        this.cashGamesPane = new TableLayout();
        this.cashGamesPane.load(livesReader, cashGamesPaneElement);

        final Element playMoneyPaneElement = elementLookup.find("playMoneyPane");
        this.playMoneyPane = new DefaultGamesPane();
        this.playMoneyPane.load(livesReader, playMoneyPaneElement);

        final Element tournamentsPaneElement = elementLookup.find("tournamentsPane");
        this.tournamentsPane = new ZenleTorPane();
        this.tournamentsPane.load(livesReader, tournamentsPaneElement);

        final Element ixdeBexPaneElement = elementLookup.find("ixdeBexPane");
        this.ixdeBexPane = new IxdeBexPane();
        this.ixdeBexPane.load(livesReader, ixdeBexPaneElement);

        final Element startPaneElement = elementLookup.find("startPane");
        this.startPane = new MenuPane();
        this.startPane.load(livesReader, startPaneElement);

        final Element torraTroPaneElement = elementLookup.find("torraTroPane");
        this.torraTroPane = new TorraTroPane();
        this.torraTroPane.load(livesReader, torraTroPaneElement);

        final Element outerBoundsElement = elementLookup.find("outerBounds");
        this.outerBounds = new PanelSkin();
        this.outerBounds.load(livesReader, outerBoundsElement);

        final Element playerNoteEditorElement = elementLookup.find("playerNoteEditor");
        this.playerNoteEditor = new DialogBox();
        this.playerNoteEditor.load(livesReader, playerNoteEditorElement);

        final Element crmElement = elementLookup.find("crm");
        this.crm = new PanelSkin();
        this.crm.load(livesReader, crmElement);

        final Element torraTroButtonElement = elementLookup.find("torraTroButton");
        this.torraTroButton = new CashGamesMonetaryPane();
        this.torraTroButton.load(livesReader, torraTroButtonElement);

        final Element logoElement = elementLookup.find("logo");
        this.logo = new ImageSkin();
        this.logo.load(livesReader, logoElement);
        // welcomeDialog is read without a local variable but otherwise like the other children: a
        // new ImageSkin is loaded from the element named "welcomeDialog".
        this.welcomeDialog = new ImageSkin();
        this.welcomeDialog.load(livesReader, elementLookup.find("welcomeDialog"));

        final Element strobeElement = elementLookup.find("strobe");
        this.strobe = new CashGamesMonetaryPane();
        this.strobe.load(livesReader, strobeElement);

        final Element strobePaneElement = elementLookup.find("strobePane");
        this.strobePane = new StrobePane();
        this.strobePane.load(livesReader, strobePaneElement);

        final Element inactivityTimeOutElement = elementLookup
                .find("inactivityTimeOut");
        this.inactivityTimeOut = new InactivityPanel();
        this.inactivityTimeOut.load(livesReader, inactivityTimeOutElement);

        // ClientPane.load reads its own base settings and then its "content" child, so this one
        // call builds two levels of the tree.
        final Element clientPaneElement = elementLookup.find("clientPane");
        this.clientPane = new ClientPane();
        this.clientPane.load(livesReader, clientPaneElement);

        // meContextButton and accountDravoLixButton both use PromoPanel, each read from its own
        // element.
        final Element meContextButtonElement = elementLookup.find("meContextButton");
        this.meContextButton = new PromoPanel();
        this.meContextButton.load(livesReader, meContextButtonElement);

        final Element popUpMessageDialogElement = elementLookup
                .find("popUpMessageDialog");
        this.popUpMessageDialog = new HelpDialogSkin();
        this.popUpMessageDialog.load(livesReader, popUpMessageDialogElement);

        final Element casinoNavigationElement = elementLookup.find("casinoNavigation");
        this.casinoNavigation = new CashGamesMonetaryPane();
        this.casinoNavigation.load(livesReader, casinoNavigationElement);

        // Like clientPane, casinoPane loads a nested "content" panel from inside its own element.
        final Element casinoPaneElement = elementLookup.find("casinoPane");
        this.casinoPane = new CasinoPane();
        this.casinoPane.load(livesReader, casinoPaneElement);

        final Element accountDravoLixButtonElement = elementLookup
                .find("accountDravoLixButton");
        this.accountDravoLixButton = new PromoPanel();
        this.accountDravoLixButton.load(livesReader, accountDravoLixButtonElement);

        // topNavigationBarLocation is read last, after every other child. Like dialogLocation, it
        // is a plain BaseSkin.
        final Element topNavigationBarLocationElement = elementLookup
                .find("topNavigationBarLocation");
        this.topNavigationBarLocation = new BaseSkin();
        this.topNavigationBarLocation.load(livesReader, topNavigationBarLocationElement);

    }

}
