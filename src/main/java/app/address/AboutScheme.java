/*
 * Scheme named "about" whose validation accepts only the content "blank", compared ignoring case,
 * and rejects all other content with InvalidAddressException.
 */
package app.address;

public class AboutScheme implements Scheme {
    @Override
    public String getName() {
        return "about";
    }

    @Override
    public void validate(String content) throws InvalidAddressException {
        if (!content.equalsIgnoreCase("blank"))
            throw new InvalidAddressException("The only about that we allow is about:blank.");
    }
}
