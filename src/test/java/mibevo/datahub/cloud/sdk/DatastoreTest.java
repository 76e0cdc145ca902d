/*
 * Before each test, a gRPC server is started on a free port, serving the tags.csv resource, and a
 * Datastore is connected to it; after each test, both are closed. The tests check three things:
 * real-data replies drop tags that have no samples and follow the order of the request; history
 * replies keep to the time range, come in time order and are cut to the count; a call to a port
 * where nothing listens fails with UNAVAILABLE.
 */
package mibevo.datahub.cloud.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import datahub.DataServer;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;

import mibevo.datahub.cloud.sdk.model.DatastoreOptions;
import mibevo.datahub.cloud.sdk.model.req.HistRawDataRequest;
import mibevo.datahub.cloud.sdk.model.req.RealDataRequest;
import mibevo.datahub.cloud.sdk.model.req.tag.Tag;
import mibevo.datahub.cloud.sdk.model.value.HistRawTagValue;
import mibevo.datahub.cloud.sdk.model.value.RealRawTagValue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Both jobs through Datastore against the stand-in server, serving src/test/resources/tags.csv.
 */
public class DatastoreTest {
    private Server server;
    private Datastore datastore;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, and getPort on the next line reads back the
        // port it actually bound.
        this.server = DataServer.start(Paths.get(getClass().getResource("/tags.csv").toURI()), 0);
        this.datastore = connect(this.server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        this.datastore.shutdown();
        // awaitTermination blocks until the server has fully stopped, so no server threads outlive
        // the test.
        this.server.shutdownNow().awaitTermination();
    }

    private static Datastore connect(int port) {
        DatastoreOptions options = new DatastoreOptions();
        options.url = "localhost:" + port;
        return new Datastore(options);
    }

    /**
     * Every tag built here has scadaId s1 and deviceId d1, so only tagName tells them apart.
     */
    private static Tag tag(String tagName) {
        Tag t = new Tag();
        t.scadaId = "s1";
        t.deviceId = "d1";
        t.tagName = tagName;
        return t;
    }

    @Test
    public void getRealDataGivesLastValueOfEachHeldTag() {
        RealDataRequest req = new RealDataRequest();
        req.Add(tag("temp"));
        req.Add(tag("missing"));
        req.Add(tag("flag"));

        ArrayList<RealRawTagValue> values = this.datastore.GetRealData(req);

        // Three tags were asked for but two values are expected, so a tag without samples gives no
        // entry at all rather than an empty one.
        assertEquals(2, values.size());
        assertEquals("temp", values.get(0).tagName);
        assertEquals("24.0", values.get(0).value);
        assertEquals(Instant.parse("2020-01-01T00:04:00Z"), values.get(0).ts);
        assertEquals("flag", values.get(1).tagName);
        assertEquals("on", values.get(1).value);
        // The value for flag comes back with a null ts rather than failing, which shows how a
        // sample without a time is reported.
        assertNull(values.get(1).ts);
    }

    @Test
    public void getHistRawDataGivesRangeInTimeOrderCutToCount() {
        HistRawDataRequest req = new HistRawDataRequest();
        req.tags.add(tag("temp"));
        req.startTs = Instant.parse("2020-01-01T00:01:00Z");
        req.endTs = Instant.parse("2020-01-01T00:03:00Z");
        // The range takes in the start itself, since the sample at 00:01 equals startTs and is
        // kept; with a count of 2 the result stops after 21.0 at 00:01 and 22.0 at 00:02.
        req.count = 2;

        ArrayList<HistRawTagValue> hist = this.datastore.GetHistRawData(req);

        assertEquals(1, hist.size());
        // count reports how many values came back after the cut, so it matches values.size().
        assertEquals(2, hist.get(0).count);
        assertEquals(2, hist.get(0).values.size());
        assertEquals("21.0", hist.get(0).values.get(0).value);
        assertEquals(Instant.parse("2020-01-01T00:01:00Z"), hist.get(0).values.get(0).ts);
        assertEquals("22.0", hist.get(0).values.get(1).value);
        assertEquals(Instant.parse("2020-01-01T00:02:00Z"), hist.get(0).values.get(1).ts);
    }

    @Test
    public void getRealDataThrowsUnavailableWhenNoServerListens() throws Exception {
        int closedPort;
        // Binding port 0 learns a free port, and try-with-resources closes the socket, so nothing
        // is listening there when the Datastore connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Datastore closed = connect(closedPort);
        try {
            RealDataRequest req = new RealDataRequest();
            req.Add(tag("temp"));
            closed.GetRealData(req);
            fail("expected StatusRuntimeException");
        } catch (StatusRuntimeException e) {
            // A refused connection surfaces as a StatusRuntimeException with code UNAVAILABLE, not
            // as an IOException.
            assertEquals(Status.Code.UNAVAILABLE, e.getStatus().getCode());
        } finally {
            // This Datastore is not the one tearDown closes, so it is shut down here.
            closed.shutdown();
        }
    }
}
