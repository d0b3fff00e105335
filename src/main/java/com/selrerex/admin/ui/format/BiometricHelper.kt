/*
 * Routes the admin UI's platform features to desktop Java APIs: the AWT clipboard, print and file
 * dialogs, Swing message boxes, a loopback HTTP server and the system browser. QR images pass
 * through copyBrandedQr or printBrandedQr, which brand them when the label starts with "Table:",
 * and then go to the clipboard, a save dialog or a print job. Dialog work is posted to the Swing
 * event thread with invokeLater. Report export builds a file name and asks for a destination, then
 * downloads over HTTP in a coroutine and reports the outcome in a message box. OAuth login keeps
 * one local server in activeOAuthServer, and its /callback page must run before /token, which
 * checks the state value made for that login before handing the token on.
 */
package com.selrerex.admin.ui.format

import androidx.c.f.g.o
import androidx.c.f.g.x
import androidx.compose.runtime.Composable

import kotlinx.coroutines.S
import kotlinx.coroutines.launch

// Desktop implementations of platform features: location, action confirmation,
// QR code export and printing, report download, OAuth login and clipboard access.

/**
 * Requests the current GPS coordinates of the device. The desktop has no location source, so both are null.
 */
fun requestCoordinates(callback: (Double?, Double?) -> Unit) {
    // The callback runs on the caller's thread before this function returns, with both values
    // null, so callers must treat the null pair as having no position.
    callback(null, null)
}

/**
 * Confirms a sensitive action. The desktop has no biometric prompt, so the action is always approved.
 */
fun confirmAction(callback: (Boolean) -> Unit) {
    // Desktop fallback: approve without a prompt
    callback(true)
}

/**
 * Copies the QR code image to the clipboard, branded first when the label names a table,
 * then offers to save it through a file dialog.
 */
fun copyBrandedQr(qrBitmap: x, label: String) {
    // The prefix test ignores case, so "table: 3" is branded too; any other label, including an
    // empty one, keeps the image passed in.
    val finalBitmap = if (label.startsWith("Table:", ignoreCase = true)) {
        com.selrerex.admin.util.qr.BrandedQrRenderer.renderBrandedQr(qrBitmap, label)
    } else {
        qrBitmap
    }

    try {
        // The result of o.a(finalBitmap) is computed once and is the object returned on every
        // getTransferData call.
        val awtImage = o.a(finalBitmap)
        // Only the image flavor is offered, so a paste target that asks for text or files gets an
        // UnsupportedFlavorException instead of data.
        val transferable = object : java.awt.datatransfer.Transferable {
            override fun getTransferDataFlavors(): Array<java.awt.datatransfer.DataFlavor> {
                return arrayOf(java.awt.datatransfer.DataFlavor.imageFlavor)
            }
            override fun isDataFlavorSupported(flavor: java.awt.datatransfer.DataFlavor): Boolean {
                return java.awt.datatransfer.DataFlavor.imageFlavor.equals(flavor)
            }
            override fun getTransferData(flavor: java.awt.datatransfer.DataFlavor): Any {
                if (!isDataFlavorSupported(flavor)) throw java.awt.datatransfer.UnsupportedFlavorException(flavor)
                return awtImage
            }
        }
        val clipboard = java.awt.Toolkit.getDefaultToolkit().systemClipboard
        // A null owner means no notice is received when another program later replaces the
        // clipboard contents.
        clipboard.setContents(transferable, null)
        println("Copied branded QR image to clipboard.")
    } catch (e: Exception) {
        // Clipboard failures are only printed, and the save dialog below is still offered because
        // it sits outside this try block.
        e.printStackTrace()
    }

    // Offer to save the image as a file
    javax.swing.SwingUtilities.invokeLater {
        // Posting with invokeLater opens the blocking file dialog on the Swing event thread after
        // this function returns, so the caller does not wait for the user.
        saveBrandedQr(label, finalBitmap)
    }
}

/**
 * Prints the QR code image through the system print dialog, branded first when the label names a table.
 */
fun printBrandedQr(qrBitmap: x, label: String) {
    val finalBitmap = if (label.startsWith("Table:", ignoreCase = true)) {
        com.selrerex.admin.util.qr.BrandedQrRenderer.renderBrandedQr(qrBitmap, label)
    } else {
        qrBitmap
    }

    // The print dialog and the job both run later on the Swing event thread, so this function
    // returns before the user picks a printer.
    javax.swing.SwingUtilities.invokeLater {
        printImage(finalBitmap, label)
    }
}

private fun printImage(bitmap: x, label: String) {
    try {
        val awtImage = o.a(bitmap)
        val printerJob = java.awt.print.PrinterJob.getPrinterJob()
        printerJob.jobName = label
        // The printing system calls this lambda once per page index, and returning NO_SUCH_PAGE
        // for any index above 0 limits the job to one page.
        printerJob.setPrintable { graphics, pageFormat, pageIndex ->
            if (pageIndex > 0) {
                java.awt.print.Printable.NO_SUCH_PAGE
            } else {
                val g2d = graphics!! as java.awt.Graphics2D
                // Moving the origin to the imageable corner keeps the drawing inside the printer
                // margins before the centering offset is added.
                g2d.translate(pageFormat.imageableX, pageFormat.imageableY)
                
                // Scale down (never up) to fit the printable area, then center
                val printableWidth = pageFormat.imageableWidth
                val printableHeight = pageFormat.imageableHeight
                val imageWidth = awtImage.width.toDouble()
                val imageHeight = awtImage.height.toDouble()
                
                val scaleX = printableWidth / imageWidth
                val scaleY = printableHeight / imageHeight
                // The smaller ratio keeps the aspect ratio, and the 1.0 cap stops small images
                // from being enlarged. For example, a 600x600 image on a 468x648 area gives scaleX
                // 0.78 and scaleY 1.08, so the scale is 0.78 and the print is 468x468.
                val scale = scaleX.coerceAtMost(scaleY).coerceAtMost(1.0)
                
                // Centering uses the scaled size, so in the example above offsetX is (468 - 468) /
                // 2 = 0 and offsetY is (648 - 468) / 2 = 90.
                val offsetX = (printableWidth - (imageWidth * scale)) / 2.0
                val offsetY = (printableHeight - (imageHeight * scale)) / 2.0
                
                // Translating before scaling keeps the offsets in page units rather than scaled
                // image units.
                g2d.translate(offsetX, offsetY)
                g2d.scale(scale, scale)
                g2d.drawImage(awtImage, 0, 0, null)
                java.awt.print.Printable.PAGE_EXISTS
            }
        }
        
        // printDialog returns false when the user cancels, and then no job is sent.
        if (printerJob.printDialog()) {
            printerJob.print()
        }
    } catch (e: Exception) {
        // Printer errors are only printed, so the caller gets no signal.
        e.printStackTrace()
    }
}

fun saveBrandedQr(label: String, bitmap: x) {
    try {
        // The hidden Frame only serves as the dialog's owner and is disposed once the choice has
        // been handled.
        val frame = java.awt.Frame()
        val dialog = java.awt.FileDialog(frame, "Save Branded QR Code", java.awt.FileDialog.SAVE).apply {
            // Every character outside ASCII letters and digits becomes an underscore, so "Table:
            // 5" suggests "Table__5_qr.png".
            file = "${label.replace(Regex("[^a-zA-Z0-9]"), "_")}_qr.png"
            // FileDialog is modal, so making it visible blocks here until the user saves or
            // cancels.
            isVisible = true
        }
        val dir = dialog.directory
        val filename = dialog.file
        // Directory and file are null after a cancel, and then nothing is written.
        if (dir != null && filename != null) {
            val awtImage = o.a(bitmap)
            val file = java.io.File(dir, filename)
            // The image is always written as PNG, whatever extension the user types.
            javax.imageio.ImageIO.write(awtImage, "png", file)
            println("Saved branded QR code to: ${file.absolutePath}")
        }
        frame.dispose()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Downloads report to local file system via a native save dialog.
 */
fun exportSalesReport(restaurantId: String, startDate: String, endDate: String, fileFormat: String) {
    // The comparison ignores case, and any format other than "pdf" gets the xlsx extension, while
    // fileFormat itself goes to the server unchanged. For example, start "a", end "b" and format
    // "PDF" suggest "sales_report_a_to_b.pdf".
    val extension = if (fileFormat.lowercase() == "pdf") "pdf" else "xlsx"
    val filename = "sales_report_${startDate}_to_${endDate}.$extension"
    javax.swing.SwingUtilities.invokeLater {
        showSaveReportDialog(filename, restaurantId, startDate, endDate, fileFormat)
    }
}

private fun showSaveReportDialog(suggestedName: String, restaurantId: String, startDate: String, endDate: String, fileFormat: String) {
    val dialog = java.awt.FileDialog(null as java.awt.Frame?, "Save Report", java.awt.FileDialog.SAVE)
    dialog.file = suggestedName
    dialog.isVisible = true

    val dir = dialog.directory
    val filename = dialog.file

    // The download only starts once a location has been chosen; a cancel leaves no file and shows
    // no message.
    if (dir != null && filename != null) {
        val file = java.io.File(dir, filename)
        downloadSalesReport(file, restaurantId, startDate, endDate, fileFormat)
    }
}

/**
 * Downloads the report of the dates in [fileFormat] from the API into [file], then tells the user how it went.
 */
fun downloadSalesReport(file: java.io.File, restaurantId: String, startDate: String, endDate: String, fileFormat: String) =
        kotlinx.coroutines.CoroutineScope(S.d()).launch {
            // The function returns the Job from launch at once, and the network work runs in a new
            // scope built from S.d(). Every outcome is reported in a message box, not to the
            // caller.
            try {
                // The id, dates and format are inserted as given, with no URL encoding, so they
                // must already be valid in a query string.
                val urlStr = "${com.selrerex.admin.config.ApiConfig.protocol}://${com.selrerex.admin.config.ApiConfig.host}/api/v1/restaurants/$restaurantId/reports/sales/download/?start_date=$startDate&end_date=$endDate&file_format=$fileFormat"
                val url = java.net.URL(urlStr)
                val connection = url.openConnection() as java.net.HttpURLConnection
                connection.requestMethod = "GET"
                
                // With no token the request is sent without an Authorization header, and the
                // server's reply decides the outcome.
                val token = com.selrerex.admin.data.TokenManager.getToken()
                if (token != null) {
                    // A token that already carries the scheme, in any case, is sent as it is;
                    // "abc" becomes "Bearer abc".
                    val authHeader = if (token.startsWith("Bearer ", ignoreCase = true)) token else "Bearer $token"
                    connection.setRequestProperty("Authorization", authHeader)
                }
                
                connection.connect()
                val responseCode = connection.responseCode
                // Only a 2xx status creates or overwrites the chosen file; any other code leaves
                // it untouched and shows that code.
                if (responseCode in 200..299) {
                    // Both streams close through use even if copying throws, and the exception
                    // then goes to the catch below.
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    // Message boxes are posted with invokeLater so that Swing is touched on its
                    // event thread, not the coroutine's thread.
                    javax.swing.SwingUtilities.invokeLater {
                        javax.swing.JOptionPane.showMessageDialog(
                            null,
                            "Report downloaded successfully!\nSaved to: ${file.absolutePath}",
                            "Download Complete",
                            javax.swing.JOptionPane.INFORMATION_MESSAGE
                        )
                    }
                } else {
                    javax.swing.SwingUtilities.invokeLater {
                        javax.swing.JOptionPane.showMessageDialog(
                            null,
                            "Download failed. The server returned code: ${connection.responseCode}",
                            "Download Error",
                            javax.swing.JOptionPane.ERROR_MESSAGE
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception, from building the URL to writing the file, ends here and shows
                // its message.
                javax.swing.SwingUtilities.invokeLater {
                    javax.swing.JOptionPane.showMessageDialog(
                        null,
                        "An error occurred while downloading the report:\n${e.message}",
                        "Download Error",
                        javax.swing.JOptionPane.ERROR_MESSAGE
                    )
                }
            }
        }

@Volatile
private var activeOAuthServer: com.sun.net.httpserver.HttpServer? = null

/**
 * Starts a lightweight local HTTP server to intercept the OAuth token from Cognito implicit flow,
 * opens the default system browser, and returns the ID Token to the callback.
 */
fun startOAuthLogin(
    provider: String,
    onTokenReceived: (String) -> Unit,
    onError: (String) -> Unit
) {
    var server: com.sun.net.httpserver.HttpServer? = null
    try {
        // 32 random bytes encode to a 43-character URL-safe string with no padding, which is sent
        // as state and expected back on /token.
        val stateBytes = ByteArray(32)
        java.security.SecureRandom().nextBytes(stateBytes)
        val oauthState = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(stateBytes)

        // runCatching ignores errors from stopping a server that may already have stopped itself
        // after an earlier login.
        activeOAuthServer?.let { previous -> runCatching { previous.stop(0) } }
        activeOAuthServer = null
        // Only the loopback address is bound; if port 54321 is busy, create throws and the catch
        // reports it through onError.
        server = com.sun.net.httpserver.HttpServer.create(
            java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 54321),
            0
        )
        activeOAuthServer = server
        
        // 1. The /callback endpoint serves a small HTML page with JavaScript
        // to extract the URL fragment (#id_token=...) and send it back to the app.
        server.createContext("/callback") { exchange ->
            val htmlResponse = """
                <!DOCTYPE html>
                <html>
                <head>
                    <title>Acme Login Callback</title>
                    <style>
                        body {
                            font-family: -apple-system, BlinkMacSystemFont, "Segoe UI", Roboto, Helvetica, Arial, sans-serif;
                            background-color: #070B19;
                            color: white;
                            display: flex;
                            flex-direction: column;
                            align-items: center;
                            justify-content: center;
                            height: 100vh;
                            margin: 0;
                        }
                        .container {
                            background: rgba(255, 255, 255, 0.05);
                            border: 1px solid rgba(255, 255, 255, 0.1);
                            border-radius: 16px;
                            padding: 32px;
                            text-align: center;
                            box-shadow: 0 8px 32px rgba(0, 0, 0, 0.3);
                        }
                        h1 { color: #EC4899; margin-top: 0; }
                        p { color: rgba(255, 255, 255, 0.7); }
                        .spinner {
                            border: 4px solid rgba(255, 255, 255, 0.1);
                            width: 36px;
                            height: 36px;
                            border-radius: 50%;
                            border-left-color: #EC4899;
                            animation: spin 1s linear infinite;
                            margin: 20px auto;
                        }
                        @keyframes spin { 0% { transform: rotate(0deg); } 100% { transform: rotate(360deg); } }
                    </style>
                </head>
                <body>
                    <div class="container">
                        <h1>Authenticating...</h1>
                        <div class="spinner"></div>
                        <p>Completing login sequence. You can close this window shortly.</p>
                    </div>
                    <script>
                        const hash = window.location.hash.substring(1);
                        const params = new URLSearchParams(hash);
                        const idToken = params.get('id_token');
                        const state = params.get('state') || '';
                        
                        if (idToken) {
                            fetch('/token?id_token=' + encodeURIComponent(idToken) + '&state=' + encodeURIComponent(state))
                                .then(() => {
                                    document.querySelector('h1').textContent = 'Success!';
                                    document.querySelector('.spinner').style.display = 'none';
                                    document.querySelector('p').textContent = 'Successfully authenticated. You can close this browser tab now.';
                                })
                                .catch(err => {
                                    document.querySelector('h1').textContent = 'Error';
                                    document.querySelector('.spinner').style.display = 'none';
                                    document.querySelector('p').textContent = 'Failed to send token back to the app.';
                                });
                        } else {
                            document.querySelector('h1').textContent = 'Error';
                            document.querySelector('.spinner').style.display = 'none';
                            document.querySelector('p').textContent = 'No ID Token found in redirect.';
                        }
                    </script>
                </body>
                </html>
            """.trimIndent().toByteArray()

            // A URL fragment is never sent to the server, so this page answers every request and
            // leaves its script to forward the token and state to /token.
            exchange.sendResponseHeaders(200, htmlResponse.size.toLong())
            exchange.responseBody.use { it.write(htmlResponse) }
        }

        // 2. The /token endpoint receives the id_token sent by the /callback page and answers OK.
        server.createContext("/token") { exchange ->
            val uri = exchange.requestURI
            // The query is split on "&" and the first parameter starting with each name is used;
            // the page script encoded the values, so decoding restores them.
            val query = uri.query
            var idToken: String? = null
            var returnedState: String? = null
            
            if (query != null) {
                val params = query.split("&")
                val tokenParam = params.find { it.startsWith("id_token=") }
                if (tokenParam != null) {
                    idToken = java.net.URLDecoder.decode(tokenParam.substringAfter("id_token="), "UTF-8")
                }
                val stateParam = params.find { it.startsWith("state=") }
                if (stateParam != null) {
                    returnedState = java.net.URLDecoder.decode(stateParam.substringAfter("state="), "UTF-8")
                }
            }

            // MessageDigest.isEqual compares the bytes without stopping at the first difference,
            // and a missing state counts as a mismatch.
            val stateMatches = returnedState != null && java.security.MessageDigest.isEqual(
                returnedState.toByteArray(Charsets.UTF_8),
                oauthState.toByteArray(Charsets.UTF_8)
            )
            // A mismatched state gets a 400 reply, neither callback runs, and the server stays up
            // for another request.
            if (!stateMatches) {
                val rejected = "Invalid state".toByteArray()
                exchange.sendResponseHeaders(400, rejected.size.toLong())
                exchange.responseBody.use { it.write(rejected) }
                return@createContext
            }
            
            // The reply goes out before the callbacks, so the browser page can show its result
            // even if a callback is slow or throws.
            val response = "OK".toByteArray()
            exchange.sendResponseHeaders(200, response.size.toLong())
            exchange.responseBody.use { it.write(response) }
            
            if (idToken != null) {
                // This runs on the server's own thread, not the Swing thread, so the callback must
                // switch threads itself before touching the UI.
                onTokenReceived(idToken)
            } else {
                onError("No token parameter found")
            }
            
            // Stop the server shortly after answering the request
            val runningServer = server
            // Copying server into a val fixes which instance gets stopped, and the one-second
            // delay on a separate thread lets the reply finish before the server shuts down.
            Thread {
                Thread.sleep(1000)
                runningServer?.stop(0)
            }.start()
        }

        // The server starts before the browser opens, so it is already listening when the redirect
        // arrives.
        server.start()

        // 3. Compose Cognito Hosted UI Authorize URL
        val encodedRedirectUri = "http://localhost:54321/callback"
        val cognitoClientId = "YOUR_COGNITO_CLIENT_ID"
        val cognitoDomain = "auth.acme.example"
        
        // Matching ignores case, and any other provider adds no identity_provider parameter, which
        // leaves the choice to the hosted page.
        val providerParam = when (provider.lowercase()) {
            "google" -> "&identity_provider=Google"
            "apple" -> "&identity_provider=SignInWithApple"
            else -> ""
        }
        
        // response_type=token returns the tokens in the redirect fragment that /callback reads,
        // and the redirect URI must name the port bound above.
        val loginUrl = "https://$cognitoDomain/oauth2/authorize?client_id=$cognitoClientId&response_type=token&scope=email+openid+profile&redirect_uri=$encodedRedirectUri&state=$oauthState$providerParam"
        
        // Open system default browser
        if (java.awt.Desktop.isDesktopSupported()) {
            val desktop = java.awt.Desktop.getDesktop()
            if (desktop.isSupported(java.awt.Desktop.Action.BROWSE)) {
                // browse returns once the browser has been asked to open; login completes later in
                // the /token handler.
                desktop.browse(java.net.URI(loginUrl))
            } else {
                onError("System browser not supported")
                // Without a browser the server is stopped right after onError, so the port is
                // freed.
                server.stop(0)
            }
        } else {
            onError("System Desktop not supported")
            server.stop(0)
        }

    } catch (e: Exception) {
        // server is still null if create threw, so only a server that was bound gets stopped here.
        server?.stop(0)
        onError("Failed to start local OAuth server: ${e.message}")
    }
}

/**
 * Copies raw plaintext text string to the system clipboard.
 */
fun copyToClipboard(text: String) {
    try {
        // StringSelection offers the text as a string flavor; any error is printed and not passed
        // back to the caller.
        val selection = java.awt.datatransfer.StringSelection(text)
        val clipboard = java.awt.Toolkit.getDefaultToolkit().systemClipboard
        clipboard.setContents(selection, null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns [fallback] for [key]; the desktop has no platform lookup of its own.
 */
@Composable
fun localizedString(key: String, fallback: String): String {
    // key is not used, so the fallback is returned unchanged for every key.
    return fallback
}
