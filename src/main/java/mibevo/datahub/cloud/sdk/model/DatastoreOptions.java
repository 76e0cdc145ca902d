/*
 * Connection settings for Datastore; url defaults to loopback port 50051.
 */
package mibevo.datahub.cloud.sdk.model;

public class DatastoreOptions {
    public String url;
    public String accessToken;

    public DatastoreOptions() {
        this.url = "127.0.0.1:50051";
        this.accessToken = "";
    }
}
