/*
 * Encodes a connect request into bytes for a given protocol collection.
 */
package gfp.net;

import java.util.Collection;

interface TokenRequestBuilder {
    byte[] build(Collection protocols);
}
