/*
 * An immutable service entry: an id, texts and an image string, with a raw feature list whose
 * element type is not fixed here.
 */
package unnamed;

import java.util.List;

public final class ServiceItem {
    public final String id;
    public final String title;
    public final String description;
    public final String image;
    public final List features;

    public ServiceItem(String id, String title, String description, String image, List features) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.features = features;
    }
}
