/*
 * Disposable listener notified on cancel, or on submit with a target and options.
 */
package unnamed;

public interface ContentListener extends Disposable {
    void onCancel();
    void onSubmit(SubmitTarget target, SubmitOptions options);
}
