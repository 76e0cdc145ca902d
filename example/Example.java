/*
 * Reads a server address, a time range and tags from the command-line arguments, asks the
 * Datastore for each tag's latest value and then for its raw history over that range, and prints
 * both. One loop puts every tag into both requests, so the two queries cover the same tags. The
 * Datastore is shut down in the finally block even when a call throws.
 */
import mibevo.datahub.cloud.sdk.Datastore;
import mibevo.datahub.cloud.sdk.model.DatastoreOptions;
import mibevo.datahub.cloud.sdk.model.req.HistRawDataRequest;
import mibevo.datahub.cloud.sdk.model.req.RealDataRequest;
import mibevo.datahub.cloud.sdk.model.req.tag.Tag;
import mibevo.datahub.cloud.sdk.model.value.HistRawTagValue;
import mibevo.datahub.cloud.sdk.model.value.RealRawTagValue;
import mibevo.datahub.cloud.sdk.util.JsTime;

/**
 * Runs both jobs: Example host:port startTs endTs scadaId/deviceId/tagName...
 */
public class Example {
    public static void main(String[] args) throws InterruptedException {
        DatastoreOptions options = new DatastoreOptions();
        options.url = args[0];
        Datastore datastore = new Datastore(options);

        RealDataRequest realReq = new RealDataRequest();
        HistRawDataRequest histReq = new HistRawDataRequest();
        // Both times must be ISO-8601 text with a Z or an offset, such as 2020-01-01T00:00:00Z;
        // other text throws DateTimeParseException before any request is sent.
        histReq.startTs = JsTime.strToInstant(args[1]);
        histReq.endTs = JsTime.strToInstant(args[2]);
        for (int i = 3; i < args.length; i++) {
            // An argument such as s1/d1/temp splits into three parts; fewer than three parts
            // throws ArrayIndexOutOfBoundsException, and parts past the third are ignored.
            String[] parts = args[i].split("/");
            Tag tag = new Tag();
            tag.scadaId = parts[0];
            tag.deviceId = parts[1];
            tag.tagName = parts[2];
            realReq.Add(tag);
            histReq.tags.add(tag);
        }

        try {
            for (RealRawTagValue v : datastore.GetRealData(realReq)) {
                // The test shows that ts can be null for a value that has no time, so such a line
                // prints "at null".
                System.out.println(v.scadaId + "/" + v.deviceId + "/" + v.tagName + " = " + v.value + " at " + v.ts);
            }
            for (HistRawTagValue h : datastore.GetHistRawData(histReq)) {
                System.out.println(h.scadaId + "/" + h.deviceId + "/" + h.tagName + ": " + h.count + " samples");
                for (HistRawTagValue.Value v : h.values) {
                    System.out.println("    " + v.value + " at " + v.ts);
                }
            }
        } finally {
            datastore.shutdown();
        }
    }
}
