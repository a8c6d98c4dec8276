/*
 * A click callback that flips one FAQ entry's expanded flag in the shared store.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaqToggle implements Function0 {
    public final MessageStore expandedStore;
    public final Faq faq;
    public final boolean expanded;
    public final int id;

    public FaqToggle(MessageStore expandedStore, Faq faq, boolean expanded, int id) {
        this.expandedStore = expandedStore;
        this.faq = faq;
        this.expanded = expanded;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 1:
                // Writes the inverse of the value captured at construction, keyed by the FAQ's id,
                // and ignores what the store now holds. For example, if it was built with expanded
                // true, every call writes false.
                this.expandedStore.put(this.faq.id, !this.expanded);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown toggle " + this.id);
        }
    }
}
