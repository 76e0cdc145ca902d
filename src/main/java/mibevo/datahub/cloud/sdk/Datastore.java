/*
 * Client for a remote data service reached over gRPC: the constructor opens one plaintext channel
 * to the configured target and wraps it in a blocking stub that both query methods share.
 * GetRealData and GetHistRawData each turn the SDK's plain request objects into protobuf messages,
 * make a server-streaming call, and drain every streamed reply into one flat list of SDK value
 * objects. A failed call surfaces as StatusRuntimeException, which is logged and rethrown. Callers
 * invoke shutdown when done, after which the shared channel accepts no new calls.
 */
package mibevo.datahub.cloud.sdk;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.StatusRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import mibevo.datahub.cloud.sdk.model.DatastoreOptions;
import mibevo.datahub.cloud.sdk.model.req.HistRawDataRequest;
import mibevo.datahub.cloud.sdk.model.req.RealDataRequest;
import mibevo.datahub.cloud.sdk.model.req.tag.Tag;
import mibevo.datahub.cloud.sdk.model.value.HistRawTagValue;
import mibevo.datahub.cloud.sdk.model.value.RealRawTagValue;
import mibevo.datahub.cloud.sdk.protogen.DataServiceGrpc;
import mibevo.datahub.cloud.sdk.protogen.HistDataReply;
import mibevo.datahub.cloud.sdk.protogen.HistDataRequest;
import mibevo.datahub.cloud.sdk.protogen.RealDataReply;
import mibevo.datahub.cloud.sdk.protogen.TagInfo;

public class Datastore {
    private static final Logger logger = Logger.getLogger(Datastore.class.getName());

    /**
     * One channel per Datastore instance; it is created in the constructor and closed only by
     * shutdown, and every call made through blockingStub runs over it.
     */
    private final ManagedChannel channel;
    private final DataServiceGrpc.DataServiceBlockingStub blockingStub;

    public Datastore(DatastoreOptions options) {
        // usePlaintext sends traffic without TLS; options.url is used as a gRPC target string such
        // as host:port, which defaults to the loopback address set in DatastoreOptions.
        this.channel = ManagedChannelBuilder.forTarget(options.url)
                .usePlaintext()
                .build();

        this.blockingStub = DataServiceGrpc.newBlockingStub(this.channel);
    }

    /**
     * Starts an orderly shutdown that lets in-flight calls finish, then blocks for at most 5
     * seconds; the method returns after that wait even if calls are still running, and an
     * interrupt during the wait propagates as InterruptedException.
     */
    public void shutdown() throws InterruptedException {
        this.channel.shutdown().awaitTermination(5, TimeUnit.SECONDS);
    }

    /**
     * Fetches current values for the requested tags; the result holds one RealRawTagValue per data
     * entry across all streamed replies, in arrival order, and is empty if the server sends no
     * entries.
     */
    public ArrayList<RealRawTagValue> GetRealData(RealDataRequest req) {
        mibevo.datahub.cloud.sdk.protogen.RealDataRequest.Builder builder = mibevo.datahub.cloud.sdk.protogen.RealDataRequest.newBuilder();

        // Each Tag becomes one TagInfo, and an empty tag list still sends a request with no tags;
        // protobuf string setters reject null, so a Tag field set to null throws
        // NullPointerException here before any call is made.
        for (Tag tag : req.tags) {
            TagInfo t = TagInfo.newBuilder()
                    .setScadaId(tag.scadaId)
                    .setDeviceId(tag.deviceId)
                    .setTagName(tag.tagName)
                    .build();
            builder.addTags(t);
        }

        mibevo.datahub.cloud.sdk.protogen.RealDataRequest request = builder.build();

        ArrayList<RealRawTagValue> tagVal = new ArrayList<RealRawTagValue>();

        try {
            // The blocking stub returns a lazy iterator, so replies are pulled by hasNext and next
            // and a failure can be thrown mid-loop after some values were already collected.
            Iterator<RealDataReply> response = this.blockingStub.getRealData(request);
            while (response.hasNext()) {
                RealDataReply data = response.next();
                // One reply may carry several data entries; all of them are flattened into tagVal.
                for (int t = 0; t < data.getDatasCount(); t++) {
                    String scadaId = data.getDatas(t).getScadaId();
                    String deviceId = data.getDatas(t).getDeviceId();
                    String tagName = data.getDatas(t).getTagName();
                    String value = data.getDatas(t).getValue();
                    String ts = data.getDatas(t).getTs();
                    // An empty ts string leaves the value's ts null instead of being parsed.
                    tagVal.add(new RealRawTagValue(scadaId, deviceId, tagName, value, ts));
                }
            }
        } catch (StatusRuntimeException e) {
            // Logging and then rethrowing leaves recovery to the caller; any values already
            // gathered are dropped with the local list.
            logger.log(Level.WARNING, "RPC failed: {0}", e.getStatus());
            throw e;
        }
        return tagVal;
    }

    /**
     * Fetches raw historical values between req.startTs and req.endTs, returning one
     * HistRawTagValue per streamed data entry, each with its own list of timestamped values.
     */
    public  ArrayList<HistRawTagValue> GetHistRawData(HistRawDataRequest req) {
        HistDataRequest.Builder builder = HistDataRequest.newBuilder();

        // The limit comes from req.count, which HistRawDataRequest sets to 10000 unless the caller
        // changes it.
        builder.setLimit(req.count);
        // Instant.toString gives ISO-8601 UTC text ending in Z; startTs and endTs are not set by
        // the request constructor, so leaving either null throws NullPointerException here before
        // any RPC.
        builder.setStartTs(req.startTs.toString());
        builder.setEndTs(req.endTs.toString());

        for (Tag tag : req.tags) {
            TagInfo t = TagInfo.newBuilder()
                    .setScadaId(tag.scadaId)
                    .setDeviceId(tag.deviceId)
                    .setTagName(tag.tagName)
                    .build();
            builder.addTags(t);
        }

        HistDataRequest request = builder.build();

        ArrayList<HistRawTagValue> tagVal = new ArrayList<HistRawTagValue>();

        try {
            Iterator<HistDataReply> response = this.blockingStub.getHistRawData(request);
            while (response.hasNext()) {
                HistDataReply data = response.next();
                for (int t = 0; t < data.getDatasCount(); t++) {
                    String scadaId = data.getDatas(t).getScadaId();
                    String deviceId = data.getDatas(t).getDeviceId();
                    String tagName = data.getDatas(t).getTagName();

                    // count is copied as the server sends it and is not recomputed from the number
                    // of values collected below.
                    int count = data.getDatas(t).getCount();
                    ArrayList<HistRawTagValue.Value> values = new ArrayList<HistRawTagValue.Value>();

                    // Each inner value becomes a HistRawTagValue.Value, keeping the server's
                    // order.
                    for (int v = 0; v < data.getDatas(t).getValuesCount(); v++) {
                        String value = data.getDatas(t).getValues(v).getValue();
                        String ts = data.getDatas(t).getValues(v).getTs();
                        values.add(new HistRawTagValue.Value(value, ts));
                    }
                    tagVal.add(new HistRawTagValue(scadaId, deviceId, tagName, count, values));
                }
            }
        } catch (StatusRuntimeException e) {
            logger.log(Level.WARNING, "RPC failed: {0}", e.getStatus());
            throw e;
        }

        return tagVal;
    }
}
