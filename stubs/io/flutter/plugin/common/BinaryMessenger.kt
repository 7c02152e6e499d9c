// Stand-in for the Flutter engine's BinaryMessenger. Its caller plays the Dart side: send routes a
// call on a channel to the handler registered for it and hands back its reply, and toDart keeps
// each call that the app makes toward Dart with invokeMethod.
package io.flutter.plugin.common

class BinaryMessenger {
    val handlers = HashMap<String, MethodChannel.MethodCallHandler>()
    val toDart = ArrayList<String>()

    /** The reply: the success value, NOT_IMPLEMENTED, or null where the handler sent none. */
    fun send(channel: String, method: String, arguments: Any?): Any? {
        // The reply is read once onMethodCall returns, while Flutter takes later replies through a
        // callback.
        var reply: Any? = null
        handlers[channel]?.onMethodCall(MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) {
                reply = result
            }

            override fun notImplemented() {
                reply = NOT_IMPLEMENTED
            }
        })
        return reply
    }

    companion object {
        const val NOT_IMPLEMENTED = "not implemented"
    }
}
