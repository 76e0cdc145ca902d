/*
 * Holds the protobuf descriptors for the data service's messages: a static initializer parses the
 * serialized file descriptor, looks up each message type by index, and pairs it with a
 * FieldAccessorTable, the structure protobuf's reflection-based field access uses. The descriptors
 * and tables are package-private static fields and are all set once class initialization has run.
 * No extensions are registered, so both registerAllExtensions overloads add nothing to the
 * registry.
 */
package mibevo.datahub.cloud.sdk.protogen;

import com.google.protobuf.AnyProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TimestampProto;

public final class Data {
    /**
     * Private constructor, since the class only carries static state.
     */
    private Data() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * The cast selects the lite overload, so this delegates instead of calling itself recursively.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Descriptor for RealDataRequest, taken from index 0 of the file's message types in the static
     * block.
     */
    static final Descriptors.Descriptor
            internal_static_Message_RealDataRequest_descriptor;
    /**
     * Accessor table pairing the RealDataRequest descriptor with its field names; each descriptor
     * and table pair below follows the same pattern for one message type.
     */
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Message_RealDataRequest_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_Message_RealDataReply_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Message_RealDataReply_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_Message_RealData_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Message_RealData_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_Message_HistDataRequest_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Message_HistDataRequest_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_Message_HistDataReply_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Message_HistDataReply_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_Message_HistData_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Message_HistData_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_Message_TagValue_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Message_TagValue_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_Message_TagInfo_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Message_TagInfo_fieldAccessorTable;

    /**
     * Returns the file descriptor built in the static block; it is non-null once class
     * initialization has completed.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Assigned exactly once, in the static initializer, before any message descriptor is looked up
     * from it.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor bytes held as string chunks, one byte per char;
        // internalBuildGeneratedFileFrom joins and parses them, so editing these literals by hand
        // breaks parsing at class load.
        String[] descriptorData = {
                "\n\ndata.proto\022\007Message\032\037google/protobuf/timestamp.proto\032\031g" +
                        "oogle/protobuf/any.proto\"1\n\017RealDataRequest\022\036\n\004tags\030\001 " +
                        "\003(\0132\020.Message.TagInfo\"1\n\rRealDataReply\022 \n\005da" +
                        "tas\030\001 \003(\0132\021.Message.RealData\"Y\n\010RealData\022" +
                        "\017\n\007scadaId\030\001 \001(\t\022\020\n\010deviceId\030\002 \001(\t\022\017\n\007tagN" +
                        "ame\030\003 \001(\t\022\r\n\005value\030\004 \001(\t\022\n\n\002ts\030\005 \001(\t\"`\n\017H" +
                        "istDataRequest\022\036\n\004tags\030\001 \003(\0132\020.Message.T" +
                        "agInfo\022\017\n\007startTs\030\002 \001(\t\022\r\n\005endTs\030\003 \001(\t\022\r\n" +
                        "\005limit\030\004 \001(\003\"1\n\rHistDataReply\022 \n\005datas\030\001 " +
                        "\003(\0132\021.Message.HistData\"p\n\010HistData\022\017\n\007sca" +
                        "daId\030\001 \001(\t\022\020\n\010deviceId\030\002 \001(\t\022\017\n\007tagName\030" +
                        "\003 \001(\t\022\r\n\005count\030\004 \001(\005\022!\n\006values\030\005 \003(\0132\021.Me" +
                        "ssage.TagValue\"%\n\010TagValue\022\r\n\005value\030\001 \001(" +
                        "\t\022\n\n\002ts\030\002 \001(\t\"=\n\007TagInfo\022\017\n\007scadaId\030\001 \001(" +
                        "\t\022\020\n\010deviceId\030\002 \001(\t\022\017\n\007tagName\030\003 \001(\t2\226\001\n" +
                        "\013DataService\022A\n\013getRealData\022\030.Message.Rea" +
                        "lDataRequest\032\026.Message.RealDataReply0\001\022D" +
                        "\n\016getHistRawData\022\030.Message.HistDataReque" +
                        "st\032\026.Message.HistDataReply0\001B%\n!mibevo." +
                        "datahub.cloud.sdk.protogenP\001b\006proto3"
        };
        // The array supplies the Timestamp and Any file descriptors as dependencies; the library
        // resolves the imports named in the serialized bytes against them, and building fails if
        // they do not match.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[] {
                        com.google.protobuf.TimestampProto.getDescriptor(),
                        com.google.protobuf.AnyProto.getDescriptor(),
                });
        // Indices into getMessageTypes follow the order in which messages are declared in the
        // serialized descriptor, from 0 for RealDataRequest to 7 for TagInfo, so reordering those
        // declarations means updating every index.
        internal_static_Message_RealDataRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names are the camel-case stems of accessor methods; the table resolves methods
        // such as getTags by reflection from them, so each must match the message class exactly.
        internal_static_Message_RealDataRequest_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_Message_RealDataRequest_descriptor,
                        new String[]{"Tags"});
        internal_static_Message_RealDataReply_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_Message_RealDataReply_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_Message_RealDataReply_descriptor,
                        new String[]{"Datas"});
        internal_static_Message_RealData_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Five names for RealData's fields, in field order; the table pairs each name with the
        // descriptor field at the same position.
        internal_static_Message_RealData_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_Message_RealData_descriptor,
                        new String[]{"ScadaId", "DeviceId", "TagName", "Value", "Ts"});
        internal_static_Message_HistDataRequest_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Limit is the field Datastore.GetHistRawData fills from the request's count.
        internal_static_Message_HistDataRequest_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_Message_HistDataRequest_descriptor,
                        new String[]{"Tags", "StartTs", "EndTs", "Limit"});
        internal_static_Message_HistDataReply_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_Message_HistDataReply_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_Message_HistDataReply_descriptor,
                        new String[]{"Datas"});
        internal_static_Message_HistData_descriptor =
                getDescriptor().getMessageTypes().get(5);
        // Count and Values back the getters that GetHistRawData reads into HistRawTagValue.
        internal_static_Message_HistData_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_Message_HistData_descriptor,
                        new String[]{"ScadaId", "DeviceId", "TagName", "Count", "Values"});
        internal_static_Message_TagValue_descriptor =
                getDescriptor().getMessageTypes().get(6);
        internal_static_Message_TagValue_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_Message_TagValue_descriptor,
                        new String[]{"Value", "Ts"});
        internal_static_Message_TagInfo_descriptor =
                getDescriptor().getMessageTypes().get(7);
        // TagInfo is the tag identity Datastore builds from each SDK Tag for both request types.
        internal_static_Message_TagInfo_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_Message_TagInfo_descriptor,
                        new String[]{"ScadaId", "DeviceId", "TagName"});
        // Return values are discarded; each call only touches the dependency class, which the JVM
        // initializes on first use if that has not happened already.
        com.google.protobuf.TimestampProto.getDescriptor();
        com.google.protobuf.AnyProto.getDescriptor();
    }
}
