/*
 * Holds an access token, its type, expiry and scope as strings.
 */
package PelmeLix;

public class OxfordAccessToken {
	public String access_token;
	public String token_type;
	public String expires_in;
	public String scope;

}
