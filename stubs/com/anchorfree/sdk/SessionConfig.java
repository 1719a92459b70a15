package com.anchorfree.sdk;

import c.b.j.j.b_2.b_3;

import java.util.List;

/**
 * Stand-in for the VPN SDK's session config, made by its builder a_2: b reason, c transports,
 * e location, d transport, a(rule) traffic rule, a() build.
 */
public class SessionConfig {
    public String reason;
    public List<String> transports;
    public String location;
    public String transport;
    public b_3 rule;

    public static class a_2 {
        public final SessionConfig config = new SessionConfig();

        public a_2 b(String reason) {
            config.reason = reason;
            return this;
        }

        public a_2 c(List<String> transports) {
            config.transports = transports;
            return this;
        }

        public a_2 e(String location) {
            config.location = location;
            return this;
        }

        public a_2 d(String transport) {
            config.transport = transport;
            return this;
        }

        public a_2 a(b_3 rule) {
            config.rule = rule;
            return this;
        }

        public SessionConfig a() {
            return config;
        }
    }
}
