/*
 * One four-argument function with two behaviours chosen by kind. Kind 0 treats target as a font
 * factory and loads a Typeface for a key, request, weight and style. Any other kind treats target
 * as a cursor holder, binds its stored arguments into the query, and builds an SQLiteCursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

public final class TypefaceOrCursorFactory implements FourArgFunction {
    public final int kind;
    public final Object target;

    public TypefaceOrCursorFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object create(Object arg1, Object arg2, Object arg3, Object arg4) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FontFactory factory = (FontFactory) target;
                FontKey fontKey = (FontKey) arg1;
                FontRequest request = (FontRequest) arg2;
                FontWeight weight = (FontWeight) arg3;
                FontStyle style = (FontStyle) arg4;
                // Weight and style are unwrapped to their int values for the loader.
                FlagState result = ((SyncFontLoader) factory.loader).load(fontKey, request, weight.value, style.value);
                Typeface typeface;
                // A result other than FlagSuccess is wrapped in a FontCacheEntry that is chained
                // onto the factory's cache, and the typeface comes from that entry's value.
                // getClass() makes a null value fail with NullPointerException before the cast.
                if (!(result instanceof FlagSuccess)) {
                    FontCacheEntry entry = new FontCacheEntry(result, factory.cache);
                    factory.cache = entry;
                    Object value = entry.value;
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object value = ((FlagSuccess) result).value;
                    value.getClass();
                    typeface = (Typeface) value;
                }

                return typeface;
            }
            default: {
                CursorHolder holder = (CursorHolder) target;
                SQLiteDatabase database = (SQLiteDatabase) arg1;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) arg2;
                String editTable = (String) arg3;
                SQLiteQuery query = (SQLiteQuery) arg4;
                // requireNonNull fails early if no query is passed.
                ProgramBinder binder = new ProgramAdapter(Objects.requireNonNull(query));
                BindArgs bindArgs = (BindArgs) holder.bindArgs;
                int length = bindArgs.types.length;
                // Binding starts at position 1 because SQLite parameter positions are 1-based, so
                // slot 0 of the arrays is never read.
                for (int index = 1; index < length; ++index) {
                    int type = bindArgs.types[index];
                    // Type codes: 1 long, 2 double, 3 string, 4 blob, 5 null. Any other code
                    // leaves that position unbound.
                    switch (type) {
                        case 1:
                            binder.bindLong(bindArgs.longs[index], index);
                            break;
                        case 2:
                            binder.bindDouble(bindArgs.doubles[index], index);
                            break;
                        case 3:
                            String string = bindArgs.strings[index];
                            // A null string or blob throws NullPointerException here instead of
                            // being bound.
                            string.getClass();
                            binder.bindString(index, string);
                            break;
                        case 4:
                            byte[] blob = bindArgs.blobs[index];
                            blob.getClass();
                            binder.bindBlob(blob, index);
                            break;
                        case 5:
                            binder.bindNull(index);
                            break;
                        default:
                    }
                }

                return new SQLiteCursor(driver, editTable, query);
            }
        }
    }
}
