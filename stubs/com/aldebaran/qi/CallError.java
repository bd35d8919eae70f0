/* Stand-in for the NAO robot and its qi SDK (not served by any registry): it prints each command it receives with its arguments. */
package com.aldebaran.qi;

public class CallError extends Exception {

	public CallError(String message) {
		super(message);
	}
}
