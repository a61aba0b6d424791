/*
 * Initial chat state: confirm resets the host and moves to SubmitState, and edits are ignored.
 */
package chat.state;

public class IdleState implements ChatState
{
 private ChatHost host;

 public IdleState(ChatHost context)
 {
  host = context;
 }

 // ChatState
 public void confirm()
 {
  host.reset();
  host.setState(new SubmitState(host));
 }

 public void edit(String text)
 {}
}
