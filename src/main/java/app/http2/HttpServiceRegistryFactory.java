/*
 * Registers four service descriptors, keyed by message class name, and wraps them in an
 * HttpServiceInfoFactory. Three are POST services with a form body and no extra headers, each
 * taking a single version value. The balance service is a GET whose two keys go into the url
 * query.
 */
package app.http2;

import message2.AltProtocolVersionMessage;
import message2.ProtocolV1Message;
import message2.ProtocolVersionMessage;
import message2.QueryXmlMessage;

import java.util.HashMap;
import java.util.Map;

public class HttpServiceRegistryFactory
{
  static final String[] tournamentKeys = new String[] {"version"};
  static final String[] ticketsKeys = new String[] {"version"};
  static final String[] waitingListKeys = new String[] {"version"};
  static final String[] balanceKeys = new String[] {"FUNCTION", "FORMAT"};
  static final String[] balanceWithUnitKeys = new String[] {"FUNCTION", "FORMAT", "MONETARY_UNIT"};  
  
  /**
   * The same map is handed to each factory built, so calling buildServiceRegistry again overwrites
   * the same four keys with equal descriptors.
   */
  private Map descriptors;  
  
  public HttpServiceRegistryFactory()
  {
    descriptors = new HashMap();
  }
  
  public HttpServiceInfoFactory buildServiceRegistry()
  {   
    HttpServiceDescriptor descriptor = tournamentDescriptor();
    // Keys come from getName, which matches the lookup in HttpServiceInfoFactory by the request's
    // runtime class name.
    descriptors.put(ProtocolVersionMessage.class.getName(), descriptor);
    
    descriptor = ticketsDescriptor();
    descriptors.put(AltProtocolVersionMessage.class.getName(), descriptor);    

    descriptor = waitingListDescriptor();
    descriptors.put(ProtocolV1Message.class.getName(), descriptor);    
    
    descriptor = balanceDescriptor();
    descriptors.put(QueryXmlMessage.class.getName(), descriptor);    
          
    return new HttpServiceInfoFactory( descriptors );    
  }
    
  //----------------------------------  Service Descriptor Methods ----------------------------------
  private HttpServiceDescriptor tournamentDescriptor()
  {
    return HttpServiceDescriptor.newPostService( "/scheduled/tournament", "pfs-tournament",
                                             tournamentKeys, true, false );
  }

  private HttpServiceDescriptor ticketsDescriptor()
  {
    return HttpServiceDescriptor.newPostService( "/scheduled/tickets", "pfs-tickets",
                                                 ticketsKeys, true, false );  
  }
  
  private HttpServiceDescriptor waitingListDescriptor()
  {
    return HttpServiceDescriptor.newPostService( "/ixdebex/waitinglist", "pfs-waitinglist",
                                                 waitingListKeys, true, false );  
  }  
  
  private HttpServiceDescriptor balanceDescriptor()
  {
    // GET descriptors put the values into the path's query, so a request here needs exactly two
    // values, FUNCTION then FORMAT.
    return HttpServiceDescriptor.newGetService( "/account/querybalance", "pfs-balance",
                                                 balanceKeys );
  }
  
}
