/*
 * Orders focus interests by timeout, earliest first. Equal timeouts compare as 0, which sorted
 * sets treat as the same element.
 */
package app.focus;

import java.util.Comparator;

public class InterestComparator implements Comparator {


    public int compareInterests(FocusInterest interest1, FocusInterest interest2) {
        return interest1.getTimeout() < interest2.getTimeout() ? -1 : (interest1.getTimeout() == interest2.getTimeout() ? 0 : 1);
    }



    public int compare(Object o1, Object o2) {
        return compareInterests((FocusInterest)o1, (FocusInterest)o2);
    }
}
