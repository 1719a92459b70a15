package c.b.j;

import android.os.Handler;
import android.os.Looper;

import c.b.f.a.f.a_2;
import c.b.f.a.f.d_2;
import c.b.f.a.f.g;
import c.b.f.a.f.h_2;
import c.b.f.a.f.j;
import c.b.n.a.c_2;
import c.b.n.a.e_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.anchorfree.sdk.SessionConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the VPN SDK's entry point, kept in memory: no tunnel is made. b() is the instance
 * and d() its VPN part; e login, f logged-in check, g locations; a(config) start, a(reason) stop;
 * static a state, b session status (fails unless connected), c traffic figures.
 */
public class Nd {
    public static final List<String> LOCATIONS = Arrays.asList("US", "DE", "NL", "GB", "JP");

    private static Nd instance = new Nd();

    public db state = db.IDLE;
    public boolean signedIn;
    public String location = "";
    public long received;
    public long sent;

    public static Nd b() {
        return instance;
    }

    public Nd d() {
        return this;
    }

    public void e(c_2<j> callback) {
        signedIn = true;
        callback.a(new j());
    }

    public void f(c_2<Boolean> callback) {
        callback.a(signedIn);
    }

    public void g(c_2<a_2> callback) {
        List<g> locations = new ArrayList<>();
        for (String country : LOCATIONS) {
            locations.add(new g(country));
        }
        callback.a(new a_2(locations));
    }

    /** Starts a session at the config's location; CONNECTED is posted to the main looper. */
    public void a(SessionConfig config, final e_2 listener) {
        String wanted = config.location == null || config.location.isEmpty() ? LOCATIONS.get(0) : config.location;
        if (!signedIn) {
            listener.a(new r("Not signed in"));
            return;
        }
        if (!LOCATIONS.contains(wanted)) {
            listener.a(new r("Unknown location: " + wanted));
            return;
        }
        location = wanted;
        received = 0;
        sent = 0;
        state = db.CONNECTING_VPN;
        new Handler(Looper.getMainLooper()).post(() -> {
            state = db.CONNECTED;
            listener.complete();
        });
    }

    public void a(String reason, e_2 listener) {
        state = db.IDLE;
        location = "";
        listener.complete();
    }

    public static void a(c_2<db> callback) {
        callback.a(instance.state);
    }

    public static void b(c_2<Gd> callback) {
        if (instance.state != db.CONNECTED) {
            callback.a(new r("Not connected"));
            return;
        }
        List<g> servers = new ArrayList<>();
        servers.add(new g(instance.location));
        callback.a(new Gd(new d_2(servers)));
    }

    public static void c(c_2<h_2> callback) {
        callback.a(new h_2(instance.received, instance.sent));
    }
}
