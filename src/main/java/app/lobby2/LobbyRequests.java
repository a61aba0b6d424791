/*
 * Both subscribe variants take an integer interest reference and a LobbyUpdateListener;
 * unsubscribe takes only that reference.
 */
package app.lobby2;

import app.lobby.listener.LobbyUpdateListener;

import java.util.List;

public interface LobbyRequests {
  void subscribe(int interest, int interestReference, List clientInterests, LobbyUpdateListener populatedListener);
  void subscribeInterest(int interestReference, InterestKey interest, List values, LobbyUpdateListener populatedListener);
  void unsubscribe(int interestReference);
}
