/*
 * Stand-in for the app's backend (not available here): the site's static images that the app loads by path. Each is
 * a plain placeholder JPEG of one colour, made once when first asked for.
 */
package backend;

import backend.BackendServer.Reply;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class SiteImages {
    public static final Map<String, Color> IMAGES = new LinkedHashMap<>();

    static {
        IMAGES.put("/aerial-photography-drone-shot-of-landscape.jpg", new Color(0x4A7FA8));
        IMAGES.put("/drone-mapping-survey-aerial-view.jpg", new Color(0x6B8E4E));
        IMAGES.put("/wedding-event-drone-photography-aerial.jpg", new Color(0xC9A66B));
        IMAGES.put("/military-defense-drone-tactical-operations.jpg", new Color(0x4B5320));
        IMAGES.put("/professional-aerial-photography-drone-landscape.jpg", new Color(0x5B8DB8));
        IMAGES.put("/drone-mapping-survey-topographic-aerial-view.jpg", new Color(0x7A9A5A));
        IMAGES.put("/wedding-event-drone-aerial-photography-celebration.jpg", new Color(0xD4A373));
        IMAGES.put("/shop/apex-frame.jpg", new Color(0x37474F));
        IMAGES.put("/shop/apex-frame-side.jpg", new Color(0x546E7A));
        IMAGES.put("/shop/cine-frame.jpg", new Color(0x8E6C88));
        IMAGES.put("/shop/velox-2207.jpg", new Color(0xB5651D));
        IMAGES.put("/shop/esc-45a.jpg", new Color(0x2E7D32));
        IMAGES.put("/shop/lipo-6s.jpg", new Color(0xC62828));
    }

    private static final Map<String, byte[]> made = new ConcurrentHashMap<>();

    private SiteImages() {
    }

    public static byte[] jpeg(Color color) throws IOException {
        BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    static void register(BackendServer server) {
        for (Map.Entry<String, Color> image : IMAGES.entrySet()) {
            server.route("GET", image.getKey(), call -> {
                byte[] bytes = made.get(image.getKey());
                if (bytes == null) {
                    bytes = jpeg(image.getValue());
                    made.put(image.getKey(), bytes);
                }
                return Reply.bytes("image/jpeg", bytes).header("Cache-Control", "public, max-age=86400");
            });
        }
    }
}
