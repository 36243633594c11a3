/*
 * Stand-in for the app's backend server: draws the pictures it serves. Product pictures, banners,
 * icons, avatars and posters are plain solid-colour placeholder PNGs (colour from the name); the
 * captcha is its code drawn on a light background. java.awt runs headless.
 */
package apiserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/** PNG placeholders and the captcha picture. */
final class Images {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Images() {
    }

    /** A solid PNG for /img/&lt;name&gt;.png; its size follows the name's prefix (banner_, nav_, ...). */
    static byte[] placeholder(String name) {
        return CACHE.computeIfAbsent(name, n -> {
            int w = 400;
            int h = 400;
            if (n.startsWith("banner_") || n.startsWith("topic_") || n.startsWith("news_") || n.startsWith("share_banner")) {
                w = 750;
                h = 300;
            } else if (n.startsWith("ad_")) {
                w = 360;
                h = 220;
            } else if (n.startsWith("nav_") || n.startsWith("brand_") || n.startsWith("avatar_") || n.startsWith("cat_")
                    || n.startsWith("express_")) {
                w = 120;
                h = 120;
            } else if (n.startsWith("share_")) {
                w = 600;
                h = 900;
            }
            float hue = (n.hashCode() & 0xffff) / 65536f;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor(hue, 0.45f, 0.9f));
            g.fillRect(0, 0, w, h);
            g.dispose();
            return png(img);
        });
    }

    /** The captcha image of the code: letters with a little noise. */
    static byte[] captcha(String code) {
        int w = 120;
        int h = 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, w, h);
        Random r = new Random(code.hashCode());
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(r.nextInt(120), r.nextInt(120), r.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 12 + i * 26, 32 + r.nextInt(6) - 3);
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
