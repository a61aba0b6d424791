/*
 * Builds the one-column player table for the tournament lobby, with a custom renderer and editor
 * on its only column that draw icons and a note button per player. Everything is assembled once in
 * the constructor from skin images and geometry, and setRows later swaps the model data. Listeners
 * added through setListener go into actionHandler, which is handed to the note editor.
 */
package app.lobby.players;

import skin.parse.ImageSkin;

import app.messages.LocalizationKey;
import app.model.convert.LayoutConstants;
import app.notes.task.Config;
import app.table.TableRegistry;
import app.tourinfo.TourInfoPane;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.ListenerList;
import app.view.ListenerRegistry;
import app.view.StringListener;
import app.swing.ColumnCellRenderer;
import app.swing.ImageIconFactory;
import app.swing.StringTableModel;
import ui.playernote.NoteCellEditor;
import seat.SeatPane;
import tagset.TagSet;
import skin.AvatarSource;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class PlayerTablePanel extends ImagePanel
{
   private StringTableModel model = new StringTableModel();

   /**
    * Passed to the NoteCellEditor built in init; listeners added later through setListener join
    * this same registry.
    */
   private ListenerRegistry actionHandler = new ListenerList();


   public PlayerTablePanel(final ComponentFactory componentFactory, final AvatarSource avatarSource, TourInfoPane skin, TableRegistry registry, Config config)
   {
      super(componentFactory);
      init(avatarSource, skin, registry, config);
   }


   private void init(final AvatarSource avatarSource, TourInfoPane skin, final TableRegistry registry, Config config)
   {
      final Rectangle rect = new Rectangle(skin.tabContent.getX(), skin.tabContent.getY(), skin.tabContent.size.width, skin.tabContent.size.height);
      setBounds(rect);

      setLayout(new BorderLayout());

      String columnTitles[] = {getMessages().format(LocalizationKey.LOBBY_SPECIFICTOURLOBBY_TOURPLAYERS_PLAYERLISTHEADER_NAME)};

      JTable table =
              getComponentFactory().buildTable(rect, avatarSource.uiLayout.tableList,
                      columnTitles,
                      LayoutConstants.SEPARATOR_OFFSETS,
                      false,
                      model, avatarSource, registry);

      // These four skin images, in plain and selected variants, feed the ImageIconFactory that the
      // renderer and the editor share.
      BufferedImage flagShow = avatarSource.uiLayout.tableList.iconCellStyle.talmeTor.image;
      BufferedImage flagHide = avatarSource.uiLayout.tableList.iconCellStyle.talmeTorSelected.image;
      BufferedImage sortShow = avatarSource.uiLayout.tableList.iconCellStyle.icon.image;
      BufferedImage sortHide = avatarSource.uiLayout.tableList.iconCellStyle.iconSelected.image;

      // The note icon is taken from the first seat of the tournament's table preview. That list must be
      // non-empty and its first entry a SeatPane, or construction throws.
      ImageSkin seatNoteIcon = ((SeatPane) avatarSource.screens.lobby.tournamentsPane.specificTour.tourTables.tablePreview.seats.get(0)).noteIcon;

      // The renderer and the editor each get their own button, because JTable places the editor's
      // component in the table while the renderer's is used only to paint cells.
      JButton pictureButtonForRenderer = getComponentFactory().createPictureButton(seatNoteIcon);
      JButton pictureButtonForEditor = getComponentFactory().createPictureButton(seatNoteIcon);
      TagSet tagSet = avatarSource.uiLayout.playerCategories;

      final ImageIconFactory iconFactory = new ImageIconFactory(flagShow, flagHide, sortShow, sortHide, registry);
      ColumnCellRenderer renderer = new ColumnCellRenderer(pictureButtonForRenderer, tagSet, 0, config, iconFactory);
      NoteCellEditor editor =
              new NoteCellEditor(pictureButtonForEditor, tagSet, actionHandler, config,
                      iconFactory, avatarSource.uiLayout.tableList.selectedCellStyle.background.image);

      TableColumn column = table.getColumnModel().getColumn(0);
      column.setCellRenderer(renderer);
      // JTable starts a cell editor only where the model reports the cell editable, so column 0 is
      // marked editable here; without it the note editor would never receive clicks.
      StringTableModel loMV = (StringTableModel) table.getModel();
      loMV.setColumnEditable(0);
      column.setCellEditor(editor);

      add(getComponentFactory().createScrollPaneWithCorner(rect, table,
              avatarSource.uiLayout.verticalScrollbar, avatarSource.uiLayout.tableList.headerButton),
              BorderLayout.CENTER);
   }

   public void setRows(String[][] rows)
   {
      // Null or empty input is replaced by a single blank row, so the previous players are
      // cleared.
      if (rows == null || rows.length == 0)
      {
         clearRows();
      }
      else
      {
         model.setData(rows);
      }
   }


   private void clearRows()
   {
      String rows[][] = {{"", "", ""}};

      model.setData(rows);
   }


   /**
    * Each call adds to actionHandler; listeners added earlier are not removed here.
    */
   public void setListener(StringListener listener)
   {
      actionHandler.add(listener);
   }
}
