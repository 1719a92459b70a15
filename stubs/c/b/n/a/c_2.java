package c.b.n.a;

import c.b.n.d.r;

/**
 * Stand-in for the VPN SDK's result callback: a(T) on success, a(r) on failure.
 */
public interface c_2<T> {
    void a(T result);

    void a(r error);
}
