package serial.decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reads primitive values, inline values, enums and structures whose shape is given by
 * kotlinx.serialization descriptors.
 */
public interface Decoder {
    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    String decodeString();

    Decoder decodeInline(SerialDescriptor descriptor);

    boolean decodeNotNullMark();

    Object decodeSerializableValue(kotlinx.serialization.DeserializationStrategy deserializer);

    Void decodeNull();

    int decodeEnum(SerialDescriptor enumDescriptor);

    StructureDecoder beginStructure(SerialDescriptor descriptor);
}
