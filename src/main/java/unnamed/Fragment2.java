package unnamed;

public interface Fragment2 {
}
