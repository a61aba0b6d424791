/*
 * Holds one or more resource path strings and turns image attributes into paths under the assets
 * folder.
 */
package app.model.convert;

import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourcePath {

    /*
    * This is where the TableDef data is located.
    */
    public static final ResourcePath TABLE_DEFS_RESOURCE = new ResourcePath("davinciconfig/flattened-config.xml", "tabledefs");

    private ArrayList paths;

    public ResourcePath(String... path) {
        // The varargs are copied into a new ArrayList, so later changes to the caller's array do
        // not reach this object.
        paths = new ArrayList(Arrays.asList(path));
    }

    public String getResourcePath() {
        Preconditions.checkArgument(paths.size() == 1, "Retrieving single resource from: " + paths.toString());
        return (String) paths.get(0);
    }

    @Override
    public String toString() {
        // Object.toString contributes the class name and hash code, followed by the path list.
        return super.toString() + " : " + paths.toString();
    }

    public static ResourcePath fromImageAttribute(String imageAttribute) {
        // image attribute contains "Images/<path>"
        Preconditions.checkNotNull(imageAttribute);
        // find searches anywhere in the text, so anything before "Images/" is dropped; the match
        // is case-sensitive on the capital I.
        Pattern pattern = Pattern.compile(("(I)(mages/.*)"));
        Matcher matcher = pattern.matcher(imageAttribute);
        Preconditions.checkArgument(matcher.find(), "Imageattribute " + imageAttribute + " has wrong format.");
        String path = "i" + matcher.group(2);
        path = "davinciconfig/assets/" + path;
        return new ResourcePath(path);
    }

    public static ResourcePath fromPath(String path) {
        return new ResourcePath(path);
    }
}
