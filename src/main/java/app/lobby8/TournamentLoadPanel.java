/*
 * Panel layer that loads a tournament view into its TableHostPanel layer. loadTable sends a link
 * request carrying the view, table and tournament parameters, and allows only one request at a
 * time. LoadResponseHandler then clears the loading flag on error, or has the host panel load the
 * returned address. onTableReady swaps a given browser into the host only while a load is pending.
 * dispose clears the host's content.
 */
package app.lobby8;

import app.browser2.Browser;
import app.table.Tournament;
import app.ui.actions.ComponentFactory;
import app.view.PanelController;
import app.view.PanelLayer;
import deeplink.LinkResponseListener;
import deeplink.LinkSender;
import params.ClientSettings;
import params.ParameterKeys;
import table.TableContext;

public class TournamentLoadPanel extends PanelLayer {

    private LinkSender loader;
    private String tournamentId;
    private String viewParameter;
    private TableContext game;
    /**
     * Package-visible so that LoadResponseHandler can reset it. It is true from the send in
     * loadTable until an error response or onTableReady.
     */
    boolean loading;

    public TournamentLoadPanel(ComponentFactory componentFactory, TableHostPanel browserParent,
                               LinkSender loader, String tournamentId, String viewParameter, TableContext context2) {
        super(componentFactory.getContext());
        this.loader = loader;
        this.tournamentId = tournamentId;
        this.viewParameter = viewParameter;
        this.game = context2;
        this.loading = false;
        setLayer(browserParent);
        setController(new PanelController());
    }


    public void loadTable(TitleListener parent) {
        // A call made while a request is still pending is ignored.
        if (loading == false) {
            loading = true;
            ClientSettings parameters = buildParameters();
            LinkResponseListener handler = new LoadResponseHandler(this, parent);
            loader.send(tournamentId, parameters, handler);
        }
    }


    public void onTableReady(Browser browser) {
        if (loading) {
            loading = false;
            TableHostPanel container = (TableHostPanel) this.getLayer();
            container.replaceContent(browser);
        }
    }


    private ClientSettings buildParameters() {
        ClientSettings parameters = new ClientSettings();
        parameters.put(ParameterKeys.VIEW_PARAMETER_KEY, viewParameter);
        String currentTableId = String.valueOf(game.getTable().getTableName());
        parameters.put(ParameterKeys.TABLE_ID_PARAMETER_KEY, currentTableId);
        String tournamentId = getTournamentId();
        parameters.put(ParameterKeys.TOURNAMENT_ID_PARAMETER_KEY, tournamentId);
        return parameters;
    }


    private String getTournamentId() {
        // Stays empty when the context is not ready; otherwise it becomes the tournament name
        // taken from the table variant.
        String tournamentId = "";

        if (game.isReady()) {
            tournamentId = ((Tournament) game.getTable().getVariant()).getName();
        }

        return tournamentId;
    }


    @Override
    public void dispose() {
        super.dispose();
        TableHostPanel container = (TableHostPanel) this.getLayer();
        container.clearContent();
    }
}
