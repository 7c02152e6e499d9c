// Stand-in for the Flutter engine's MethodChannel: it registers its handler on the messenger
// under its name, and passes the app's calls toward Dart to the messenger.
package io.flutter.plugin.common

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {

    fun setMethodCallHandler(handler: MethodCallHandler) {
        messenger.handlers[name] = handler
    }

    /**
     * Only records a string, while Flutter's sends the call to Dart.
     */
    fun invokeMethod(method: String, arguments: Any?) {
        messenger.toDart.add("$name $method $arguments")
    }

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)

        fun notImplemented()
    }
}
