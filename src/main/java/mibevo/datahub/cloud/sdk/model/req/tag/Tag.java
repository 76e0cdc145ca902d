/*
 * Identifies one tag by scadaId, deviceId and tagName, each defaulting to an empty string.
 */
package mibevo.datahub.cloud.sdk.model.req.tag;

public class Tag {
    public String scadaId;
    public String deviceId;
    public String tagName;

    public Tag() {
        this.scadaId = "";
        this.deviceId = "";
        this.tagName = "";
    }
}
