package unnamed;

public interface Point {
}
