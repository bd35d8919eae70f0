/* Stand-in for the NAO robot and its qi SDK (not served by any registry): it prints each command it receives with its arguments. */
package com.aldebaran.qi;

public class Application {

	private final String url;
	private final Session session = new Session();

	public Application(String[] args, String url) {
		this.url = url;
	}

	public void start() {
		System.out.println("qi: connected to " + url);
	}

	public Session session() {
		return session;
	}
}
