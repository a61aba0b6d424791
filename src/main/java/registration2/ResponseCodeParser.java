/*
 * Extracts the numeric code from a service response body of the form RESPONSE_CODE=number, so
 * RESPONSE_CODE=104 gives 104.
 */
package registration2;

import app.http.HttpServiceResponse;

public class ResponseCodeParser {
  public int parseResponseCode(HttpServiceResponse serviceResponse) {
    return parseResponseCodeText(serviceResponse.getBody());
  }

  public int parseResponseCodeText(String rawText) {
    // -1 is returned for any other shape, such as a second '=' sign, a different key, or a value
    // that is not a number.
    int result = -1;
    String[] tokens = rawText.split("=");
    if (tokens.length == 2 && tokens[0].equals("RESPONSE_CODE")) {
      try {
        result = Integer.parseInt(tokens[1]);
      }
      catch (NumberFormatException e) {
        // not a number: keep -1
      }
    }
    return result;
  }
}
