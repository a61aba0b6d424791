/*
 * Acts on a link result by opening its target through the OpenHandler given at construction, or by
 * logging a warning when the result reports an error.
 */
package deeplink;

import app.address.OpenHandler;
import app.link.LinkResult;
import app.link.StatusCode;
import app.logging.Log;

import java.io.IOException;

public class ExternalLinkResponder implements LinkResponseListener {

	private OpenHandler externalApp;

	public ExternalLinkResponder(OpenHandler externalApp) {
		this.externalApp = externalApp;			
	}
	
	@Override
	public void handleResponse(LinkResult result) {
		try {		
			// Only GENERAL_ERROR is filtered out; any other status code still opens the target.
			if( result.getStatusCode() != StatusCode.GENERAL_ERROR)
				externalApp.open(result.getTarget());
			else 
				Log.getInstance().warn(this, "Link response with error " 
													+ result.getStatusCode() + " ignored");
		}  catch (IOException e) {
			Log.getInstance().error(this, "Failed to invoke external application for " 
													+ result.toString() );
			Log.getInstance().error(e);
		}	
	}

}
