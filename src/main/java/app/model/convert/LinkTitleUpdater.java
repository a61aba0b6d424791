/*
 * Consumer that replaces a link skin's text key with the body of the request the LinkLoader finds
 * for its linkKey, editing the skin in place.
 */
package app.model.convert;

import app.http.HttpRequestInfo;
import app.link.LinkLoader;

import skin.parse.LinkTextSkin;
import util.collect.Consumer;

public class LinkTitleUpdater implements Consumer {

    private final LinkLoader linkRepository;

    public LinkTitleUpdater(LinkLoader linkRepository) {
        if(linkRepository == null) {
            throw new IllegalArgumentException("LinkRepository must exist.");
        }
        this.linkRepository = linkRepository;
    }

    public void resolveLink(LinkTextSkin link) {
        HttpRequestInfo requestInfo = linkRepository.findLink(link.linkKey);
        // An empty body leaves the existing key in place.
        if(requestInfo.getBody().length() > 0) {
            link.key = requestInfo.getBody();
        }
    }

    @Override
    public void accept(Object item) {
        // Items must be LinkTextSkin; anything else fails the cast.
        resolveLink((LinkTextSkin) item);
    }
}
