package mibevo.datahub.cloud.sdk.util;

import java.time.Instant;
import java.time.OffsetDateTime;

/**
 * Time text as the server sends it: ISO-8601 with a Z or a numeric offset, as JavaScript's Date
 * writes it.
 */
public class JsTime {
    /**
     * Parses text such as 2020-01-01T00:00:00.000Z or 2020-01-01T08:00:00+08:00 into the instant
     * it names; text that can't be parsed throws DateTimeParseException.
     */
    public static Instant strToInstant(String ts) {
        // A time with no offset, such as 2020-01-01T00:00:00, throws; 08:00+08:00 gives 00:00Z.
        return OffsetDateTime.parse(ts).toInstant();
    }
}
