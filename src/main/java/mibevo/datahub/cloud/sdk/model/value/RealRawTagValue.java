/*
 * One current value returned by Datastore.GetRealData: the tag's identity, the value as a string,
 * and a timestamp parsed from the server's text through JsTime.
 */
package mibevo.datahub.cloud.sdk.model.value;

import java.time.Instant;

import mibevo.datahub.cloud.sdk.util.JsTime;

public class RealRawTagValue {
    public String scadaId;
    public String deviceId;
    public String tagName;
    public String value;
    public Instant ts;

    /**
     * The no-argument form leaves ts null.
     */
    public RealRawTagValue() {
        this.scadaId = "";
        this.deviceId = "";
        this.tagName = "";
        this.value = "";
    }

    public RealRawTagValue(String scadaId, String deviceId, String tagName, String value, String ts) {
        this.scadaId = scadaId;
        this.deviceId = deviceId;
        this.tagName = tagName;
        this.value = value;

        // A null or empty ts skips parsing and leaves ts null, so callers must check for null
        // before using it.
        if (ts != null && !ts.isEmpty()) {
            this.ts = JsTime.strToInstant(ts);
        }
    }
}
