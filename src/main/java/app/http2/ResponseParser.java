/*
 * Turns an HTTP reply into a message according to the tag's request key. On success, keys 1 to 3
 * wrap the body in a list or entries message, and key 4 goes through the balance parser. On
 * failure, keys 1 and 3 map to shutdown, 2 to logout and 4 to an empty payload. Any other key
 * yields a DefaultMessage.
 */
package app.http2;

import app.http.HttpRequestTag;
import app.http.HttpResponseCode;
import app.logging.Log;
import message2.AmountListMessage;
import message2.BalanceResponseParser;
import message2.ChannelListMessage;
import message2.EntriesMessage;
import message2.LogoutMessage;
import message2.ObjectPayloadMessage;
import message2.ShutdownMessage;
import messaging.DefaultMessage;
import messaging.Message2;

public class ResponseParser
{
  /**
   * Created once in the constructor and reused for every balance reply.
   */
  BalanceResponseParser responseBuilder;
  
  public ResponseParser()
  {
    responseBuilder = new BalanceResponseParser();
  }
  
   /**
   * Handler for valid http responses.
   */
  public Message2 parseSuccess(HttpRequestTag tag, String responseData)
  {
    switch(tag.getRequestKey())
    {
      case 1:
      {
        return parseTournamentData(responseData);
      }

      case 2:
      {
        return parseTicketData(responseData);
      }

      case 3:
      {
        return parseWaitingListData(responseData);
      }
      case 4:
      {
        Log.getInstance().debug(this, "Received successful response for Account Balance Query. responseData: " + responseData);
        return parseBalanceData(responseData);
      }

      default:
      {
        Log.getInstance().debug(this, "Unhandled HTTPRequest (Success):" + tag.getRequestKey());
        // Unknown keys are logged and answered with a DefaultMessage rather than an exception.
        return new DefaultMessage();
      }
    }
  }

  /**
   * Handler for HTTP failure calls.
   */
  public Message2 parseFailure(HttpRequestTag tag, HttpResponseCode responseCode)
  {
    int requestKey = tag.getRequestKey();
    Log.getInstance().error(this, "HTTP request failed with requestKey: " + requestKey + ", response code: "+responseCode);
    switch(requestKey)
    {
      // Keys 1 and 3 fall through to the same shutdown message.
      case 1:
      case 3:
      {
        return new ShutdownMessage();
      }
      case 2:
      {
        return new LogoutMessage();
      }
      case 4:
      {
        Log.getInstance().debug(this, "Received error response for Account Balance Query. responseCode: "+responseCode.getValue());
        // Key 4 logs the numeric code and returns a payload message built with no data.
        return new ObjectPayloadMessage();
      }
      default:
      {
        Log.getInstance().error(this, "Unhandled Failed HTTPRequest, requestKey:"+requestKey+", responseCode: "+responseCode.getValue());
        return new DefaultMessage();
      }
    }
  }

  //----------------------------------  Response Message Helper Methods ----------------------------------

  private Message2 parseTournamentData(String responseData)
  {
    return new ChannelListMessage(responseData);
  }

  private Message2 parseTicketData(String responseData)
  {
    return new EntriesMessage(responseData);
  }

  private Message2 parseWaitingListData(String responseData)
  {
    return new AmountListMessage(responseData);
  }

  private Message2 parseBalanceData(String responseData)
  {
    // The whole body string goes to BalanceResponseParser, which builds the message.
    return responseBuilder.parseBalance(responseData);  
  }
  
}
