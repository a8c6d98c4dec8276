/*
 * Holds two RowBuffers and a shared offset so their items can be compared by relative index.
 */
package unnamed;

public final class DiffEntry {
  public final TableSource owner;
  public AbstractAction node;
  public int offset;
  public RowBuffer left;
  public RowBuffer right;
  public boolean strict;

  public DiffEntry(TableSource owner, AbstractAction action, int offset, RowBuffer rowBuffer, RowBuffer rowBuffer2, boolean strict) {
    this.owner = owner;
    this.node = action;
    this.offset = offset;
    this.left = rowBuffer;
    this.right = rowBuffer2;
    this.strict = strict;
  }

  /**
   * Both indices are relative to offset: offset 5 with i 2 reads left.entries[7]. Two items match
   * when equal or of the same class. A null item throws NullPointerException unless areEqual
   * already returned true.
   */
  public final boolean compareItems(int i, int i2) {
    RowItem rowItem = (RowItem) left.entries[i + offset];
    RowItem rowItem2 = (RowItem) right.entries[offset + i2];
    return Objects2.areEqual(rowItem, rowItem2) || rowItem.getClass() == rowItem2.getClass();
  }
}
