package c.b.n.d;

/**
 * Stand-in for the VPN SDK's exception.
 */
public class r extends Exception {
    public r(String message) {
        super(message);
    }
}
