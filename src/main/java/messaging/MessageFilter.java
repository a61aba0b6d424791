/*
 * Filter value built either as a match-all instance through any() or around one value. It keeps
 * that value's text for toString and its hash code as an identity component.
 */
package messaging;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

public class MessageFilter implements ChipCollection {
	private final boolean matchAll;
	private final int hash;
    private String filterValue;
    /**
     * -1 marks the hash as not yet computed, so a computed result of -1 is recomputed on every
     * call.
     */
    private int cachedHash = -1;

    MessageFilter() {
        this.matchAll = true;
        this.hash = -1;
    }

    public MessageFilter(Object filterValue) {
		this.matchAll = false;
		this.filterValue = filterValue.toString();
		this.hash = filterValue.hashCode();
	}

	public static MessageFilter any() {
		return new MessageFilter();
	}

    public String toString() {
        return "MessageFilter ("+ filterValue +")";
    }

    public  boolean equals( Object o) {
        return Equality.areEqual(this,o);
     }

    private void computeHash() {
        cachedHash = HashCodes.compute(this);
    }

     public int hashCode() {
        if (cachedHash == -1) {
            computeHash();
        }
        return cachedHash;
     }

    /**
     * Only matchAll and the stored hash are listed, so filters over different values with equal
     * hash codes give equal components.
     */
    public List getComponents() {
         List c = new ArrayList();
         c.add (Boolean.valueOf(matchAll));
         c.add (Integer.valueOf(hash));
         return c;
    }
}
