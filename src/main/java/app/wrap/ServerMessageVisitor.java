/*
 * Visitor over twenty server-side message types, one visit overload each, mixing requests,
 * responses and notifications. Java picks the overload from the argument's static type, so a
 * message passed as a supertype will not reach these methods. Adding a message type means adding
 * an overload here and implementing it in every visitor.
 */
package app.wrap;

import poker.model.AmountRange;
import poker.model.BuyInLimitsRequest;
import poker.model.BuyInOptionsRequest;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;
import poker.model.ClientMessage;
import poker.model.LeavePoolResponse;
import poker.model.PoolInfoMessage;
import poker.model.PoolRangeRequest;
import poker.model.PoolUpdateMessage;
import poker.model.SeatRequest;
import poker.model.ServerTimeMessage;
import poker.model.SessionMessage;
import poker.model.SitInResponse;
import poker.model.SitOutRequest;
import poker.model.SitOutResult;
import poker.model.TableConfigMessage;
import poker.model.TimeoutMessage;
import poker.model.TopUpOptionsResponse;
import poker.model.TopUpResponse;

public interface ServerMessageVisitor {
  void visit(PoolRangeRequest message);
  void visit(AmountRange message);
  void visit(BuyInOptionsResponse message);
  void visit(BuyInResponse message);
  void visit(SessionMessage message);
  void visit(LeavePoolResponse message);
  void visit(TimeoutMessage message);
  void visit(PoolInfoMessage message);
  void visit(PoolUpdateMessage message);
  void visit(ServerTimeMessage message);
  void visit(TableConfigMessage message);
  void visit(ClientMessage message);
  void visit(SeatRequest message);
  void visit(SitInResponse message);
  void visit(SitOutRequest message);
  void visit(SitOutResult message);
  void visit(BuyInLimitsRequest message);
  void visit(BuyInOptionsRequest message);
  void visit(TopUpOptionsResponse message);
  void visit(TopUpResponse message);
}
