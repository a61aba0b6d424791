/*
 * State after text has been shown. Confirm resets the host and returns to SubmitState.
 */
package chat.state;

public class EditState implements ChatState
{
 private ChatHost host;
 private String   text;

 public EditState(ChatHost context, String message)
 {
  host = context;
  text = message;
 }

 // ChatState
 public void confirm()
 {
  host.reset();
  host.setState(new SubmitState(host));
 }

 public void edit(String text2)
 {
  // Shows only changed text: edits of "hi" then "hi" call showText once.
  if (!text.equals(text2))
  {
   host.showText(text2);
   text = text2;
  }
 }
}
