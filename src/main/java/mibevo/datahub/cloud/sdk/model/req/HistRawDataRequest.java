/*
 * Parameters for Datastore.GetHistRawData; startTs and endTs start null and must be set by
 * callers, while count defaults to 10000.
 */
package mibevo.datahub.cloud.sdk.model.req;

import java.time.Instant;
import java.util.ArrayList;

import mibevo.datahub.cloud.sdk.model.req.tag.Tag;

public class HistRawDataRequest {
    public ArrayList<Tag> tags;
    public Instant startTs;
    public Instant endTs;
    public int count;

    public HistRawDataRequest() {
        this.tags = new ArrayList<Tag>();
        this.count = 10000;
    }
}
