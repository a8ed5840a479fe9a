package unnamed

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.VpnService
import androidx.lifecycle.viewModelScope
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.launch
import vpn.vasya.app.MainActivity

/** MainActivity's connect / open / scan result / share. */
object MainActions {
    @JvmStatic fun connect(a: MainActivity) {
        val s = VpnStatus.status.value
        if (s == "connected" || s == "connecting") {
            VpnUpdateHelper.stopVpn(a); return
        }
        val vm = a.viewModel
        vm.viewModelScope.launch {
            // A null route leaves its errorMessage on screen.
            val (cfg, label) = vm.selectRoute() ?: return@launch
            prefs.edit().putString("cfg", cfg).putString("lastName", label).putBoolean("on", true).apply()
            val consent = VpnService.prepare(a)
            if (consent == null) VpnUpdateHelper.startVpn(a, cfg, label, false) else a.vpnPrepareLauncher.launch(consent)
        }
    }

    @JvmStatic fun open(a: MainActivity, link: String) {
        runCatching { a.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
            .onFailure { a.viewModel.errorMessage.value = "Не получилось открыть ссылку: $link" }
    }

    @JvmStatic fun share(a: MainActivity, text: String) {
        val key = text.ifEmpty { prefs.getString("bundle", null) ?: return }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, key)
        a.startActivity(Intent.createChooser(send, null))
    }

    /** The VPN consent came back: start with the stored config; refused, the relay selectRoute opened is closed. */
    @JvmStatic fun consentResult(a: MainActivity, granted: Boolean) {
        val cfg = prefs.getString("cfg", null)
        if (granted && cfg != null) VpnUpdateHelper.startVpn(a, cfg, prefs.getString("lastName", null) ?: "Вася VPN", false)
        if (!granted) ReserveRelay.close()
    }

    /** A picked image: its QR code (dark on light, or inverted) goes to handleQrText. */
    @JvmStatic fun imagePicked(a: MainActivity, uri: Uri?) {
        uri ?: return
        val vm = a.viewModel
        val bmp = runCatching { a.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        // A new picture's outcome replaces the last refusal, which the screen would show first.
        vm.errorMessage.value = ""
        if (bmp == null) {
            vm.qrStatus.value = "Не получилось открыть картинку"; return
        }
        val px = IntArray(bmp.width * bmp.height)
        bmp.getPixels(px, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        val src = PixelSource.fromArgb(bmp.width, bmp.height, px)
        val text = decodeQr(src) ?: decodeQr(InvertedImage(src))
        if (text == null) vm.qrStatus.value = "На картинке нет QR-кода" else vm.handleQrText(text)
    }

    fun decodeQr(src: LuminanceSource): String? = try {
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(src)), mapOf(DecodeHintType.TRY_HARDER to true)).text
    } catch (e: NotFoundException) {
        null
    } catch (e: com.google.zxing.ReaderException) {
        null
    }
}

/** MainActivity's result callbacks: 0 the VPN consent, 1 the picked image. */
class ResultHandler(private val activity: MainActivity, private val kind: Int) : ActivityResultCallback {
    override fun onActivityResult(result: Any?) {
        if (kind == 0) MainActions.consentResult(activity, result == true) else MainActions.imagePicked(activity, result as Uri?)
    }
}

/** The notification permission's answer: nothing follows from it (kind 9). */
class IndexedCallback(private val kind: Int) : ActivityResultCallback {
    override fun onActivityResult(result: Any?) {}
}
