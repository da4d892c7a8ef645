/*
 * Stand-in for Google Analytics' HitBuilders: a hit is a plain map of its fields.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            // The stub keys the hit type as "tipo", while the library's builders use Measurement
            // Protocol keys such as "&t".
            hit.put("tipo", "screenview");
            return hit;
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder setCategory(String categoria) {
            hit.put("categoria", categoria);
            return this;
        }

        public EventBuilder setAction(String accion) {
            hit.put("accion", accion);
            return this;
        }

        public Map<String, String> build() {
            hit.put("tipo", "event");
            return hit;
        }
    }
}
