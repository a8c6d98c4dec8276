/*
 * Keeps a newest-first chain of text snapshots, capping their summed text length near 100000.
 */
package unnamed;

public final class UndoBuffer {
    public ChainNode head;
    public ChainNode lastNode;
    public int totalLength;
    public Long lastActionTime;
    public boolean changed;

    /**
     * Resets changed, skips an entry equal to the head, and overwrites the head when only
     * annotations differ.
     */
    public final void appendEntry(TextSnapshot entry) {
        AnnotatedText key = entry.annotated;
        this.changed = false;
        ChainNode current = this.head;
        TextSnapshot currentEntry = current != null ? (TextSnapshot) current.value : null;
        if (entry.equals(currentEntry)) {
            return;
        }
        String str = key.text;
        ChainNode previous = this.head;
        boolean sameText = Objects2.areEqual(str, previous != null ? ((TextSnapshot) previous.value).annotated.text : null);
        ChainNode top = this.head;
        if (sameText) {
            if (top != null) {
                top.value = entry;
                return;
            }
        } else {
            // Pushes a new head and clears lastNode.
            this.head = new ChainNode(11, top, entry);
            this.lastNode = null;
            int length = this.totalLength;
            // Length grows by the new entry; trimming the tail subtracts the dropped entry,
            // so the total can fall back under 100000.
            if ((this.totalLength = key.text.length() + length) > 100000) {
                // Over the limit: drop the oldest entry at the end of the chain.
                ChainNode node = this.head;
                // A single over-limit entry is never trimmed.
                if ((node != null ? (ChainNode) node.next : null) != null) {
                    while (true) {
                        ChainNode following;
                        ChainNode afterFollowing;
                        if (node != null && (following = (ChainNode) node.next) != null) {
                            afterFollowing = (ChainNode) following.next;
                        } else {
                            afterFollowing = null;
                        }
                        // Stops at the second-to-last node.
                        if (afterFollowing == null) {
                            break;
                        }
                        node = (ChainNode) node.next;
                    }
                    if (node != null) {
                        // Example: total 99990 plus 20 characters gives 100010; dropping a
                        // 15-character oldest entry leaves 99995.
                        this.totalLength -= ((TextSnapshot) ((ChainNode) node.next).value).annotated.text.length();
                        node.next = null;
                    }
                    return;
                }
            }
        }
    }
}
