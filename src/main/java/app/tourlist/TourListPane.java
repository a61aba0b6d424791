/*
 * Loads a tournament list skin: the inherited values first, then a TourDetailPane, a table list
 * panel and three list icons, each from the child element of the same name.
 */
package app.tourlist;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import app.tourdetail.TourDetailPane;

import org.w3c.dom.Element;

public class TourListPane extends BaseSkin {
  /**
   * Loading tourInfo goes down through TourDetailPane into two TourInfoPane objects and their
   * MainInfoPane, so this one call reads a deep part of the tree.
   */
  public TourDetailPane tourInfo;

  public PanelSkin tableList;

  public ImageSkin listIconTicket;
  public ImageSkin listIconNoGo;
  public ImageSkin listIconPassword;

  @Override
  public void load(ValueReader reader, Element elem) {
    super.load(reader, elem);
    ElementLookup e = new ElementLookup(elem);

    Element tourInfoElem = e.child("tourInfo");
    this.tourInfo = new TourDetailPane();
    this.tourInfo.load(reader, tourInfoElem);

    Element tableListElem = e.child("tableList");
    this.tableList = new PanelSkin();
    this.tableList.load(reader, tableListElem);

    Element listIconTicketElem = e.child("listIconTicket");
    this.listIconTicket = new ImageSkin();
    this.listIconTicket.load(reader, listIconTicketElem);

    Element listIconNoGoElem = e.child("listIconNoGo");
    this.listIconNoGo = new ImageSkin();
    this.listIconNoGo.load(reader, listIconNoGoElem);

    Element listIconPasswordElem = e.child("listIconPassword");
    this.listIconPassword = new ImageSkin();
    this.listIconPassword.load(reader, listIconPasswordElem);
  }
}
