package c.b.f.a.f;

/**
 * Stand-in for the VPN SDK's signed-in user, the result of a login.
 */
public class j {
}
