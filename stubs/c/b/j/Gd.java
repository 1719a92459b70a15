package c.b.j;

import c.b.f.a.f.d_2;

/**
 * Stand-in for the VPN SDK's session status: e() is the running session's credentials.
 */
public class Gd {
    public final d_2 credentials;

    public Gd(d_2 credentials) {
        this.credentials = credentials;
    }

    public d_2 e() {
        return credentials;
    }
}
