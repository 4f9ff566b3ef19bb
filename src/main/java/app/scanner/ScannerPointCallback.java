/*
 * Receives possible result points from the ZXing decoder through ResultPointCallback and holds the
 * AutoScannerView passed in at construction.
 */
package app.scanner;

import com.syvonix.lib.applet.scancode.ui.view.AutoScannerView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public class ScannerPointCallback implements ResultPointCallback {

    public final AutoScannerView scannerView;

    public ScannerPointCallback(AutoScannerView scannerView) {
        this.scannerView = scannerView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        AutoScannerView scannerView = this.scannerView;
    }
}
