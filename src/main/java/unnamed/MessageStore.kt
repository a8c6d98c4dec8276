package unnamed

import androidx.compose.runtime.mutableStateMapOf

/** A screen's observable map by id: message texts by "<thread id>:<message id>", expanded flags by item id. */
class MessageStore : MutableMap<String, Any?> by mutableStateMapOf()
