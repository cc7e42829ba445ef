package com.lanmenia.app.chat.attachment.model

/** One attachment of a message being written, shown by its name in the attachment list. */
data class AttachmentItem(val name: String)
