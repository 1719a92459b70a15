package c.b.f.a.f;

/**
 * Stand-in for the VPN SDK's server: a() is its country code.
 */
public class g {
    public final String country;

    public g(String country) {
        this.country = country;
    }

    public String a() {
        return country;
    }
}
