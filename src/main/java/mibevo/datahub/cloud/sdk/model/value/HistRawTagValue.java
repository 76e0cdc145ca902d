/*
 * Result type of Datastore.GetHistRawData: one instance per tag carries its identity, the count
 * reported by the server and a list of Value entries, each a raw string value with an optional
 * Instant timestamp. Timestamps arrive as text and are parsed through JsTime when a Value is
 * built.
 */
package mibevo.datahub.cloud.sdk.model.value;

import java.time.Instant;
import java.util.ArrayList;

import mibevo.datahub.cloud.sdk.util.JsTime;

public class HistRawTagValue {
    public String scadaId;
    public String deviceId;
    public String tagName;
    public int count;
    public ArrayList<Value> values;

    public HistRawTagValue() {
        this.scadaId = "";
        this.deviceId = "";
        this.tagName = "";
        this.count = 0;
        this.values = new ArrayList<Value>();
    }

    public HistRawTagValue(String scadaId, String deviceId, String tagName, int count, ArrayList<Value> values) {
        this.scadaId = scadaId;
        this.deviceId = deviceId;
        this.tagName = tagName;
        this.count = count;
        // The list is stored by reference, so later changes to the caller's list show up here.
        this.values = values;
    }

    public static class Value {
        public String value;
        public Instant ts;

        public Value() {
            this.value = "";
        }

        public Value(String value, String ts) {
            this.value = value;

            // A null or empty ts leaves this.ts null, so JsTime is only asked to parse non-empty
            // text and readers must check ts for null.
            if (ts != null && !ts.isEmpty()) {
                this.ts = JsTime.strToInstant(ts);
            }
        }
    }
}
