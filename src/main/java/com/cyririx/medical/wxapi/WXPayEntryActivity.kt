/*
 * A Flutter activity in the wxapi package that adds no behavior.
 */
package com.cyririx.medical.wxapi

import io.flutter.embedding.android.FlutterActivity

class WXPayEntryActivity : FlutterActivity()
