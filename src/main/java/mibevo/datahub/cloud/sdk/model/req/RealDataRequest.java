/*
 * Tag list for Datastore.GetRealData; Add appends to tags, which callers may also fill directly.
 */
package mibevo.datahub.cloud.sdk.model.req;

import java.util.ArrayList;

import mibevo.datahub.cloud.sdk.model.req.tag.Tag;

public class RealDataRequest {
    public ArrayList<Tag> tags;

    public RealDataRequest() {
        this.tags = new ArrayList<Tag>();
    }

    public void Add(Tag t) {
        this.tags.add(t);
    }
}
