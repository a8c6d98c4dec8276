/*
 * Walks a linked chain backwards from tail to head through prev links, using tail as the cursor.
 * unlink lets a node be removed mid-walk without breaking the cursor.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends LinkedNodeBase implements Iterator {
    public LinkedNode head;
    public LinkedNode tail;

    @Override
    public final void unlink(LinkedNode linkedNode) {
        // Removing the only node empties both ends.
        if (this.head == linkedNode && linkedNode == this.tail) {
            this.head = null;
            this.tail = null;
        }
        LinkedNode linkedNode1 = this.head;
        if (linkedNode1 == linkedNode) {
            linkedNode1 = this.head.next;
            this.head = linkedNode1;
        }
        LinkedNode linkedNode2 = this.tail;
        // If the cursor node is removed, the cursor steps back to prev, or the walk ends when that
        // node was the head.
        if (linkedNode2 == linkedNode) {
            LinkedNode currentHead = this.head;
            LinkedNode nextTail = null;
            if (linkedNode2 != currentHead && currentHead != null) {
                nextTail = linkedNode2.prev;
            }
            this.tail = nextTail;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean z = false;
        if (this.tail != null) {
            z = true;
        }
        return z;
    }

    @Override
    public final Object next() {
        final LinkedNode current = this.tail;
        LinkedNode nextTail = null;
        LinkedNode currentHead = this.head;
        // The walk ends after the head is returned: tail becomes null instead of following prev.
        if (current != currentHead && currentHead != null) {
            nextTail = current.prev;
        }
        this.tail = nextTail;
        return current;
    }
}
