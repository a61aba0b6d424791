/*
 * Runs commands through cmd.exe /C start. Each argument is escaped first, PREFIX is put in front
 * of the argument list, and the result goes to the inherited process runner.
 */
package app.address;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class WindowsCommandRunner extends ProcessCommandRunner
{
    public static final List PREFIX = Arrays.asList(new String[] {
        "cmd.exe", "/C", "start"
    });

    public WindowsCommandRunner()
    {
    }

    @Override
    public boolean run(String args[])
        throws IOException
    {
        List escapedArgs = new LinkedList();
        String argArray[];
        int count = (argArray = args).length;
        for (int i = 0; i < count; i++)
        {
            String arg = argArray[i];
            escapedArgs.add(escape(arg));
        }

        List args2 = new ArrayList();
        args2.addAll(PREFIX);
        args2.addAll(escapedArgs);
        return super.run((String[])args2.toArray(new String[0]));
    }

    private String escape(String arg)
    {
        // Puts cmd's caret escape before each of ^ & | < > ( ) and the double quote; for example,
        // "a&b" becomes "a^&b".
        return arg.replaceAll("([\\^&|<>()\"])", "^$1");
    }
}
