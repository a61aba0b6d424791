package app.http2;

/**
 * A request whose class name selects its HTTP service descriptor.
 */
public interface ServiceRequest
{
  /**
   * Returns the parameter values for this service request, in the order of the service's keys.
   */
  String[] getParameterNames();  
}
