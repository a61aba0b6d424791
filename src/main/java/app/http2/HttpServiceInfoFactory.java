/*
 * Looks up the descriptor registered under a request's exact runtime class name and builds its
 * request info. Unknown classes throw, including unregistered subclasses of registered ones.
 */
package app.http2;

import java.util.Map;

public class HttpServiceInfoFactory
{
  private Map descriptors;
  
  HttpServiceInfoFactory(Map descriptors)
  {
    setDescriptors(descriptors);
  }

  void setDescriptors( Map descriptors )
  {
    this.descriptors = descriptors;
  }

  public HttpServiceInfo buildServiceInfo(ServiceRequest request)
  {    
    String key = request.getClass().getName();
    HttpServiceDescriptor descriptor = 
        (HttpServiceDescriptor)descriptors.get(key);
    
    if(descriptor == null)
      throw new RuntimeException("Unknown HTTP Service." );
    
    // The request supplies the values, ordered like the descriptor's keys.
    return descriptor.buildRequest(request.getParameterNames());     
  }
}
