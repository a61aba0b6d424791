/*
 * Builds the finished-tournament dialog: a title, a winner line, an OK button and a three-column
 * standings table inside a scroll pane, laid out mainly from the skin's tourFinishedDialog. The
 * constructor formats the column headers, and layoutFor must then run once before use. Rows arrive
 * later through getResultsModel and the winner line through setMessage. Every column shares one
 * ColoredCellRenderer, built from the skin's list styles, list icons and the notes icon of the
 * first seat.
 */
package app.tableresults;

import app.layout2.InterpolationUtil;
import app.messages.LocalizationKey;
import app.swing.ImageIconFactory;
import app.table.TableRegistry;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import app.notes.task.Config;
import app.model.convert.ModelConverter;
import app.util.Preconditions;
import skin.AvatarSource;
import lobby.playerslist.PlayersTableModel;
import lobby.cells.ColoredCellRenderer;
import skin.parse.ImageSkin;
import tagset.TagSet;
import ui.seat.SeatView;
import ui.winnerdialog.WinnerDialogLayout;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

public class TournamentResultsTable extends ImagePanel implements ActionListener {
    /**
     * Rank, name and prize column widths, in the same order as headers.
     */
    private static final int[] columnWidths = {32, 100, 136};
    private StringListener actionHandler;
    private String[] headers;
    private JTable resultsTable;
    private JLabel messageLabel;
    private AvatarSource tableView;
    /**
     * Passed to both the table builder and the icon factory.
     */
    private TableRegistry rowsSource;
    private final Config localizer;

    public TournamentResultsTable(StringListener stringListener, TableRegistry tableRegistry, ComponentFactory componentFactory, Config localizer) {
        super(componentFactory, new DefaultButtonFactory());
        this.localizer = localizer;
        setScaled(false);
        this.actionHandler = stringListener;
        this.rowsSource = tableRegistry;
        // Headers are formatted once, at construction, and are not reformatted afterwards.
        this.headers = new String[]{getMessages().format(LocalizationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_RANK), getMessages().format(LocalizationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME), getMessages().format(LocalizationKey.SPECIFICLOBBY_PRIZESLIST_HEADER_PRIZE)};
    }

    public void layoutFor(AvatarSource avatarSource) {
        this.tableView = avatarSource;
        WinnerDialogLayout winnerDialogLayout = avatarSource.tableTemplate.tourFinishedDialog;
        setSize(winnerDialogLayout.background.image.getWidth(null), winnerDialogLayout.background.image.getHeight(null));
        // Position comes from tourUserFinishedDialog, while size and image come from
        // tourFinishedDialog. onFractionChanged uses this same position as its middle point.
        setLocation(avatarSource.tableTemplate.tourUserFinishedDialog.position);
        setImage(winnerDialogLayout.background.image);
        JLabel createTextLabelComponent = getComponentFactory().createTextLabelComponent(winnerDialogLayout.title);
        createTextLabelComponent.setText(getMessages().format(LocalizationKey.TABLE_TOURNAMENT_FINISHED_TITLE));
        add(createTextLabelComponent);
        this.messageLabel = getComponentFactory().createTextLabelComponent(winnerDialogLayout.winnerText);
        add(this.messageLabel);
        JButton createButtonWithAction = getComponentFactory().createButton(winnerDialogLayout.okButton);
        createButtonWithAction.setText(getMessages().format(LocalizationKey.DIALOG_OK_CAPTION));
        // Made visible explicitly so the checks after layout hold.
        createButtonWithAction.setVisible(true);
        // No action command is set, since actionPerformed sends ACTION_BUTTON_CLICKED for any
        // event.
        createButtonWithAction.addActionListener(this);
        add(createButtonWithAction);
        // The same rectangle bounds both the table and its scroll pane.
        Rectangle imageBoxToRectangle = ModelConverter.shapeToRectangle(winnerDialogLayout.playerList);
        PlayersTableModel playersTableModel = new PlayersTableModel(getMessages(), localizer);
        // The model created above is read back by getResultsModel, which casts it to
        // PlayersTableModel.
        this.resultsTable = getComponentFactory().buildTable(imageBoxToRectangle, avatarSource.uiLayout.tableList, this.headers, columnWidths, false, playersTableModel, avatarSource, this.rowsSource);
        add(getComponentFactory().createScrollPaneWithCorner(imageBoxToRectangle, this.resultsTable, avatarSource.uiLayout.verticalScrollbar, avatarSource.uiLayout.tableList.headerButton));
        Color color = avatarSource.uiLayout.tableList.cellStyle.text.color;
        Color color2 = avatarSource.uiLayout.tableList.selectedCellStyle.text.color;
        BufferedImage bufferedImage = avatarSource.uiLayout.tableList.iconCellStyle.icon.image;
        BufferedImage bufferedImage2 = avatarSource.uiLayout.tableList.iconCellStyle.iconSelected.image;
        BufferedImage bufferedImage3 = avatarSource.uiLayout.tableList.iconCellStyle.talmeTor.image;
        BufferedImage bufferedImage4 = avatarSource.uiLayout.tableList.iconCellStyle.talmeTorSelected.image;
        // Takes the notes icon from the first seat layout, so the skin must define at least one
        // seat or get(0) throws.
        ImageSkin imageSkin = ((SeatView) avatarSource.tableTemplate.playerInfos.get(0)).notesIcon;
        JButton createPictureButton = getComponentFactory().createPictureButton(imageSkin);
        TagSet tagSet = avatarSource.uiLayout.playerCategories;
        ColoredCellRenderer coloredCellRenderer = new ColoredCellRenderer(color, color2, createPictureButton, tagSet, localizer, new ImageIconFactory(bufferedImage, bufferedImage2, bufferedImage3, bufferedImage4, this.rowsSource));
        // One renderer instance serves every column.
        for (int i = 0; i < this.resultsTable.getColumnModel().getColumnCount(); i++) {
            this.resultsTable.getColumnModel().getColumn(i).setCellRenderer(coloredCellRenderer);
        }
        // These checks run after layout. They confirm the factory's components are visible and
        // enabled and that buildTable produced at least one column.
        Preconditions.check(this.messageLabel.isVisible(), "The message label must be visible");
        Preconditions.check(createButtonWithAction.isVisible(), "The button must be visible");
        Preconditions.check(createButtonWithAction.isEnabled(), "The button must be enabled");
        Preconditions.check(this.resultsTable.isVisible(), "The results table must be visible");
        Preconditions.check(this.resultsTable.getColumnModel().getColumnCount() > 0, "The results table must have more than 0 columns");
    }

    protected PlayersTableModel getResultsModel() {
        // Valid only after layoutFor; before then resultsTable is null.
        return (PlayersTableModel) this.resultsTable.getModel();
    }

    public void setMessage(String str) {
        this.messageLabel.setText(str);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Sends the same string for any action, whatever its source.
        this.actionHandler.accept("ACTION_BUTTON_CLICKED");
    }

    @Override
    public void onFractionChanged(double d) {
        super.onFractionChanged(d);
        // Blends the small-table, user-finished and large-table dialog positions by d, as
        // EliminatedDialog does. It needs layoutFor to have run first.
        setLocation(InterpolationUtil.interpolatePoint(this.tableView.tableTemplate.smallTable.defaultDialog.position, this.tableView.tableTemplate.tourUserFinishedDialog.position, this.tableView.tableTemplate.largeTable.defaultDialog.position, d));
    }
}
