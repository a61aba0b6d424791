/*
 * Runs link fetches through an AsyncDispatcher built over the given executor and publishes each
 * outcome on the message bus. fetch wraps a ConnectionRequest in a LinkFetchTask and dispatches
 * it. When the dispatcher reports completion through onResult, the task's LinkResult and request
 * UUID go into a ReconnectMessage, which is then published.
 */
package app.link;

import app.bugreport.dispatch.AsyncDispatcher;
import app.bugreport.dispatch.AsyncTask;
import app.bugreport.dispatch.TaskCallback;
import app.job.SessionId;
import app.session.GameSession;
import message2.ConnectionRequest;
import message2.ReconnectMessage;
import messaging.Message2;
import messaging.MessageBus;
import messaging.MessageFilter;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * This service is for all fetching of links from the link server,
 * and publishes a message to the eventBus indicating that a link has arrived.
 */
public class LinkFetchService implements GameSession, TaskCallback {

   private LinkServer linkServer;
   private MessageBus eventBus;
   private AsyncDispatcher taskQueue;

   public LinkFetchService(MessageBus eventBus, Executor executor, LinkServer linkServer) {
      this.linkServer = linkServer;
      this.eventBus = eventBus;
      // Passing this as the callback routes each finished task back into onResult.
      taskQueue = new AsyncDispatcher(executor, this);
   }

   public void fetch(ConnectionRequest request) {
      LinkFetchTask task = new LinkFetchTask(linkServer, request);
      taskQueue.dispatch(task);
   }

   /**
    * Filters application level messages.
    */
   @Override
   public MessageFilter getMessageFilter() {
      return new MessageFilter(SessionId.forApplication());
   }

   public void postResult(LinkResult result, UUID uuid) {
      publish(new ReconnectMessage(result, uuid));
   }

   private void publish(Message2 m) {
      eventBus.publish(m);
   }

   @Override
   public void onResult(AsyncTask task) {
      // The tag is the request's UUID, from LinkFetchTask.getTag, so subscribers can match the
      // result to its request.
      postResult((LinkResult) task.getResult(), (UUID) task.getTag());
   }

}
