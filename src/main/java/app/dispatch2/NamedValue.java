/*
 * A ConnectionMessage whose name is a system message's text, plus the handler that created it.
 */
package app.dispatch2;

import app.listener.ConnectionMessage;

class NamedValue implements ConnectionMessage {
  final String name;
  final InboundMessageHandler owner;

  NamedValue(InboundMessageHandler handler, String messageName) {
    this.owner = handler;
    this.name = messageName;
  }

  public String getName() {
    return this.name;
  }
}
