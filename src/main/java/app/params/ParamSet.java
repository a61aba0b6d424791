/*
 * Turns a command-line style argument array into a name-to-value map, using the definitions from
 * ParamBuilder. Arguments are read as name and value pairs, except that a monitored name acts as a
 * flag and gets the value "1" inserted after it. Defined names keep the given value, unknown names
 * are dropped, and each defined name not given takes its default value.
 */
package app.params;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamSet {
    private final Map defs;
    private final String prefix;

    ParamSet(ParamBuilder builder)
    {
        // Shares the builder's map rather than copying it.
        this.defs = builder.defs;
        this.prefix = builder.prefix;
    }
    /**
     * get Value of param
     * @param param name of param
     * @return value of param
     */
    public String getValue(String param)
    {
        return this.getAttribute(param, "value");
    }
    /**
     * check is param monitored
     * @param param name of param
     * @return true or false
     */
    public boolean isMonitored(String param)
    {
        // Unknown names yield an empty string, so they count as not monitored.
        return this.getAttribute(param, "mon").equals("1");
    }
    /**
     * Every element is tested, values included, so a value that equals a monitored name also gets
     * "1" inserted after it.
     */
    private List expandArgs(String[] args)
    {
        List list = new ArrayList();
        for (String arg : args)
        {
            if (!this.isMonitored(arg))
            {
                list.add(arg);
            }
            else
            {
                list.add(arg);
                list.add("1");
            }
        }
        return list;
    }
    /**
     * For definitions a (not monitored, default "x") and v (monitored, default "0"), the arguments
     * ["a", "5", "v"] expand to ["a", "5", "v", "1"] and yield {a=5, v=1}; an empty array yields
     * {a=x, v=0}.
     */
    public Map parse(String[] args)
    {
        Map retv = new LinkedHashMap();
        List arg = this.expandArgs(args);
        // The bound stops before a last unpaired element, so in ["a", "5", "b"] the trailing "b"
        // is ignored.
        for (int i = 0; i < arg.size() - 1; i+=2)
        {
            String p = (String) arg.get(i);
            String v = (i + 1 < arg.size()) ? (String) arg.get(i + 1) : "";
            if (this.defs.containsKey(p))
            {
                retv.put(p, v);
            }
        }
        // Defaults are filled in after the given values, so the result lists the given names first
        // and then the rest in definition order.
        Set srk = this.defs.keySet();
        for (Iterator it = srk.iterator(); it.hasNext();)
        {
            String p = (String) it.next();
            String v = this.getValue(p);
            if (!retv.containsKey(p))
            {
                retv.put(p, v);
            }
        }
        return retv;
    }
    /**
     * Returns an empty string when either the parameter or the attribute is not defined.
     */
    private String getAttribute(String param, String attribute)
    {
        String retv = "";
        if (!this.defs.containsKey(param))
        {
            return retv;
        }
        Map def = (Map) this.defs.get(param);
        if (!def.containsKey(attribute))
        {
            return retv;
        }
        retv = (String) def.get(attribute);
        return retv;
    }
}
