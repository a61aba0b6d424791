/*
 * Describes the running Java and operating system for reports as three system properties each,
 * joined by " / ". Each method catches any Exception, such as a SecurityException when property
 * access is denied, and returns an explanatory message instead, so gathering this text never fails
 * a report.
 */
package app.bugreport;

class SystemInfo {

    String getJavaInfo() {
        try {
            StringBuffer text = new StringBuffer();
            // A missing property is appended as the text null rather than causing a failure.
            text.append(System.getProperty("java.version"));
            text.append(" / ");
            text.append(System.getProperty("java.vendor"));
            text.append(" / ");
            text.append(System.getProperty("java.class.version"));
            return text.toString();

        } catch (Exception e) {
            return "Exception when fetching java info - " + e;
        }
    }

    String getOsInfo() {
        try {
            StringBuffer text = new StringBuffer();
            text.append(System.getProperty("os.name"));
            text.append(" / ");
            text.append(System.getProperty("os.arch"));
            text.append(" / ");
            text.append(System.getProperty("os.version"));
            return text.toString();

        } catch (Exception e) {
            return "Exception when fetching OS info - " + e;
        }
    }
}
