/*
 * Binds the key pairs fetched for one page to the builder that renders them; the pair order sets
 * the order in which keys are requested.
 */
package app.html;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class RequestGroup
{
    private final HtmlBuilder builder;
    private final Collection groups;

    public RequestGroup(KeyPair pair)
    {
        // A single pair gets the one-cell AcpHtmlBuilder.
        this(new AcpHtmlBuilder(pair), Arrays.asList(new KeyPair[] { pair }));
    }

    public RequestGroup(HtmlBuilder builder, List groups)
    {
        this.builder = builder;
        this.groups = groups;
    }

    public HtmlBuilder getBuilder()
    {
        return builder;
    }

    public Collection getGroups()
    {
        return groups;
    }
}
