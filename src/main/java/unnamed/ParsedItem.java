/*
 * Mutable record of a name, a value and a list of items, whose equality and hash both use all
 * three fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ParsedItem {
    public String name;
    public String value;
    public List items;


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParsedItem)) {
            return false;
        } else {
            ParsedItem item = (ParsedItem)other;
            boolean same;
            // Objects.equals treats two null fields as equal, so two fresh instances with nothing
            // set compare equal.
            if (Objects.equals(this.name, item.name) && Objects.equals(this.value, item.value) && Objects.equals(this.items, item.items)) {
                same = true;
            } else {
                same = false;
            }

            return same;
        }
    }


    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.value, this.items);
    }
}
