package app.util

import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData
import messages.isRead

/** Whether [message] is read by the stored read list (see messages.isRead). */
fun isMessageInList(message: SystemMessageData, readMessages: List<ReadMessageData>): Boolean = message.isRead(readMessages)
