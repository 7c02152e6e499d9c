// Stand-in for the Flutter engine's MethodCall: a method name and its arguments, a map or none.
package io.flutter.plugin.common

/**
 * Here arguments is private, while it is public in Flutter.
 */
class MethodCall(@JvmField val method: String, private val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}
