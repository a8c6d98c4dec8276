/*
 * Forwards each bind call to the wrapped SupportSQLiteStatement, reordering the index and value to
 * match its signature.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled SQL statement's arguments, by 1-based index. */
public final class BindStatement {
    public final SupportSQLiteStatement statement;

    public BindStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void bindText(int index, String value) {
        this.statement.bindString(index, value);
    }

    /**
     * Unlike bindText, bindLong and bindBlob take the value before the index, so callers must
     * follow each method's own order.
     */
    public final void bindLong(long value, int index) {
        this.statement.bindLong(index, value);
    }

    public final void bindBlob(byte[] value, int index) {
        this.statement.bindBlob(index, value);
    }

    public final void bindNull(int index) {
        this.statement.bindNull(index);
    }
}
