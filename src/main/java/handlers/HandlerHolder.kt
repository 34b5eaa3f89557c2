package handlers

import android.os.Handler

/** Holds the handler that pending runnables are posted to. */
class HandlerHolder(val handler: Handler)
