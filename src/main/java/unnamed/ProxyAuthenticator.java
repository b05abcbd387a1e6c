/*
 * Supplies one fixed username and password to java.net authentication, answering only proxy
 * challenges. The public fields are read on every request, so changes take effect on the next
 * challenge.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class ProxyAuthenticator extends Authenticator {
    public String username, password;

    public ProxyAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    // Only answers authentication requests coming from a proxy
    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        Authenticator.RequestorType proxyAuth =
                Authenticator.RequestorType.PROXY;
        // password must be non-null by this point, or toCharArray throws. Any non-proxy requestor
        // gets null.
        return getRequestorType() == proxyAuth ?
                new PasswordAuthentication(username, password.toCharArray())
                : null;
    }
}
