/*
 * Pairs a local database with an InsertAdapter created with argument 3.
 */
package unnamed;

public final class TagRepositoryHolder {

    public final LocalDatabase source;

    public final InsertAdapter cache;

    public TagRepositoryHolder(LocalDatabase source) {
        this.source = source;
        this.cache = new InsertAdapter(3);
    }
}
