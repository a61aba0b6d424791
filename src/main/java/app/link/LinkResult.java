package app.link;

import app.address.Address;

public class LinkResult {

	private final StatusCode statusCode;
	private final Address target;

	public static LinkResult generalError() {
		return new LinkResult(new Address(), StatusCode.GENERAL_ERROR);
	}
	
	public LinkResult(Address target, StatusCode statusCode) {
		this.target = target;
		this.statusCode = statusCode;
	}
	
	public Address getTarget() {
		return target;
	}
	
	public String getUrl() {
		return target.getContent();
	}
	
	public StatusCode getStatusCode() {
		return statusCode;
	}

	/**
	 * A successful link fetch has a status code of {@link StatusCode#SUCCESS}
	 * 
	 * @return True if the link server responded successfully. False otherwise.
	 */
	public boolean isSuccess() {
		return this.statusCode == StatusCode.SUCCESS;
	}
	
   @Override
   public String toString() {
      return  String.format("[statusCode=%s, url=%s]", this.statusCode, this.target);
   }
}
