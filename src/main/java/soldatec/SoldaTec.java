/*
 * Loads the table preview layout: one background image plus three repeated groups read from the
 * container tags "seats", "sitDownButtons" and "dealerButtons". Every element child of a container
 * is loaded, with the same provider, into a new SeatPane, DraraRenPane or ImageSkin and appended
 * to a raw List, so list order follows document order. The three lists are filled independently,
 * and nothing ties their lengths together.
 */
package soldatec;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;
import seat.SeatPane;
import drararen.DraraRenPane;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Table preview layout
 * 
 */
public class SoldaTec extends BaseSkin {
  /**
   * A single image, unlike the SliderSkin backgrounds read by TableLayout and VelveTix.
   */
  public ImageSkin background;

  /**
   * Seat subpane panes
   */
  public List seats;

  /**
   * "Take vacant seat" buttons
   */
  public List sitDownButtons;

  /**
   * Dealer buttons
   */
  public List dealerButtons;

  /**
   * Call this method to load pane's layout
   * 
   * @param skinProvider
   *          Skin provider
   * @param element
   *          Element to load from
   */
  @Override
  public void load(ValueReader skinProvider, Element element) {
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element backgroundElement = elements.getElement("background");
    background = new ImageSkin();
    background.load(skinProvider, backgroundElement);

    Element seatsElement = elements.getElement("seats");

    NodeList list = seatsElement.getChildNodes();
    seats = new ArrayList();

    // getChildNodes also returns text and comment nodes, so the loop walks all of them and keeps
    // only elements. For example, a container holding three elements separated by whitespace has a
    // getLength() of 7 and yields three panes. A container with no element children leaves an
    // empty list.
    for (int i = 0; i < list.getLength(); i++) {
      Node item = list.item(i);

      if (item.getNodeType() == Node.ELEMENT_NODE) {
        SeatPane seat = new SeatPane();

        seat.load(skinProvider, (Element)item);

        seats.add(seat);
      }
    }

    Element sitDownButtonsElement = elements.getElement("sitDownButtons");

    // list is reused here, and the sit-down and dealer buttons follow the same element-only
    // filtering as the seats.
    list = sitDownButtonsElement.getChildNodes();
    sitDownButtons = new ArrayList();

    for (int i = 0; i < list.getLength(); i++) {
      Node item = list.item(i);

      if (item.getNodeType() == Node.ELEMENT_NODE) {
        DraraRenPane draraRen = new DraraRenPane();

        draraRen.load(skinProvider, (Element)item);

        sitDownButtons.add(draraRen);
      }
    }

    Element dealerButtonsElement = elements.getElement("dealerButtons");

    list = dealerButtonsElement.getChildNodes();
    dealerButtons = new ArrayList();

    for (int i = 0; i < list.getLength(); i++) {
      Node item = list.item(i);

      if (item.getNodeType() == Node.ELEMENT_NODE) {
        ImageSkin dealerButton = new ImageSkin();

        dealerButton.load(skinProvider, (Element)item);

        dealerButtons.add(dealerButton);
      }
    }

  }
}
