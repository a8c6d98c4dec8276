package unnamed;

public interface ExceptionHandler extends ExceptionHandlerBase {
    void handleException(CoroutineContextHolder context, Throwable throwable) throws Throwable;
}
