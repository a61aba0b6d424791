/*
 * Sends a request and reports the reply either to a per-call listener or to the sender's own.
 */
package app.http2;

import app.http.HttpRequestTag;
import app.session.ResponseListener;

public interface HttpRequestSender
{
  void sendWithListener(ResponseListener listener, HttpServiceInfo serviceInfo, HttpRequestTag tag);
  void send(HttpServiceInfo serviceInfo, HttpRequestTag tag);
}
