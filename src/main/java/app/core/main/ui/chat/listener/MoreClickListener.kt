package app.core.main.ui.chat.listener

/** Receives the operations chosen in a chat message's long-press menu. */
interface MoreClickListener
