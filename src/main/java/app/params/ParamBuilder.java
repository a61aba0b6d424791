/*
 * Accumulates parameter definitions keyed by name in insertion order, each one a map of string
 * attributes. build passes the builder itself to ParamSet, which keeps the same definitions map,
 * so define calls made after build also show up in the built set.
 */
package app.params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds parameter definitions.
 */
@SuppressWarnings("unchecked")
public class ParamBuilder
{
    final Map defs;
    String prefix;
    private Map current;
    public ParamBuilder()
    {
        this.defs = new LinkedHashMap();
        this.prefix = ""; // unused
    }
    public ParamBuilder define(String param, String value, String monitor)
    {
        // A value made of an optional sign and then digits or dots, such as "-1.5", gets the
        // numeric pattern. Any other value, such as "localhost", gets the pattern of a non-digit
        // first character followed by letters, digits or / _ : . ~.
        String r = (value.matches("^([+-]{0,1})([0-9.]{1,})$")) ?
                   "^([+-]{0,1})([0-9.]{1,})$" :
                   "^[^0-9]{1}([a-zA-Z0-9\\/\\_:\\.~]{1,})$";
        this.current = new LinkedHashMap();
        this.current.put("name", param);
        this.current.put("value", value);
        this.current.put("mon", monitor);
        this.current.put("rex", r);
        this.current.put("req", "0");
        this.current.put("msg", "");
        // Defining a name again replaces its attributes but keeps its original position in the
        // map's order.
        this.defs.put(param, this.current);
        return this;
    }
    public ParamBuilder define(String param, String value)
    {
        // Monitor "0" means not monitored; only "1" counts in ParamSet.isMonitored.
        return this.define(param, value, "0");
    }
    public ParamSet build()
    {
        return new ParamSet(this);
    }
}
