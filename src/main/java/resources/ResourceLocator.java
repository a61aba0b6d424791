/*
 * Source that can return one resource by key or list the names matching a query.
 */
package resources;

import java.util.List;

public interface ResourceLocator {
    Resource findResource(String key);
    List listResources(String query);
}
