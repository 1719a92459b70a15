package c.b.f.a.f;

import java.util.List;

/**
 * Stand-in for the VPN SDK's session credentials: n() lists the servers they connect to.
 */
public class d_2 {
    public final List<g> servers;

    public d_2(List<g> servers) {
        this.servers = servers;
    }

    public List<g> n() {
        return servers;
    }
}
