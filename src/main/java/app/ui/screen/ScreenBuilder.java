/*
 * Turns a top-level skin element into screen objects. buildScreens looks up thirteen named
 * children and builds one skin object for each, passing every one the same ValueReader. Unlike the
 * pane classes, it does not extend BaseSkin and reads no base settings for the top element itself,
 * only its children. The lobby entry fans out furthest, since Lobby loads its own children and
 * some of those load theirs, so one buildScreens call walks the whole tree top-down. Fields stay
 * null until buildScreens has run and are replaced on each later call.
 */
package app.ui.screen;

import app.lobby.rulesfilterlite.RulesFilterLitePanel;
import app.norrovio.NorroVioPanel;
import app.dialog.DefaultDialogPanel;
import app.dialogbuttons.InfoDialogPane;
import app.tableeditor.TableEditorPane;
import app.tablelist.TableListPane;
import app.ui.lobby.Lobby;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.closeinfo.CloseInfoDialog;
import ui.confirm.ConfirmDialog;
import ui.dialog.DialogPanel;
import ui.html.HtmlDialog;
import ui.info.InfoDialog;
import ui.reload.ReloadDialog;

import org.w3c.dom.Element;

public class ScreenBuilder {
    public DialogPanel                 loginScreen;
    public Lobby                       lobby;
    public TableListPane               waitingList;
    /**
     * The field name sevenCardStudPane and its class, RulesFilterLitePanel, differ. The element's
     * layout follows the class, which is what reads it.
     */
    public RulesFilterLitePanel               sevenCardStudPane;
    public NorroVioPanel                playNorroVioCombo;
    public ConfirmDialog               closeDialog;
    public InfoDialog                  clientRestartInfoDialog;
    public DefaultDialogPanel          torraTroSearchingDialog;
    public ReloadDialog                idleTimeoutDialog;
    public CloseInfoDialog             handShakeFailedDialog;
    public HtmlDialog                  handShakeFailedHtmlDialog;
    public InfoDialogPane              twoButtonDialog;
    public TableEditorPane             tabbedPreferenceDialog;

    /**
     * skinXml must be the element that holds the named screen children. The loads run one after
     * another, so an exception from one stops the rest and leaves every later field as it was:
     * null on a first call, or the previous objects.
     */
    public void buildScreens(ValueReader livesReader, Element skinXml) {
        final ElementLookup elementLookup = new ElementLookup(skinXml);

        final Element loginScreenElement = elementLookup.find("loginScreen");
        this.loginScreen = new DialogPanel();
        this.loginScreen.load(livesReader, loginScreenElement);

        // Lobby is the largest subtree here, since its load builds every lobby child, including
        // the client and casino panes.
        final Element lobbyElement = elementLookup.find("lobby");
        this.lobby = new Lobby();
        this.lobby.load(livesReader, lobbyElement);

        final Element waitingListElement = elementLookup.find("waitingList");
        this.waitingList = new TableListPane();
        this.waitingList.load(livesReader, waitingListElement);

        final Element sevenCardStudPaneElement = elementLookup
                .find("sevenCardStudPane");
        this.sevenCardStudPane = new RulesFilterLitePanel();
        this.sevenCardStudPane.load(livesReader, sevenCardStudPaneElement);

        final Element playNorroVioComboElement = elementLookup
                .find("playNorroVioCombo");
        this.playNorroVioCombo = new NorroVioPanel();
        this.playNorroVioCombo.load(livesReader, playNorroVioComboElement);

        final Element closeDialogElement = elementLookup.find("closeDialog");
        this.closeDialog = new ConfirmDialog();
        this.closeDialog.load(livesReader, closeDialogElement);

        final Element clientRestartInfoDialogElement = elementLookup
                .find("clientRestartInfoDialog");
        this.clientRestartInfoDialog = new InfoDialog();
        this.clientRestartInfoDialog.load(livesReader, clientRestartInfoDialogElement);

        // The key is spelled "torraTroSeachingDialog", which differs from the field name. It must
        // keep matching the element name in the skin, so change the two together.
        final Element torraTroSearchingDialogElement = elementLookup
                .find("torraTroSeachingDialog");
        this.torraTroSearchingDialog = new DefaultDialogPanel();
        this.torraTroSearchingDialog.load(livesReader, torraTroSearchingDialogElement);

        final Element idleTimeoutDialogElement = elementLookup.find("idleTimeoutDialog");
        this.idleTimeoutDialog = new ReloadDialog();
        this.idleTimeoutDialog.load(livesReader, idleTimeoutDialogElement);

        // handShakeFailedDialog and handShakeFailedHtmlDialog are two different classes read from
        // two elements. Both are always built, and nothing here chooses between them.
        final Element handShakeFailedDialogElement = elementLookup
                .find("handShakeFailedDialog");
        this.handShakeFailedDialog = new CloseInfoDialog();
        this.handShakeFailedDialog.load(livesReader, handShakeFailedDialogElement);

        final Element handShakeFailedHtmlDialogElement = elementLookup
                .find("handShakeFailedHtmlDialog");
        this.handShakeFailedHtmlDialog = new HtmlDialog();
        this.handShakeFailedHtmlDialog.load(livesReader, handShakeFailedHtmlDialogElement);

        // twoButtonDialog is an InfoDialogPane, while clientRestartInfoDialog is an InfoDialog.
        // Keys and classes are paired by hand, so swapping two keys would feed one class the
        // other's element.
        final Element twoButtonDialogElement = elementLookup.find("twoButtonDialog");
        this.twoButtonDialog = new InfoDialogPane();
        this.twoButtonDialog.load(livesReader, twoButtonDialogElement);

        // tabbedPreferenceDialog is built last and uses TableEditorPane. Its field name and class
        // name differ, as with several fields above.
        final Element tabbedPreferenceDialogElement = elementLookup
                .find("tabbedPreferenceDialog");
        this.tabbedPreferenceDialog = new TableEditorPane();
        this.tabbedPreferenceDialog.load(livesReader, tabbedPreferenceDialogElement);

    }

}
