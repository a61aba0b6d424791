package app.gamecontainer;

import app.logging.Log;
import app.model.ContainerError;
import app.model.ServerCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Manages the associations between callbacks and requests for game container info.
 */
public class ContainerInfoManager implements ContainerInfoRequester
{
  /**
   * Shared with ContainerInfoRerequestTask, which logs through it.
   */
  static final Log LOG = Log.getInstance();
  
  final ServerCallback requester;
  /**
   * Container id (boxed Long) to a FIFO list of pending callbacks. Entries are created on first
   * lookup and only removed by clear().
   */
  private final Map callbacks = new HashMap();
  
  /** Single daemon timer thread shared by all retries. */
  private static final Timer RETRY_TIMER = new Timer( true );
  
  /**
   * Constructor.
   * @param requester the server callback object.  When a retry condition is detected,
   * this object is notified and asked to resend the server request that failed.
   */
  public ContainerInfoManager( ServerCallback requester )
  {
    this.requester = requester;
  }
  
  /**
   * Registers a callback to be invoked when additional game container info is received.
   */
  public void registerCallback( long gcId, ContainerInfoCallback callback )
  {
    // Asks the requester to send the request before the callback is queued. Each registration
    // triggers one request.
    requester.onTimeout( gcId );
    callbacksFor( gcId ).add( callback );
  }
  
  /** Forgets about all pending requests. Callbacks will no longer be invoked. */
  public void clear()
  {
    callbacks.clear();
  }
  
  /**
   * Handler for delivering fully populated container info.
   */
  public void deliverInfo( long gcId, byte[] data )
  {
    // Callbacks for the same container are answered in registration order. With none pending, the
    // data goes to a no-op callback after an error is logged.
    takeCallback( gcId ).onInfo( gcId, data );
  }

  /**
   * Removes and returns the oldest pending callback. Never returns null.
   */
  private ContainerInfoCallback takeCallback( long gcId )
  {
    List pending = callbacksFor( gcId );
    if ( pending.isEmpty() )
    {
      LOG.error( this, "Got unexpected additional info for GC " + gcId );
      return new NullContainerInfoCallback();
    }
    
    return (ContainerInfoCallback)pending.remove( 0 );
  }
  
  /**
   * Handler for connection status changes.  This is intended to process non-OK status codes.
   */
  public void onConnectionStatus( long gcId, ContainerError error )
  {
    // Only connect failures and timeouts schedule a retry, and only while some callback is still
    // waiting.
    if ( error == ContainerError.CONNECT_FAILED || error == ContainerError.TIMED_OUT )
    {
      if ( ! callbacksFor( gcId ).isEmpty() )
      {
        scheduleRerequest( gcId );
        return;
      }
    }
    
    // Runs for every status that does not retry. It drops the oldest pending callback without
    // invoking it, and logs an error if none was pending.
    takeCallback( gcId );
  }
  
  /**
   * Never returns null: a missing container gets an empty list stored for it.
   */
  private List callbacksFor( long gcId )
  {
    if ( ! callbacks.containsKey( gcId ) )
      callbacks.put( gcId, new ArrayList() );
    
    return (List)callbacks.get( gcId );
  }
  
  private void scheduleRerequest( long gcId )
  {
    // 6000 ms, so the retry is sent six seconds later.
    int delay = 6000;
    // All retries share one daemon Timer thread.
    RETRY_TIMER.schedule( new ContainerInfoRerequestTask( this, gcId ), delay );
    LOG.debug( this, String.format( "Re-requesting gameContainerInfo in %s ms", delay ) );
  }
}
