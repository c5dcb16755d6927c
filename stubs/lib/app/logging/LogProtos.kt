// Stand-in for the parts of ML Kit's logging (com.google.mlkit, not served by the registry) that R8 moved
// into app.logging: the protobuf field annotation the encoders describe their fields with (ProtoField,
// FieldSpec, Encoding), the records they encode, the writer's map-entry fields, and an event's origin.
// No app code builds these records.
package app.logging

import java.nio.charset.Charset

/** A protobuf field: its tag and how integers are written. */
annotation class ProtoField(val tag: Int, val intEncoding: Encoding)

enum class Encoding { DEFAULT, SIGNED, FIXED }

/** The values of a ProtoField, built in code. */
data class FieldSpec(val tag: Int, val intEncoding: Encoding)

/** The protobuf writer's constants: its charset and the key and value fields of a map entry. */
object ProtoWriter {
    @JvmField val CHARSET: Charset = Charsets.UTF_8
    @JvmField val MAP_KEY: Any = a0.b_2.m(ProtoField::class.java, FieldSpec(1, Encoding.DEFAULT))
    @JvmField val MAP_VALUE: Any = a0.b_2.m(ProtoField::class.java, FieldSpec(2, Encoding.DEFAULT))
}

class AppInfoRecord
class ClientRecord
class DeviceRecord
class ErrorRecord
class EventRecord
class ExperimentRecord
class LogRecordData
class NetworkRecord
class QosRecord
class SessionRecord
class UserRecord

/** Where a log event comes from. */
class Origin
