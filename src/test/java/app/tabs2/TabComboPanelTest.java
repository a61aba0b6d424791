package app.tabs2;

import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;

import app.messages.CompositeMessageFormatter;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import skin.parse.FontInfo;
import skin.parse.ValueParser;

public class TabComboPanelTest {
    private TabComboPanel panel;

    @Before
    public void setUp() throws Exception {
        AvatarSource skin = new AvatarSource();
        ValueParser values = new ValueParser() {
            public String parseString(String value) { return value; }
            public FontInfo parseFontInfo(String value) { return new FontInfo(new Font("Dialog", Font.PLAIN, 10), false); }
            public BufferedImage parseImage(String value) { return new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB); }
        };
        skin.loadSkins(values, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream("/davinciconfig/flattened-config.xml")).getDocumentElement());
        // As a lobby tab view builds it.
        panel = new ComponentFactory(new CompositeMessageFormatter(), null)
                .createController(skin.screens.lobby, skin.uiLayout.verticalScrollbar, 6);
    }

    private JPanel add(String title) {
        JPanel content = new JPanel();
        panel.addTab(title, 60, content, new ActionCallback() {
            public void onAction() {
            }
        });
        return content;
    }

    @Test
    public void theSelectedTabStaysSelectedWhenMoreTabsAreAdded() {
        add("texas");
        JPanel omaha = add("omaha");
        panel.selectTab(omaha);
        add("telesina");

        assertEquals("omaha", panel.getSelectedTab().getTitle());
    }
}
