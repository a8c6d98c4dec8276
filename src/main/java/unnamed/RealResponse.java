/*
 * One connection plan: a readiness check, TCP and TLS attempts that each return a ResponseResult,
 * and a success step.
 */
package unnamed;

public interface RealResponse {
    boolean isReady();

    ResponseResult connectTcp();

    ResponseResult connectTls();

    Result3 handleSuccess();
}
