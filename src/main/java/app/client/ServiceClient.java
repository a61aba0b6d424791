/*
 * Per-service channel returned by GfpClient.getChannel. Each call pairs its arguments with this
 * service's id in a task and submits it to the executor it shares with GfpClient.
 */
package app.client;

import app.executor.SerialExecutor;
import com.melvanix.gfp.client.ChannelHandler;
import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.StreamHandler;
import com.melvanix.gfp.client.StringKey;
import logging.Logger2;
import logging.LoggerFactory;
import protocol.ProtocolClient;

import java.security.InvalidParameterException;

final class ServiceClient implements ChannelHandler {
    /**
     * Package-visible so the send tasks can read owner.serviceId and owner.client when they run.
     */
    final StringKey serviceId;
    final ProtocolClient client;
    private final SerialExecutor executor;
    private final Logger2 logger;	
    ServiceClient(final StringKey serviceId, final ProtocolClient client, final SerialExecutor executor) {
    	this.serviceId = serviceId;
    	this.client = client;
    	this.executor = executor;
        logger = LoggerFactory.getLogger(ServiceClient.class);
    }    
    
    public void onMessage(final byte[] bytes) {
		executor.submit(new SendBytesTask(this, bytes));
	}
    
	public void onMessageFrom(final Node to, final byte[] bytes) {
		// A null node is rejected here, before anything is queued, and is only logged; the bytes
		// themselves are not checked.
		if (to == null) {
        	logger.error("NodeId is null. Message will not be sent.", new InvalidParameterException("NodeId is null"));
            return;
        }
		executor.submit(new SendNodeBytesTask(this, to, bytes));
	}
	
	public void attachStream(final StreamHandler callback) {
		executor.submit(new SendNodeMessageTask(this, callback));
		
	}
}
