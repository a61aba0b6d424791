/*
 * Wraps a ConnectionState in values made only through the four factories. Equality and hash code
 * follow the state, so two separately created connected() values are equal, and each query
 * compares the state against one constant.
 */
package app.table;

import app.lobby.connection.ConnectionState;

public class ConnectionStatus {
   /**
    * Private, so the static factories are the only way to build an instance.
    */
   private ConnectionStatus(ConnectionState s) {
      state = s;
   }

   public boolean isWaitingForClientResponse() {
      return state.equals(ConnectionState.WAITING_FOR_CLIENT_RESPONSE);
   }

   public boolean isDisposed() {
      return state.equals(ConnectionState.DISPOSED);
   }

   public boolean isConnected() {
      return state.equals(ConnectionState.CONNECTED);
   }

   public static ConnectionStatus waitingForClientResponse() {
      return new ConnectionStatus(
         ConnectionState.WAITING_FOR_CLIENT_RESPONSE);
   }

   public static ConnectionStatus disposed() {
      return new ConnectionStatus(ConnectionState.DISPOSED);
   }

   public static ConnectionStatus disconnected() {
      return new ConnectionStatus(ConnectionState.DISCONNECTED);
   }

   public static ConnectionStatus connected() {
      return new ConnectionStatus(ConnectionState.CONNECTED);
   }

   @Override
   public String toString() {
      return "ConnectionStatus = "+state.toString();
   }

   @Override
   public boolean equals(Object obj) {
      if (this==obj) {
         return true;
      }
      if (obj==null || getClass()!=obj.getClass()) {
         return false;
      }
      ConnectionStatus o = (ConnectionStatus)obj;
      return state.equals(o.state);
   }

   @Override
   public int hashCode() {
      return state.hashCode();
   }

   /**
    * Set only from a ConnectionState constant passed by one of the factories.
    */
   private ConnectionState state;
}
