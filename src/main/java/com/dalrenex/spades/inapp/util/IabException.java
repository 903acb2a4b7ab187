package com.dalrenex.spades.inapp.util;

/**
 * An exception describing a failed operation in the in-app billing library.
 */
@SuppressWarnings("serial")
public class IabException extends Exception {
	IabResult mResult;

	public IabException(int response, String message) {
		this(new IabResult(response, message));
	}
	public IabException(int response, String message, Exception cause) {
		this(new IabResult(response, message), cause);
	}
	public IabException(IabResult r) {
		this(r, null);
	}
	/**
	 * Every constructor ends here, so the exception message is always the result's message, which
	 * already carries the response description.
	 */
	public IabException(IabResult r, Exception cause) {
		super(r.getMessage(), cause);
		mResult = r;
	}

	/** Returns the IabResult (and status code) that was involved in this error. */
	public IabResult getResult() { return mResult; }
}
