/*
 * Opener for one scheme name that runs a command through the supplied CommandRunner. The command
 * is a fixed runner argument followed by the address content.
 */
package app.browser;

import app.address.Address;
import app.address.CommandRunner;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class CommandArgOpener extends SchemeOpener
{
    private final String arg;
    private CommandRunner runner;

    public CommandArgOpener(String scheme, String runnerArg, CommandRunner runner)
    {
        super(scheme);
        this.arg = runnerArg;
        this.runner = runner;
    }

    @Override
    protected boolean doOpen(Address address)
        throws IOException
    {
        String command[] = buildArgs(address, arg);
        return runner.run(command);
    }

    private String[] buildArgs(Address address, String runnerArg)
    {
        List list = new LinkedList();
        // An empty runner argument is left out: with "" and content "x" the array is ["x"], and
        // with "open" it is ["open", "x"].
        if (!runnerArg.equals(""))
            list.add(runnerArg);
        list.add(address.getContent());
        return (String[])list.toArray(new String[list.size()]);
    }
}
