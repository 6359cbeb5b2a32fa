/*
 * Turns a live receipt template into ESC/POS-style raster bytes for a 58 mm or 80 mm thermal
 * printer. The template's HTML is rendered in an off-screen WebView with a script injected at its
 * head, so its fetch calls receive the order data inline. The page is then polled until the paper
 * element has finished loading and reports its size. Finally the WebView is scaled onto a bitmap
 * exactly one printer line wide, and its pixels are handed to thermalRaster after a printer reset
 * command.
 */
package com.obrelio.partner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The whole body runs on the main thread because WebView may only be created and driven there. The
 * outer finally detaches and destroys the view on every exit, including the timeout.
 */
suspend fun renderLiveReceipt(activity: Activity, document: JsonObject, width: Int): ByteArray = withContext(Dispatchers.Main) {
    require(width == 58 || width == 80)
    val html = text(document, "html")
    require(html.length in 100..500_000) { "Live print template is unavailable. Retry when connected." }
    val data = obj(document, "data")
    // Printer line widths in dots. An 80 mm paper gives 576 pixels per bitmap row, and any other
    // accepted width gives 384.
    val dots = if (width == 58) 384 else 576
    val density = activity.resources.displayMetrics.density
    val webView = WebView(activity)
    val root = activity.window.decorView as ViewGroup
    try {
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            domStorageEnabled = false
            blockNetworkLoads = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(false)
        }
        // Software rendering lets webView.draw paint the page's content into the plain bitmap
        // Canvas further down.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true
            // Only https image files under the two listed path prefixes of the template's host are
            // fetched. Each loads without redirects, with 4-second timeouts, and must return
            // status 200 with an image content type. Any exception inside runCatching falls
            // through to the empty response.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse {
                val uri = request.url
                val path = uri.path.orEmpty()
                val allowed = uri.scheme == "https" && uri.host == "app.receipts.example" &&
                    listOf("/assets/", "/uploads/").any { path.startsWith(it) } &&
                    Regex("""(?i).*\.(png|jpe?g|webp|gif|svg)$""").matches(path)
                if (allowed) runCatching {
                    val connection = (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
                        instanceFollowRedirects = false
                        connectTimeout = 4_000
                        readTimeout = 4_000
                        setRequestProperty("Accept", "image/*")
                    }
                    require(connection.responseCode == 200 && connection.contentType.orEmpty().startsWith("image/"))
                    val bytes = connection.inputStream.use { stream ->
                        val out = ByteArrayOutputStream()
                        val buffer = ByteArray(8_192)
                        // The loop reads at most 1,000,001 bytes. A body of exactly 1,000,000
                        // bytes passes, but a larger body stops at 1,000,001 and is then rejected
                        // by the require below.
                        while (out.size() <= 1_000_000) {
                            val read = stream.read(buffer, 0, minOf(buffer.size, 1_000_001 - out.size()))
                            if (read < 0) break
                            out.write(buffer, 0, read)
                        }
                        out.toByteArray()
                    }
                    connection.disconnect()
                    require(bytes.size <= 1_000_000)
                    return WebResourceResponse(connection.contentType.substringBefore(';'), null, bytes.inputStream())
                }
                // Every other or failed request gets an empty response.
                return WebResourceResponse("text/plain", "UTF-8", ByteArray(0).inputStream())
            }
        }
        // The view is attached to the window so that it lays out and runs scripts, but it is
        // shifted far off-screen so the user never sees it.
        webView.translationX = -20_000f
        root.addView(webView, ViewGroup.LayoutParams((600 * density).toInt(), (2_000 * density).toInt()))
        // After the escaping, the JSON can sit inside a script element without a "<" closing that
        // element. The escapes only change characters inside JSON strings, where they decode to
        // the same text.
        val payload = JsonObject(data + ("paperWidth" to JsonPrimitive(width)))
            .toString().replace("<", "\\u003c").replace(">", "\\u003e").replace("&", "\\u0026")
        // Stubs fetch so the template receives the order data inline, and turns print() into a no-op.
        val bootstrap = "<script>window.fetch=async function(){return {ok:true,status:200,text:async()=>JSON.stringify($payload),json:async()=>($payload)}};window.print=function(){};</script>"
        val head = Regex("<head[^>]*>", RegexOption.IGNORE_CASE).find(html) ?: error("Invalid live print template.")
        // The stubs go right after the opening head tag so they replace fetch and print before any
        // template script runs.
        val injected = html.substring(0, head.range.last + 1) + bootstrap + html.substring(head.range.last + 1)
        // A missing or non-positive order id becomes 1 in the page URL.
        val orderId = number(obj(data, "order"), "id").takeIf { it > 0 } ?: 1
        val type = text(document, "type", "bill")
        webView.loadDataWithBaseURL(
            "https://app.receipts.example/$type-print.html?orderId=$orderId&width=$width",
            injected,
            "text/html",
            "UTF-8",
            null,
        )

        // Every 100 ms the script returns null while the paper is missing, still loading or
        // waiting on images. It returns an error marker if the template shows one, and otherwise
        // applies the print style and the paper width and reports the paper's size. If no positive
        // width and height appear within 20 seconds, withTimeout throws.
        val metrics = withTimeout(20_000) {
            while (true) {
                delay(100)
                val script =
                    """(function(){var p=document.getElementById('paper');if(!p||p.querySelector('.loading'))return null;if(Array.from(p.querySelectorAll('img')).some(i=>!i.complete))return null;if(p.querySelector('.error'))return {error:true};var style=document.getElementById('dqNativePrint');if(!style){style=document.createElement('style');style.id='dqNativePrint';style.textContent='html,body{margin:0!important;padding:0!important;min-height:0!important;background:white!important}.printbar,#printStatus,.print-status{display:none!important}.paper{width:${width}mm!important;margin:0!important;box-shadow:none!important;max-width:none!important}';document.head.appendChild(style);}if(typeof setWidth==='function')setWidth($width);var select=document.getElementById('paperWidth');if(select)select.value='$width';var r=p.getBoundingClientRect();return {width:r.width,height:Math.max(r.height,p.scrollHeight)};})()"""
                val evaluated = webView.evaluateJs(script)
                // A result of null from the page, or anything that is not a JSON object, yields
                // null here, so polling continues.
                val measured = runCatching { Json.parseToJsonElement(evaluated) as? JsonObject }.getOrNull()
                if (measured != null) {
                    check(!flag(measured, "error")) { "The live print template could not render this order. No paper was sent." }
                    val cssWidth = measured["width"]?.jsonPrimitive?.doubleOrNull ?: 0.0
                    if (cssWidth > 0) {
                        val cssHeight = measured["height"]?.jsonPrimitive?.doubleOrNull ?: 0.0
                        if (cssHeight > 0) return@withTimeout measured
                    }
                }
            }
            @Suppress("UNREACHABLE_CODE") null!!
        }
        delay(80)
        val cssWidth = metrics["width"]!!.jsonPrimitive.double
        val cssHeight = metrics["height"]!!.jsonPrimitive.double
        // The bitmap height keeps the paper's aspect ratio at the printer width. For example, with
        // 576 dots, a CSS width of 300 and a CSS height of 1000, ceil(576000 / 300) gives 1920
        // rows.
        val pixelHeight = ceil(dots * cssHeight / cssWidth).toInt()
        require(pixelHeight in 1..16_000) { "Receipt is too long. No paper was sent." }
        // The view is laid out at the paper's physical pixel size. For example, a density of 2 and
        // a CSS width of 300 give 600 px.
        val physicalWidth = ceil(density * cssWidth).toInt()
        val physicalHeight = ceil(density * cssHeight).toInt()
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(physicalWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(physicalHeight, View.MeasureSpec.EXACTLY),
        )
        webView.layout(0, 0, physicalWidth, physicalHeight)
        val bitmap = Bitmap.createBitmap(dots, pixelHeight, Bitmap.Config.ARGB_8888)
        try {
            Canvas(bitmap).apply {
                drawColor(Color.WHITE)
                // This shrinks the physical-pixel view onto the dot width. With the numbers above,
                // 576 / 600 gives a scale of 0.96.
                val scale = dots / (density * cssWidth).toFloat()
                scale(scale, scale)
                webView.draw(this)
            }
            val pixels = IntArray(dots * pixelHeight)
            bitmap.getPixels(pixels, 0, dots, 0, 0, dots, pixelHeight)
            // ESC @ initialises the printer before the raster image.
            byteArrayOf(0x1B, 0x40) + thermalRaster(dots, pixelHeight, pixels)
        } finally {
            // The bitmap is recycled even when rasterising throws, since the result has already
            // been copied into the returned array.
            bitmap.recycle()
        }
    } finally {
        root.removeView(webView)
        webView.stopLoading()
        webView.destroy()
    }
}

/**
 * Bridges the callback-based evaluateJavascript to a suspend call. The continuation is only
 * resumed while it is active, so a reply that arrives after the timeout has cancelled the caller
 * is dropped.
 */
private suspend fun WebView.evaluateJs(script: String): String = suspendCancellableCoroutine { continuation ->
    evaluateJavascript(script) { value -> if (continuation.isActive) continuation.resume(value) }
}
