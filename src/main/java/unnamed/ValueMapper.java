/*
 * Maps a Request to a result object.
 */
package unnamed;

public interface ValueMapper {

    public abstract Object map(Request request);

}
