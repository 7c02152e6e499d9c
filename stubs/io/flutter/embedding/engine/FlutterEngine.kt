// Stand-in for the Flutter engine: it holds only the DartExecutor whose messenger the plugins use.
package io.flutter.embedding.engine

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * Takes no Context, while Flutter's constructors need one.
 */
class FlutterEngine {
    val dartExecutor = DartExecutor()
}
