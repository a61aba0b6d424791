/*
 * Holds what a tab needs: a title, a numeric index, the component to show and a callback.
 * TableViewPanel passes these to the tab panel when it adds the tab.
 */
package ui.table4;

import javax.swing.JComponent;

import app.tabs2.ActionCallback;

public class NamedComponent {
    private String name;
    private int index;
    private JComponent component;
    protected ActionCallback listener;
    
    public NamedComponent(String name, int index, JComponent panel, ActionCallback l) {
        this.listener = l;
        this.index = index;
        this.component = panel;
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public int getIndex() {
        return index;
    }
    
    public JComponent getComponent() {
        return component;
    }
    
    public ActionCallback getListener() {
        return listener;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        
        NamedComponent that = (NamedComponent) o;
        
        // Equality and hashCode use only the name. Two entries with the same title are equal even
        // when their components or indexes differ, and a null name equals only another null name.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        
        return true;
    }
    
    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
