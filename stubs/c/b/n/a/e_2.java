package c.b.n.a;

import c.b.n.d.r;

/**
 * Stand-in for the VPN SDK's completion callback: complete() on success, a(r) on failure.
 */
public interface e_2 {
    void complete();

    void a(r error);
}
