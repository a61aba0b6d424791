/*
 * Waits for the first text. Edit shows it and switches to an EditState that holds it, while
 * confirm does nothing.
 */
package chat.state;

public class SubmitState implements ChatState
{
 private ChatHost host;

 public SubmitState(ChatHost context)
 {
  host = context;
 }

 // ChatState
 public void confirm()
 {}

 public void edit(String text)
 {
  host.showText(text);
  host.setState(new EditState(host, text));
 }
}
