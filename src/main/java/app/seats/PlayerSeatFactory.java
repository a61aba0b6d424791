/*
 * Builds a player note menu panel for one seat index from the table template. The small, normal
 * and large note editor boxes give the three positions of a PointFunction. The normal box, the
 * vertical scrollbar and the searching dialog make up the note context, and the note length limit
 * comes from client settings.
 */
package app.seats;

import app.client2.ClientSettings;
import app.layout2.PointFunction;
import app.ui.actions.ComponentFactory;

import dialog.DialogBox;

import skin.AvatarSource;

import ui.playernote.PlayerNoteContext;
import ui.playernote.PlayerNoteMenuPanel;

/**
 * Constructs instances of PlayerNoteMenuPanel
 * 
 * 
 */
public class PlayerSeatFactory {

	private AvatarSource tableInfo;
	private ComponentFactory parent;
	private int index;
	private ClientSettings actions;

	public PlayerSeatFactory( AvatarSource tableInfo, ComponentFactory parent, int index, ClientSettings actions) {
		this.tableInfo = tableInfo;
		this.parent = parent;
		this.index = index;
		this.actions = actions;
	}

	public PlayerNoteMenuPanel create() {

		// All three editor lists must hold a DialogBox at this index; the get calls and casts fail
		// otherwise.
		PointFunction function = new PointFunction( 
				((DialogBox) tableInfo.tableTemplate.playerNotesEditorsSmall.get( index)).position,
				((DialogBox) tableInfo.tableTemplate.playerNotesEditors.get( index)).position,
				((DialogBox) tableInfo.tableTemplate.playerNotesEditorsLarge.get( index)).position
				);

		PlayerNoteContext context = new PlayerNoteContext( function,
						(DialogBox) tableInfo.tableTemplate.playerNotesEditors.get( index),
						tableInfo.uiLayout.verticalScrollbar, tableInfo.screens.torraTroSearchingDialog);

		return new PlayerNoteMenuPanel( context, parent, actions.getPlayerNotesMaxChars());
	}
}
