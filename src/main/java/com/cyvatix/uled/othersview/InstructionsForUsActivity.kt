/*
 * Shows the usage instructions as a web page inside a WebView, under a toolbar whose back arrow
 * closes the screen. onCreate sets up the WebView, drops its cache, keeps every link inside the
 * same view and loads a page whose query carries a language digit followed by the wb_type extra
 * from the launching intent. onKeyDown then makes the Back key walk back through the page history
 * before it closes the activity.
 */
package com.cyvatix.uled.othersview

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import kotlinx.android.synthetic.main.activity_instructions_for_us.*

class InstructionsForUsActivity : TelinkBaseActivity() {
    // Set once in onCreate and read with !! in onKeyDown, so key handling relies on onCreate
    // having run first.
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions_for_us)
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.setNavigationIcon(R.drawable.icon_return)
        toolbarTv.text = getString(R.string.instructions_for_use)
        webView = findViewById(R.id.webView)
        var webSettings = webView!!.settings

        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true);
        webSettings.allowFileAccess = true; // 设置允许访问文件数据
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //清空缓存
        webView!!.clearCache(true)
        // Loading the request in this same view and returning true keeps navigation on this screen
        // instead of letting the system open the link in another app.
        webView?.setWebViewClient(object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (view != null) {
                    view.loadUrl(request?.url?.toString() ?: "")
                }
                return true
            }
        })
        // The extra is appended directly after the language digit in the page query.
        var wbType = intent.getStringExtra("wb_type")
        val config = resources.configuration
        if (config.locale.language.contains("")) {
            webView!!.loadUrl("https://dev.lighting.example/static/README2.0/index.html?lang=0" + wbType)
        } else if (config.locale.language.contains("")) {
            webView!!.loadUrl("https://dev.lighting.example/static/README2.0/index.html?lang=1" + wbType)
        } else if (config.locale.language.contains("")) {
            webView!!.loadUrl("https://dev.lighting.example/static/README2.0/index.html?lang=2" + wbType)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first pops one page of WebView history; only when there is none left does it close
        // the activity.
        return if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            webView!!.goBack()
            true
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
