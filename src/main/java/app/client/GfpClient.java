/*
 * Fronts a ProtocolClient with a SerialExecutor. Each request method wraps its arguments in a
 * small Runnable task and submits it. When the executor runs a task, the task calls the matching
 * ProtocolClient method through owner.client. The constructor installs the logger provider first,
 * then builds the ProtocolClient over a ConnectionManager that shares the same executor.
 * getChannel hands out ServiceClient channels that submit to that executor as well.
 */
package app.client;

import app.connection.ConnectionFactory;
import app.connection.ConnectionManager;
import app.delayed.api.DelayedScheduler;
import app.executor.SerialExecutor;
import com.melvanix.gfp.client.ChannelHandler;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClientListener;
import com.melvanix.gfp.client.ResponseHandler;
import com.melvanix.gfp.client.StringKey;
import logging.Logger2;
import logging.LoggerFactory;
import logging.LoggerProvider;
import protocol.ProtocolClient;
import protocol.ProtocolClientFactory;

import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of GFP communication protocol.
 */
public class GfpClient implements com.melvanix.gfp.client.GfpClient {
    private final Logger2 logger;
    private final SerialExecutor executor;	
	/**
	 * Package-visible so the task classes can call it as owner.client when they run.
	 */
	final ProtocolClient client;
    
	public GfpClient(final ConnectionFactory connectionFactory, final InetSocketAddress endPoint, final SerialExecutor executor, final DelayedScheduler scheduler, final LoggerProvider provider) {
    	this(connectionFactory, endPoint, executor, scheduler, provider, -1L);
    }
    
    public GfpClient(final ConnectionFactory connectionFactory, final InetSocketAddress endPoint, final SerialExecutor executor, final DelayedScheduler scheduler, final LoggerProvider provider, final long timeoutAfter) {
    	// Installed before getLogger on the next line so that the logger is obtained from this
    	// provider.
    	LoggerFactory.setProvider(provider);
    	logger = LoggerFactory.getLogger(ServiceClient.class);
    	// The ConnectionManager gets the same executor, so its connection events go to the queue
    	// that also carries these requests.
    	client = ProtocolClientFactory.create(new ConnectionManager(executor, connectionFactory), endPoint, executor, scheduler, timeoutAfter);
		this.executor = executor;        
    }
	
    public ChannelHandler getChannel(final StringKey serviceId){
        // A null serviceId is only logged; a ServiceClient is still built and returned.
        if (null == serviceId) {
            logger.error("Requesting to create a service with null serviceId. This service will be unusable.");
        }        
    	return new ServiceClient(serviceId, client, executor);
    }

	/** Sends LOGIN request to a server. */
    public void connect(final String accessToken, final String clientCode, final String clientBuild, final int port, final Map accountPairs, final GfpClientListener listener) {
    	// client code and build are sent along with the account pairs
    	final Map pairs = accountPairs == null ? new HashMap() : accountPairs;
    	// A map passed in is changed in place, so the caller sees these entries; a null map is
    	// replaced by a fresh HashMap.
    	pairs.put("client_code", clientCode);
    	pairs.put("client_build", clientBuild);
    	// The access token fills RequestTask's path field and the port fills its version field;
    	// both reach login in that order.
    	executor.submit(new RequestTask(this, accessToken, port, pairs, listener));
    }
    
    /** Sends LOGIN request to a server. */
    public void connectWithToken(final String clientCode, final String accessToken, final String machineId, final String clientBuild, final int port, final Map accountPairs, final GfpClientListener listener) {
    	final Map pairs = accountPairs == null ? new HashMap() : accountPairs;
    	// Unlike connect, only client_build is added here; the client code goes to
    	// SendWithBuildTask as its own argument.
    	pairs.put("client_build", clientBuild);
    	executor.submit(new SendWithBuildTask(this, clientCode, accessToken, machineId, port, pairs, listener));
    }
    
    /** Sends RECONNECT request to a server */
    public void reconnect(final String privateToken, final String clientCode, final String clientBuild, final int port, final Map accountPairs, final GfpClientListener listener) {
    	final Map pairs = accountPairs == null ? new HashMap() : accountPairs;
    	pairs.put("client_build", clientBuild);
    	pairs.put("client_code", clientCode);
    	// The private token is stored in PostRequestTask's host field and reaches reconnect as its
    	// first argument.
    	executor.submit(new PostRequestTask(this, privateToken, port, pairs, listener));
    }
    /** Use to disconnect a client from a server. */
    public void disconnect(final DisconnectReason reason) {
    	executor.submit(new MessageSendTask(this, reason));
    }

    /** Sends REQUEST to a server. */
    public void sendRequest(final int port, final String clientVersion, final String extension, final Map messageParameters, final ResponseHandler responseHandler) {
    	// The map is held by reference, not copied, so changes made before the task runs are seen.
    	executor.submit(new DataRequestTask(this, port, clientVersion, extension, messageParameters, responseHandler));
    }
    
    public void sendRequestWithData(final int port, final String clientVersion, final String extension, final Map accountPairs, final byte[] request, final ResponseHandler responseHandler) {
    	executor.submit(new DataBodyRequestTask(this, port, clientVersion, extension, accountPairs, request, responseHandler));
    }
    
	/** Sends the supported protocols to a server. */
	public void addProtocols(final Collection batch) {
		// The collection is not copied here, so changes made before the task runs are seen by
		// addProtocols.
		executor.submit(new BatchSendTask(this, batch));
		
	}
}
