// Stands in for net.qiujuer.genius.blur.StackBlur of Genius-Android (not served here): blurs a bitmap.
// Each axis gets two box passes of half the radius, which together weigh pixels like a tent (the stack
// blur's weighting). Pure Java, although the name says "natively".
package net.qiujuer.genius.blur;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StackBlur {

    private StackBlur() {
    }

    /**
     * Blurs with the given radius in pixels. With canReuseInBitmap the pixels of original are replaced
     * (also when original is immutable) and original is returned; otherwise a blurred copy is returned.
     * Supports ARGB_8888 and RGB_565 bitmaps.
     */
    public static Bitmap blurNatively(Bitmap original, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? original : original.copy(original.getConfig(), true);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        int box = Math.max(1, radius / 2);
        blurRows(pixels, temp, w, h, box);
        blurRows(temp, pixels, w, h, box);
        blurColumns(pixels, temp, w, h, box);
        blurColumns(temp, pixels, w, h, box);
        if (bitmap.isMutable()) {
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } else {
            writeRaw(bitmap, pixels);
        }
        return bitmap;
    }

    private static void blurRows(int[] src, int[] dst, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            blurLine(src, dst, y * w, 1, w, r);
        }
    }

    private static void blurColumns(int[] src, int[] dst, int w, int h, int r) {
        for (int x = 0; x < w; x++) {
            blurLine(src, dst, x, w, h, r);
        }
    }

    /** A box blur along one line of n pixels starting at start, step apart; edges repeat the end pixel. */
    private static void blurLine(int[] src, int[] dst, int start, int step, int n, int r) {
        int div = 2 * r + 1;
        int sa = 0, sr = 0, sg = 0, sb = 0;
        for (int i = -r; i <= r; i++) {
            int p = src[start + clamp(i, n) * step];
            sa += p >>> 24;
            sr += (p >> 16) & 0xff;
            sg += (p >> 8) & 0xff;
            sb += p & 0xff;
        }
        for (int i = 0; i < n; i++) {
            dst[start + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
            int out = src[start + clamp(i - r, n) * step];
            int in = src[start + clamp(i + r + 1, n) * step];
            sa += (in >>> 24) - (out >>> 24);
            sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            sb += (in & 0xff) - (out & 0xff);
        }
    }

    private static int clamp(int i, int n) {
        return i < 0 ? 0 : (i >= n ? n - 1 : i);
    }

    /** setPixels refuses immutable bitmaps; the raw buffer copy does not. */
    private static void writeRaw(Bitmap bitmap, int[] pixels) {
        Bitmap.Config config = bitmap.getConfig();
        ByteBuffer buffer;
        if (config == Bitmap.Config.ARGB_8888) {
            // Memory order R, G, B, A with the colours premultiplied by alpha.
            buffer = ByteBuffer.allocate(pixels.length * 4);
            for (int p : pixels) {
                int a = p >>> 24;
                buffer.put((byte) (((p >> 16) & 0xff) * a / 255));
                buffer.put((byte) (((p >> 8) & 0xff) * a / 255));
                buffer.put((byte) ((p & 0xff) * a / 255));
                buffer.put((byte) a);
            }
        } else if (config == Bitmap.Config.RGB_565) {
            buffer = ByteBuffer.allocate(pixels.length * 2).order(ByteOrder.nativeOrder());
            for (int p : pixels) {
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                buffer.putShort((short) (((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3)));
            }
        } else {
            throw new IllegalArgumentException("Unsupported bitmap config: " + config);
        }
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
    }
}
