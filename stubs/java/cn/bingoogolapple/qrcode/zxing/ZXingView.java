/*
 * Stand-in for BGA-QRCode zxing (cn.bingoogolapple.qrcode.zxing), which is not served: the
 * ZXing-decoding scanner view, here the plain QRCodeView without a camera.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
