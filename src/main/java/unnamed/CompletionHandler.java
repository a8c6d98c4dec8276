/*
 * On completion, checks the type of the stored result. A success or error result only touches the
 * target, and any other result goes to Errors.fail.
 */
package unnamed;

public final class CompletionHandler implements Completion {
    public final ResultTarget listener;
    public final ImageResult outcome;

    public CompletionHandler(ResultTarget target, ImageResult imageResult) {
        this.listener = target;
        this.outcome = imageResult;
    }

    @Override
    public final void complete() {
        ImageResult imageResult = this.outcome;
        if (imageResult instanceof SuccessResult) {
            // only the target's presence is checked
            this.listener.getClass();
        } else if (imageResult instanceof ErrorResult) {
            // getClass throws NullPointerException if the listener is null and has no other
            // effect.
            this.listener.getClass();
        } else {
            // Reached for any result that is neither success nor error, including null, because
            // instanceof is false for null.
            Errors.fail();
        }
    }
}
