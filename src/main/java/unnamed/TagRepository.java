package unnamed;

import java.util.List;

/**
 * Runs a query block for the given key on the database held by {@link #source}.
 */
public final class TagRepository {

    public final LocalDatabase source;
    public final InsertAdapter cache;

    public TagRepository(LocalDatabase source) {
        this.source = source;
        this.cache = new InsertAdapter(0);
    }

    public final List queryByKey(String key) {
        // A null key throws NullPointerException before any query runs.
        key.getClass();

        QueryBlock query = new QueryBlock(key, 3);

        // Runs the key's query block on source and casts the result to List.
        return (List)
                Modifiers.runQuery(
                    source,
                    true,
                    false,
                    query);
    }
}
