package model

/** One message of a chat, as the message options dialog receives it. */
class ChatItem
