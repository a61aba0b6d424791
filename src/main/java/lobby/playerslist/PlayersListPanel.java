/*
 * Builds the players-list area of the tournament lobby as an absolutely laid-out Swing panel, with
 * every position taken from the skin layout that AvatarSource carries. The panel holds a title, a
 * position header, a scrolling four-column players table, a supervisor button and two info labels.
 * User actions leave the panel only as strings posted to actionDispatcher: the supervisor button,
 * left clicks on the table, the note editor and the button cell editor all feed it. Any
 * StringListener that is added, such as SupervisorController, handles those strings. The public
 * setters let that listener switch the supervisor button and labels, and load rows into the shared
 * PlayersTableModel.
 */
package lobby.playerslist;

import app.model.convert.LayoutConstants;
import app.model.convert.ModelConverter;
import app.messages.LocalizationKey;
import app.notes.task.Config;
import app.table.TableRegistry;
import app.table.Tournament;
import app.tour.tournamentpanel.TournamentPanel;
import app.melvilin.MelviLinPane;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.swing.ImageIconFactory;
import app.swing.StyledTable;
import app.swing.SortableTableModel;
import app.swing.WrappingLabel;
import app.view.ImagePanel;
import app.view.ListenerList;
import app.view.ListenerRegistry;
import app.view.StringListener;
import ui.playernote.NoteCellEditor;
import lobby.cells.ButtonCellEditor;
import lobby.cells.ColoredCellRenderer;
import lobby.cells.HiddenTextCellRenderer;
import seat.SeatPane;
import skin.AvatarSource;
import skin.parse.ImageSkin;
import tagset.TagSet;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class PlayersListPanel extends ImagePanel implements ActionListener {
    /**
     * Package-visible so TableMouseListener can post selection changes through it; every action
     * string of the panel goes out here.
     */
    ListenerRegistry actionDispatcher;
    private JTable playersTable;
    private WrappingLabel headerLabel;
    private PlayersTableModel tableModel;
    private JButton supervisorButton;
    private JLabel sessionIdLabel;
    private JLabel ticketLabel;
    /**
     * Formatted once in the constructor with the visible name; updateButtonText reapplies it.
     */
    private String buttonText;
    /**
     * Inner panel that holds all children; getContainer returns it rather than this component.
     */
    private JPanel panel;

    /**
     * tableModel, actionDispatcher and buttonText are set before buildLayout because it hands the
     * first two to the table and editors and, through createSupervisorButton, reads the third.
     */
    public PlayersListPanel(String visibleName, ComponentFactory factory, AvatarSource frame,
            TableRegistry tableRegistry, Config sessionRegistry) {
        super(factory, new DefaultButtonFactory());
        this
                .tableModel = new PlayersTableModel(factory.getContext(), sessionRegistry);
        this.actionDispatcher = new ListenerList();
        this.buttonText = getMessages().format(
                LocalizationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_INFO_BUTTON, visibleName);
        buildLayout(frame, tableRegistry, sessionRegistry);
    }


    @Override
    public Container getContainer() {
        return this.panel;
    }



    /**
     * Called from the constructor; each call builds a new inner panel, replaces the panel field
     * and adds the new panel to this component.
     */
    public void buildLayout(AvatarSource frame, TableRegistry tableRegistry, Config registry) {
        TournamentPanel info = frame.screens.lobby.tournamentsPane.specificTour;
        this
                .panel = new JPanel();
        // Null layout: every child carries its own location from the skin.
        this.panel.setLayout(null);
        this.panel.setOpaque(false);
        this.panel.setLocation(info.tourPlayers.position);
        JLabel titleLabel = getComponentFactory().createLabel(info.tourPlayers.title);
        titleLabel.setText(getMessages().format(LocalizationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER));
        this.panel.add(titleLabel);
        this.headerLabel = getComponentFactory().createTextLabelComponent(info.tourPlayers.yourPositionText);
        this.headerLabel.setText("");
        this.panel.add(this.headerLabel);
        Rectangle tableBounds = ModelConverter.shapeToRectangle(info.tourPlayers.tableListPosAndHeight);
        // When the supervisor area is present, the table is shortened by the height of its default
        // text, the same skin element the supervisor button is built from. Example: a 300-pixel
        // table with 24-pixel text ends up 276 pixels tall; when the area is removed the full
        // height stays.
        if (!info.tourPlayers.ammsInfo.removed) {
            int subTop = (int) info.tourPlayers.ammsInfo.defaultText.size.getHeight();
            int subHeight = (int) (tableBounds.getHeight() - subTop);
            tableBounds.setSize((int) tableBounds.getWidth(), subHeight);
        }
        // Two colors and four images come from the table-list skin; the images go to
        // ImageIconFactory in this same order, and the colors and icon factory are shared by both
        // renderers.
        Color secondaryTextColor = frame.uiLayout.tableList.cellStyle.alternate.color;
        Color mutedTextColor = frame.uiLayout.tableList.selectedCellStyle.alternate.color;
        BufferedImage emptySeatLayer = frame.uiLayout.tableList.iconCellStyle.talmeTor.image;
        BufferedImage panelBackground = frame.uiLayout.tableList.iconCellStyle.talmeTorSelected.image;
        BufferedImage scrollbarThumb = frame.uiLayout.tableList.iconCellStyle.icon.image;
        BufferedImage scrollbarTrack = frame.uiLayout.tableList.iconCellStyle.iconSelected.image;
        // The first seat of the table preview must exist and be a SeatPane, or this line throws;
        // its note icon skins both picture buttons below.
        SeatPane seatPane = (SeatPane) info.tourTables.tablePreview.seats.get(0);
        ImageSkin noteSkin = seatPane.noteIcon;
        String[] columnNames = {
                getMessages().format(LocalizationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_RANK),
                getMessages().format(LocalizationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME),
                getMessages().format(LocalizationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_STACK),
                " "
        };
        this
                .playersTable = getComponentFactory().createTableWithListener(tableBounds,
                frame
                        .uiLayout.tableList,
                columnNames,
                LayoutConstants.BUTTON_OFFSETS,
                true,
                this.tableModel,
                frame,
                tableRegistry);
        // Two buttons from the same skin: both renderers share the first, and the note editor gets
        // the second as its own component.
        JButton breakStopTemplate = getComponentFactory().createPictureButton(noteSkin);
        JButton breakStopEditor = getComponentFactory().createPictureButton(noteSkin);
        TagSet tagStyles = frame.uiLayout.playerCategories;
        ImageIconFactory iconFactory = new ImageIconFactory(emptySeatLayer,
                panelBackground,
                scrollbarThumb,
                scrollbarTrack,
                tableRegistry);
        ColoredCellRenderer coloredRenderer = new ColoredCellRenderer(secondaryTextColor,
                mutedTextColor,
                breakStopTemplate,
                tagStyles,
                registry,
                iconFactory);

        HiddenTextCellRenderer hiddenTextRenderer = new HiddenTextCellRenderer(secondaryTextColor,
                mutedTextColor,
                breakStopTemplate,
                tagStyles,
                registry,
                iconFactory);
        NoteCellEditor noteEditor = new NoteCellEditor(breakStopEditor,
                tagStyles,
                this.actionDispatcher,
                registry,
                iconFactory,
                frame
                        .uiLayout.tableList.selectedCellStyle.background
                        .image);
        this.playersTable.setEnabled(true);
        // Left presses and releases on the table post the selection-changed action through
        // actionDispatcher.
        this.playersTable.addMouseListener(new TableMouseListener(this));
        this.playersTable.setRowSelectionAllowed(true);

        // Posts ACTION_SHOW_PLAYER_TABLE through actionDispatcher; the cast needs
        // createTableWithListener to return a StyledTable.
        ButtonCellEditor buttonEditor = new ButtonCellEditor(this.actionDispatcher,
                "ACTION_SHOW_PLAYER_TABLE", (StyledTable) this.playersTable,
                getComponentFactory(), frame
                        .uiLayout.tableList.selectedCellStyle.background
                        .image);
        // Indices follow columnNames: 0 rank, 1 name, 2 stack, 3 the blank-headed link column; the
        // loop below gives these same two columns their editors.
        this.tableModel.setNoteColumn(1);
        this.tableModel.setButtonColumn(3);
        for (int i = 0; i < this.playersTable.getColumnModel().getColumnCount(); i++) {
            TableColumn column = this.playersTable.getColumnModel().getColumn(i);
            // The model built by createTableWithListener must be a SortableTableModel, or this
            // cast fails.
            SortableTableModel model = (SortableTableModel) this.playersTable.getModel();
            // Only the link column uses the hidden-text renderer; the other three share the
            // colored renderer.
            if (i == 3) {
                column.setCellRenderer(hiddenTextRenderer);
            } else {
                column.setCellRenderer(coloredRenderer);
            }
            // Only columns 1 and 3 are made editable; columns 0 and 2 get no editor.
            if (i == 1) {
                model.setColumnEditable(1);
                column.setCellEditor(noteEditor);
            } else if (i == 3) {
                model.setColumnEditable(3);
                column.setCellEditor(buttonEditor);
            }
        }

        // Uses the same bounds as the table, so the scroll pane takes the table's possibly
        // shortened area.
        JScrollPane scrollPane = getComponentFactory().createScrollPaneWithCorner(tableBounds, this.playersTable,
                frame.uiLayout.verticalScrollbar,
                frame.uiLayout.tableList.headerButton);
        this.panel.add(scrollPane);
        // Must run before the add below, because it assigns supervisorButton.
        createSupervisorButton(info);
        this.panel.add(this.supervisorButton);
        // Both labels come from the same ammsInfo pane and so share one location; updatePanel
        // shows at most one of them at a time.
        this.sessionIdLabel = createInfoLabel(info.tourPlayers.ammsInfo);
        this.panel.add(this.sessionIdLabel);
        this.ticketLabel = createInfoLabel(info.tourPlayers.ammsInfo);
        this.panel.add(this.ticketLabel);
        this.panel.setBounds(boundsFromOrigin(this.panel));

        add(this.panel);
    }


    /**
     * With the supervisor area present, the button starts enabled but hidden until
     * SupervisorController.updatePanel shows it. When the area is removed, a button from
     * getHiddenComponents is assigned instead, so supervisorButton is set in both cases and the
     * setters below have a target.
     */
    private void createSupervisorButton(TournamentPanel info) {
        if (!info.tourPlayers.ammsInfo.removed) {
            this.supervisorButton = getComponentFactory().createButtonAt(info.tourPlayers.ammsInfo.defaultText,
                    info.tourPlayers.ammsInfo.position);
            updateButtonText();
            this.supervisorButton.addActionListener(this);
            this.supervisorButton.setEnabled(true);
            this.supervisorButton.setVisible(false);
        } else {
            this.supervisorButton = getComponentFactory().getHiddenComponents().createButton();
        }
    }


    /**
     * Same pattern as the supervisor button: a hidden plain label at the pane's position, or a
     * text view from getHiddenComponents when the pane is removed.
     */
    private JLabel createInfoLabel(MelviLinPane textPane) {
        if (!textPane.removed) {
            JLabel label = getComponentFactory().createPlainLabel(textPane.melviLin);
            label.setLocation(textPane.getX(), textPane.getY());
            label.setVisible(false);
            return label;
        }
        return getComponentFactory().getHiddenComponents().createTextView();
    }

    /**
     * Reapplies the text formatted in the constructor; updatePanel calls it when the button is
     * shown again.
     */
    public void updateButtonText() {
        this.supervisorButton.setText(this.buttonText);
    }


    /**
     * Only the supervisor button is registered here; its press posts session_supervisor_info,
     * which SupervisorController turns into a ten-second display of the supervisor info.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == this.supervisorButton) {
            this.actionDispatcher.accept("session_supervisor_info");
        }
    }


    public PlayersTableModel getTableModel() {
        return this.tableModel;
    }


    public void addListener(StringListener listener) {
        this.actionDispatcher.add(listener);
    }


    public void removeListener(StringListener listener) {
        this.actionDispatcher.remove(listener);
    }


    public void setSession(Tournament session) {
        this.tableModel.setPlayers(session);
    }

    /**
     * Keeps the rows but tells the table every cell may have changed; SupervisorController calls
     * it on note events.
     */
    public void refreshTable() {
        this.tableModel.fireTableDataChanged();
    }

    public void setSupervisorVisible(boolean visible) {
        this.supervisorButton.setVisible(visible);
    }

    public void setTicketText(String text) {
        this.ticketLabel.setText(text);
    }

    public void setTicketVisible(boolean visible) {
        this.ticketLabel.setVisible(visible);
    }

    public void setSessionIdText(String text) {
        this.sessionIdLabel.setText(text);
    }

    public void setSessionIdVisible(boolean visible) {
        this.sessionIdLabel.setVisible(visible);
    }

    public void setHeaderText(String text) {
        this.headerLabel.setText(text);
    }


    /**
     * Returns -1 when no row is selected; SupervisorController checks for that and otherwise uses
     * the value directly as an index into the model's rows.
     */
    public int getSelectedRow() {
        return this.playersTable.getSelectedRow();
    }
}
