/*
 * An immutable description of one featured service: its texts, feature list and image string, plus
 * an icon.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

public final class ServiceHighlight {
    public final String title;
    public final String description;
    public final List<String> features;
    public final String image;
    public final ImageVector icon;
    /**
     * The destination is a ViewScope, the kind of value that other handlers here send on the
     * navigation channel.
     */
    public final ViewScope destination;

    public ServiceHighlight(String title, String description, List<String> features, String image, ImageVector icon, ViewScope destination) {
        this.title = title;
        this.description = description;
        this.features = features;
        this.image = image;
        this.icon = icon;
        this.destination = destination;
    }
}
