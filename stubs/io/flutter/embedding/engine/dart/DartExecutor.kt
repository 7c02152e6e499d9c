// Stand-in for the Flutter engine's DartExecutor: it holds the messenger between the app and Dart.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor {
    /**
     * In Flutter, DartExecutor is itself the BinaryMessenger.
     */
    val binaryMessenger = BinaryMessenger()
}
