/*
 * Stand-in for the uuzuche lib_zxing library's CaptureActivity (served by no registry here): the
 * open activity that the app's scan screen extends. No camera or decoding runs here; the subclass
 * sets its own layout and returns its result itself.
 */
package com.uuzuche.lib_zxing.activity;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
}
