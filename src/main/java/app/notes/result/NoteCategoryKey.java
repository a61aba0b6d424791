package app.notes.result;

import messaging.Message;

/**
 * NoteCategoryKey holds an alias and the category to set for it.
 *
 */
public class NoteCategoryKey extends Message {
    private final String alias;
    private final int category;

    /**
     * Creates a new NoteCategoryKey.
     *
     * @param alias the alias
     * @param category the category
     */
    public NoteCategoryKey(String alias, int category) {
        this.alias = alias;
        this.category = category;
    }

    /**
     * Gets the media alias.
     *
     * @return the media alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Gets the media category.
     *
     * @return the media category
     */
    public int getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object o) {
        // Keys are equal only when both are exactly this class and have the same category and
        // alias; a null alias matches only a null alias.
        if (this == o)
            return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain key.
        if (o == null || getClass() != o.getClass())
            return false;

        NoteCategoryKey noteCategoryKey = (NoteCategoryKey) o;

        if (category != noteCategoryKey.category)
            return false;
        if (alias != null ? !alias.equals(noteCategoryKey.alias) : noteCategoryKey.alias != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. Example: null alias and category 3 hash to 31 * 0 + 3 =
        // 3.
        int result = alias != null ? alias.hashCode() : 0;
        result = 31 * result + category;
        return result;
    }
}
