package c.b.j.j.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK's traffic rule: b() starts one, a(list) makes it bypass those domains.
 */
public class b_3 {
    public final List<String> bypassDomains = new ArrayList<>();

    public static b_3 b() {
        return new b_3();
    }

    public b_3 a(List<String> domains) {
        bypassDomains.addAll(domains);
        return this;
    }
}
