/*
 * Reads forty-five image skins, one per numbered child element, after the inherited base values of
 * the outer element. Field itemN is filled from the child keyed by the decimal string of N, so
 * item0 comes from "0" and item44 from "44". The slots are separate fields rather than an array,
 * so code using a slot picks it by field name. Adding a slot means adding both a field and a
 * matching lookup block.
 */
package ui.slots;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class IndexedSlotLayout extends BaseSkin {
  /**
   * Slots item0 through item44 give 45 fields. Each stays null until load runs, since no field has
   * an initializer.
   */
  public ImageSkin item0;
  public ImageSkin item1;
  public ImageSkin item2;
  public ImageSkin item3;
  public ImageSkin item4;
  public ImageSkin item5;
  public ImageSkin item6;
  public ImageSkin item7;
  public ImageSkin item8;
  public ImageSkin item9;
  /**
   * From item10 on, the keys have two digits with no zero padding, so item10 reads "10" and never
   * "010".
   */
  public ImageSkin item10;
  public ImageSkin item11;
  public ImageSkin item12;
  public ImageSkin item13;
  public ImageSkin item14;
  public ImageSkin item15;
  public ImageSkin item16;
  public ImageSkin item17;
  public ImageSkin item18;
  public ImageSkin item19;
  public ImageSkin item20;
  public ImageSkin item21;
  public ImageSkin item22;
  public ImageSkin item23;
  public ImageSkin item24;
  public ImageSkin item25;
  public ImageSkin item26;
  public ImageSkin item27;
  public ImageSkin item28;
  public ImageSkin item29;
  public ImageSkin item30;
  public ImageSkin item31;
  public ImageSkin item32;
  public ImageSkin item33;
  public ImageSkin item34;
  public ImageSkin item35;
  public ImageSkin item36;
  public ImageSkin item37;
  public ImageSkin item38;
  public ImageSkin item39;
  public ImageSkin item40;
  public ImageSkin item41;
  public ImageSkin item42;
  public ImageSkin item43;
  /**
   * item44 is the highest index, so valid slot numbers run from 0 to 44 inclusive.
   */
  public ImageSkin item44;  

  
  /**
   * Called with the element for the whole slot group; the reader is passed unchanged to the base
   * load and to every slot's load.
   */
  @Override
  public void load(ValueReader reader, Element element) {
    // Base values come from the outer element before any slot is read. If a slot load throws, the
    // base values and any earlier slots are already set.
    super.load(reader, element);

    // One lookup built over the outer element serves all 45 find calls below.
    ElementLookup lookup = new ElementLookup(element);

    // Each block follows the same three steps: find the child by its number string, create a fresh
    // ImageSkin, and load it from that child with the shared reader.
    Element item0 = lookup.find("0");
    // A new ImageSkin replaces any previous one, so calling load twice leaves the slots holding
    // new objects, not the ones from the first call.
    this.item0 = new ImageSkin();
    this.item0.load(reader, item0);
    Element item1 = lookup.find("1");
    this.item1 = new ImageSkin();
    this.item1.load(reader, item1);
    Element item2 = lookup.find("2");
    this.item2 = new ImageSkin();
    this.item2.load(reader, item2);
    Element item3 = lookup.find("3");
    this.item3 = new ImageSkin();
    this.item3.load(reader, item3);
    Element item4 = lookup.find("4");
    this.item4 = new ImageSkin();
    this.item4.load(reader, item4);
    Element item5 = lookup.find("5");
    this.item5 = new ImageSkin();
    this.item5.load(reader, item5);
    Element item6 = lookup.find("6");
    this.item6 = new ImageSkin();
    this.item6.load(reader, item6);
    Element item7 = lookup.find("7");
    this.item7 = new ImageSkin();
    this.item7.load(reader, item7);
    Element item8 = lookup.find("8");
    this.item8 = new ImageSkin();
    this.item8.load(reader, item8);
    Element item9 = lookup.find("9");
    this.item9 = new ImageSkin();
    this.item9.load(reader, item9);
    Element item10 = lookup.find("10");
    this.item10 = new ImageSkin();
    this.item10.load(reader, item10);
    Element item11 = lookup.find("11");
    this.item11 = new ImageSkin();
    this.item11.load(reader, item11);
    Element item12 = lookup.find("12");
    this.item12 = new ImageSkin();
    this.item12.load(reader, item12);
    Element item13 = lookup.find("13");
    this.item13 = new ImageSkin();
    this.item13.load(reader, item13);
    Element item14 = lookup.find("14");
    this.item14 = new ImageSkin();
    this.item14.load(reader, item14);
    Element item15 = lookup.find("15");
    this.item15 = new ImageSkin();
    this.item15.load(reader, item15);
    Element item16 = lookup.find("16");
    this.item16 = new ImageSkin();
    this.item16.load(reader, item16);
    Element item17 = lookup.find("17");
    this.item17 = new ImageSkin();
    this.item17.load(reader, item17);
    Element item18 = lookup.find("18");
    this.item18 = new ImageSkin();
    this.item18.load(reader, item18);
    Element item19 = lookup.find("19");
    this.item19 = new ImageSkin();
    this.item19.load(reader, item19);
    Element item20 = lookup.find("20");
    this.item20 = new ImageSkin();
    this.item20.load(reader, item20);
    Element item21 = lookup.find("21");
    this.item21 = new ImageSkin();
    this.item21.load(reader, item21);
    Element item22 = lookup.find("22");
    this.item22 = new ImageSkin();
    this.item22.load(reader, item22);
    Element item23 = lookup.find("23");
    this.item23 = new ImageSkin();
    this.item23.load(reader, item23);
    Element item24 = lookup.find("24");
    this.item24 = new ImageSkin();
    this.item24.load(reader, item24);
    Element item25 = lookup.find("25");
    this.item25 = new ImageSkin();
    this.item25.load(reader, item25);
    Element item26 = lookup.find("26");
    this.item26 = new ImageSkin();
    this.item26.load(reader, item26);
    Element item27 = lookup.find("27");
    this.item27 = new ImageSkin();
    this.item27.load(reader, item27);
    Element item28 = lookup.find("28");
    this.item28 = new ImageSkin();
    this.item28.load(reader, item28);
    Element item29 = lookup.find("29");
    this.item29 = new ImageSkin();
    this.item29.load(reader, item29);
    Element item30 = lookup.find("30");
    this.item30 = new ImageSkin();
    this.item30.load(reader, item30);
    Element item31 = lookup.find("31");
    this.item31 = new ImageSkin();
    this.item31.load(reader, item31);
    Element item32 = lookup.find("32");
    this.item32 = new ImageSkin();
    this.item32.load(reader, item32);
    Element item33 = lookup.find("33");
    this.item33 = new ImageSkin();
    this.item33.load(reader, item33);
    Element item34 = lookup.find("34");
    this.item34 = new ImageSkin();
    this.item34.load(reader, item34);
    Element item35 = lookup.find("35");
    this.item35 = new ImageSkin();
    this.item35.load(reader, item35);
    Element item36 = lookup.find("36");
    this.item36 = new ImageSkin();
    this.item36.load(reader, item36);
    Element item37 = lookup.find("37");
    this.item37 = new ImageSkin();
    this.item37.load(reader, item37);
    Element item38 = lookup.find("38");
    this.item38 = new ImageSkin();
    this.item38.load(reader, item38);
    Element item39 = lookup.find("39");
    this.item39 = new ImageSkin();
    this.item39.load(reader, item39);
    Element item40 = lookup.find("40");
    this.item40 = new ImageSkin();
    this.item40.load(reader, item40);
    Element item41 = lookup.find("41");
    this.item41 = new ImageSkin();
    this.item41.load(reader, item41);
    Element item42 = lookup.find("42");
    this.item42 = new ImageSkin();
    this.item42.load(reader, item42);
    Element item43 = lookup.find("43");
    this.item43 = new ImageSkin();
    this.item43.load(reader, item43);
    // This block, index 44, completes the set. A new slot 45 would need a field item45 and a block
    // with the key "45".
    Element item44 = lookup.find("44");
    this.item44 = new ImageSkin();
    this.item44.load(reader, item44);
  }
}
