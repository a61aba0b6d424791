/*
 * Shows a row of toggle tabs, keeps one selected through a button group and, when the user
 * switches tabs, runs the Runnable stored in the new tab's client property. addTabs or
 * addTabsAndSelect registers the tabs, sizes the panel and selects an initial tab; the sorted
 * tabOrder then drives z-order so the selected tab is on top and the others follow left to right.
 */
package app.tabs3;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import hidden.HiddenToggleButton;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

public class TabPanel extends ImagePanel implements ActionListener {
	// placeholder selection used until a real tab is selected
	private static final JToggleButton defaultTab = createDefaultTab();
	/**
	 * Tabs comparing equal are stored once here, though each is still added to the panel and
	 * group.
	 */
	private final SortedSet tabOrder;
	private JToggleButton selectedTab;
	private Comparator comparator;
	private ButtonGroup buttonGroup;

	public TabPanel(ComponentFactory componentFactory) {
		this(new TabOrderComparator(), componentFactory);
	}

	public TabPanel(Comparator comparator, ComponentFactory componentFactory) {
		super(false, componentFactory, new DefaultButtonFactory());
		this.comparator = comparator;
		tabOrder = new TreeSet(this.comparator);
		this.buttonGroup = new ButtonGroup();
		resetSelection();
	}

	public void resetSelection() {
		selectedTab = defaultTab;
	}

	public void addTabs(Collection tabs) {
		// The first tab in comparator order, the leftmost by default, is selected; an empty
		// collection makes Collections.min throw NoSuchElementException.
		JToggleButton defaultTab = (JToggleButton) Collections.min(tabs, this.comparator);
		addTabsAndSelect(tabs, defaultTab);
	}

	public void addTabsAndSelect(Collection tabs, JToggleButton defaultTab) {
		for (Iterator it = tabs.iterator(); it.hasNext();) {
			JToggleButton tab = (JToggleButton) it.next();
			// Each tab must carry a Runnable under the client property key; tabs before a failing
			// one stay added.
			if (actionOf(tab) == null)
				throw new IllegalArgumentException("The JPCTabs Component requires each tab to have a command.");
			tab.addActionListener(this);
			tab.setVisible(true);
			add(tab);
			buttonGroup.add(tab);
			tabOrder.add(tab);
		}
		setBounds(getBounds2());
		ImagePanel.shiftChildrenToOrigin(this);
		selectTab(defaultTab);
	}

	@Override
    public void actionPerformed(ActionEvent event) {
		// Clicks on the selected tab or a disabled tab are ignored; otherwise selection changes
		// before the action runs, so getSelectedAction already returns the new tab's action.
		if (selectedTab != event.getSource()) {
			JToggleButton newlySelectedTab = (JToggleButton) event.getSource();
			if (newlySelectedTab.isEnabled()) {
				selectTab(newlySelectedTab);
				actionOf(newlySelectedTab).run();
			}
		}
	}

	public void selectTab(JToggleButton newSelectedTab) {
		this.selectedTab = newSelectedTab;
		// Runs no tab action, so selection from addTabsAndSelect or other code does not trigger
		// the Runnable.
		selectedTab.setSelected(true);
		updateZOrder((Component) newSelectedTab);
	}

	private void updateZOrder(Component selectedComponent) {
		// Index 0 puts the selected tab on top and the rest take 1, 2 and so on in tabOrder; with
		// tabs A, B, C and B selected, B gets 0, A 1 and C 2.
		int index = 1;
		for (Iterator it = tabOrder.iterator(); it.hasNext();) {
			Component component = (Component) it.next();
			if (component == selectedComponent) {
				setComponentZOrder(component, 0);
			} else {
				setComponentZOrder(component, index);
				index++;
			}
		}
	}

	public Runnable getSelectedAction() {
		return actionOf(selectedTab);
	}

	private Runnable actionOf(JToggleButton jToggleButton) {
		return (Runnable) jToggleButton.getClientProperty("jpc.tab.navigation.action");
	}

	/**
	 * Called once for the static field, so every panel shares this placeholder.
	 */
	private static JToggleButton createDefaultTab() {
		final JToggleButton hiddenToggleButton = new HiddenToggleButton();
		hiddenToggleButton.setAction(new NoOpAction());
		return hiddenToggleButton;
	}
}
