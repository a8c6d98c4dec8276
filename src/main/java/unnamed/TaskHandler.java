package unnamed;

/** Marks a class whose instances stand for a background task's handler (its kind picks the role). */
public interface TaskHandler {
}
