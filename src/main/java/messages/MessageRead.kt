package messages

import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData

/**
 * A message is read when the stored read list has its id, read no earlier than the message's last
 * update: a message updated after it was read is unread again. A message without an id is never read.
 */
fun SystemMessageData.isRead(readMessages: List<ReadMessageData>?): Boolean {
    val read = readMessages?.firstOrNull { it.id != null && it.id == id } ?: return false
    val updated = updatedDateTime ?: return true
    return read.readTimeStamp?.before(updated) == false
}
