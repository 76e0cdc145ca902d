package datahub;

import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mibevo.datahub.cloud.sdk.protogen.DataServiceGrpc;
import mibevo.datahub.cloud.sdk.protogen.HistData;
import mibevo.datahub.cloud.sdk.protogen.HistDataReply;
import mibevo.datahub.cloud.sdk.protogen.HistDataRequest;
import mibevo.datahub.cloud.sdk.protogen.RealData;
import mibevo.datahub.cloud.sdk.protogen.RealDataReply;
import mibevo.datahub.cloud.sdk.protogen.RealDataRequest;
import mibevo.datahub.cloud.sdk.protogen.TagInfo;
import mibevo.datahub.cloud.sdk.protogen.TagValue;
import mibevo.datahub.cloud.sdk.util.JsTime;

/**
 * Stand-in for the data hub's DataService server, not that server: it serves the samples of a CSV
 * file, one a line as scadaId,deviceId,tagName,value,ts, where ts is ISO-8601 text or empty.
 */
public class DataServer extends DataServiceGrpc.DataServiceImplBase {
    private final List<String[]> samples;

    public DataServer(Path csv) throws IOException {
        this.samples = new ArrayList<String[]>();
        for (String line : Files.readAllLines(csv, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                this.samples.add(line.split(",", -1));
            }
        }
    }

    /**
     * Starts a server with this service on the port; port 0 takes a free one.
     */
    public static Server start(Path csv, int port) throws IOException {
        return ServerBuilder.forPort(port).addService(new DataServer(csv)).build().start();
    }

    public static void main(String[] args) throws Exception {
        Server server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("DataServer serving " + args[0] + " on port " + server.getPort());
        server.awaitTermination();
    }

    private List<String[]> samplesOf(TagInfo tag) {
        return this.samples.stream()
                .filter(s -> s[0].equals(tag.getScadaId()) && s[1].equals(tag.getDeviceId())
                        && s[2].equals(tag.getTagName()))
                .collect(Collectors.toList());
    }

    /**
     * Sends the last sample in file order of each requested tag that the file holds.
     */
    @Override
    public void getRealData(RealDataRequest request, StreamObserver<RealDataReply> responseObserver) {
        for (TagInfo tag : request.getTagsList()) {
            List<String[]> found = samplesOf(tag);
            if (found.isEmpty()) {
                continue;
            }
            String[] s = found.get(found.size() - 1);
            RealData data = RealData.newBuilder().setScadaId(s[0]).setDeviceId(s[1]).setTagName(s[2])
                    .setValue(s[3]).setTs(s[4]).build();
            responseObserver.onNext(RealDataReply.newBuilder().addDatas(data).build());
        }
        responseObserver.onCompleted();
    }

    /**
     * Sends, for each requested tag that the file holds, its timed samples within [startTs, endTs]
     * in time order, at most limit of them.
     */
    @Override
    public void getHistRawData(HistDataRequest request, StreamObserver<HistDataReply> responseObserver) {
        Instant start = JsTime.strToInstant(request.getStartTs());
        Instant end = JsTime.strToInstant(request.getEndTs());
        for (TagInfo tag : request.getTagsList()) {
            List<String[]> found = samplesOf(tag);
            if (found.isEmpty()) {
                continue;
            }
            List<TagValue> values = found.stream()
                    .filter(s -> !s[4].isEmpty())
                    .filter(s -> !JsTime.strToInstant(s[4]).isBefore(start) && !JsTime.strToInstant(s[4]).isAfter(end))
                    .sorted(Comparator.comparing((String[] s) -> JsTime.strToInstant(s[4])))
                    .limit(request.getLimit())
                    .map(s -> TagValue.newBuilder().setValue(s[3]).setTs(s[4]).build())
                    .collect(Collectors.toList());
            HistData data = HistData.newBuilder().setScadaId(tag.getScadaId()).setDeviceId(tag.getDeviceId())
                    .setTagName(tag.getTagName()).setCount(values.size()).addAllValues(values).build();
            responseObserver.onNext(HistDataReply.newBuilder().addDatas(data).build());
        }
        responseObserver.onCompleted();
    }
}
