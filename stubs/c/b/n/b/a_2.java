package c.b.n.b;

import c.b.f.a.f.d_2;

/**
 * Stand-in for the VPN SDK's credentials helper: b() is the country they connect to.
 */
public class a_2 {
    public static String b(d_2 credentials) {
        return credentials.n().isEmpty() ? "" : credentials.n().get(0).a();
    }
}
