/*
 * Properties whose keys() enumeration comes back in ascending order, built empty or as a copy of
 * another Properties table.
 */
package app.session2;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class SortedProperties extends Properties {

    public SortedProperties() {
    }

    public SortedProperties(Properties properties) {
        for (Iterator iterator = properties.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            this.put(entry.getKey(), entry.getValue());
        }
    }

    public Enumeration keys() {
        Enumeration keysEnum = super.keys();
        Vector keyList = new Vector();
        while (keysEnum.hasMoreElements()) {
            // Each key is cast to String, so a non-string key makes keys() throw
            // ClassCastException.
            keyList.add((String)keysEnum.nextElement());
        }
        Collections.sort(keyList);
        return keyList.elements();
    }

}
