/*
 * Chains several locators: a lookup returns the first non-null result, and a listing concatenates
 * the names from every locator.
 */
package resources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CompositeResourceLocator implements ResourceLocator {
    private List locators = new ArrayList();

    public void addLocator(ResourceLocator resourceLocator) {
        // Inserting at the front means the most recently added locator is consulted first and its
        // names come first in listings.
        locators.add(0, resourceLocator);
    }

    public Resource findResource(String key) {
        for (Iterator i = locators.iterator(); i.hasNext();) {
            Resource resource = ((ResourceLocator) i.next()).findResource(key);
            if (resource != null)
                return resource;
        }
        return null;
    }

    public List listResources(String query) {
        ArrayList resources = new ArrayList();
        for (Iterator i = locators.iterator(); i.hasNext();) {
            resources.addAll(((ResourceLocator) i.next()).listResources(query));
        }
        return resources;
    }
}
