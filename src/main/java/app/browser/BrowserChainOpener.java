/*
 * Accepts every address and opens its content by running a single sh -c command line through the
 * supplied CommandRunner. That line tries a fixed list of browsers joined with ||, so the shell
 * moves on to the next program only when the previous one exits with a failure status.
 */
package app.browser;

import app.address.Address;
import app.address.CommandRunner;
import app.address.OpenHandler;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class BrowserChainOpener implements OpenHandler {
    private final CommandRunner opener;

    public BrowserChainOpener(CommandRunner opener) {
        this.opener = opener;
    }

    private String[] buildCommand(String address) {
        String[] browsers = { "xdg-open", "firefox", "mozilla", "konqueror", "netscape", "opera", "links", "lynx" };
        // escape characters that keep a special meaning inside double quotes in sh
        String quoted = address.replaceAll("([\"\\\\$`])", "\\\\$1");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < browsers.length; i++) {
            buffer.append(i == 0 ? "" : " || ")
                    .append(browsers[i])
                    .append(" \"")
                    .append(quoted)
                    .append("\" ");
        }
        List list = new LinkedList();
        list.add("sh");
        list.add("-c");
        list.add(buffer.toString());
        return (String[]) list.toArray(new String[list.size()]);
    }

    @Override
    public boolean accepts(Address address) {
        return true;
    }

    @Override
    public boolean open(Address address) throws IOException {
        String[] command = buildCommand(address.getContent());
        return opener.run(command);
    }

}
