/*
 * Opener for one scheme name that first passes the address through its AddressMapper. It then runs
 * "open" with the full string form of the mapped address.
 */
package app.browser;

import app.address.Address;
import app.address.CommandRunner;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class ProgramOpener extends SchemeOpener {
    private AddressMapper mapper;
    private CommandRunner runner;

    public ProgramOpener(String scheme, AddressMapper mapper, CommandRunner runner) {
        super(scheme);
        this.mapper = mapper;
        this.runner = runner;
    }

    @Override
    protected boolean doOpen(Address address) throws IOException {
        String[] command = buildArgs(mapper.map(address));
        return runner.run(command);
    }

    private String[] buildArgs(Address address) {
        List list = new LinkedList();
        list.add("open");
        // toString puts "name:" before the content when the scheme name is non-empty, so the
        // mapper's choice of scheme changes this argument.
        list.add(address.toString());
        return (String[]) list.toArray(new String[list.size()]);
    }
}
