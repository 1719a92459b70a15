package c.b.f.a.f;

/**
 * Stand-in for the VPN SDK's traffic figures: a() bytes received, b() bytes sent.
 */
public class h_2 {
    public final long received;
    public final long sent;

    public h_2(long received, long sent) {
        this.received = received;
        this.sent = sent;
    }

    public long a() {
        return received;
    }

    public long b() {
        return sent;
    }
}
