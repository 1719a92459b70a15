package c.b.f.a.f;

import java.util.List;

/**
 * Stand-in for the VPN SDK's available locations: a() lists them.
 */
public class a_2 {
    public final List<g> locations;

    public a_2(List<g> locations) {
        this.locations = locations;
    }

    public List<g> a() {
        return locations;
    }
}
